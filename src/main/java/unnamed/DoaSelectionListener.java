package unnamed;

/**
 * Receives the event listener passed on when a doa is selected.
 */
public interface DoaSelectionListener {
    void onDoaSelected(DoaEventListener eventListener);
}
