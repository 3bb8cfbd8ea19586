/*
 * Contract for an item that reports and flips a toggled state.
 */
package unnamed;

public interface ItemToggler {
    boolean isToggled();

    void toggle();
}
