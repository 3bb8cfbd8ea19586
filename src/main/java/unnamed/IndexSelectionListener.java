package unnamed;

/**
 * Receives one selected index; this interface enforces no range.
 */
public interface IndexSelectionListener extends CodeCallback {
   void onIndexSelected(int index);
}
