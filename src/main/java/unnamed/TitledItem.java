/*
 * Declares a display label, icon resource id and subtitle for listed items.
 */
package unnamed;

public interface TitledItem {
    String getLabel();

    int getIconResId();

    String getSubtitle();
}
