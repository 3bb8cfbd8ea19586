/*
 * Two no-argument callbacks: one for an action view collapsing, one for it expanding.
 */
package unnamed;

public interface ActionViewCallback {

    void onActionViewCollapsed();

    void onActionViewExpanded();
}
