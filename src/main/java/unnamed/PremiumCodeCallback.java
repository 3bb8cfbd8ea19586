package unnamed;

/** Another name for PremiumCodeListener. */
public interface PremiumCodeCallback extends PremiumCodeListener {
}
