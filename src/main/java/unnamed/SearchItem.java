package unnamed;

/**
 * One feature of the app as TabConfig lists it: its icon, its title and the screen that opens it,
 * with the mode the screen opens in.
 */
public class SearchItem {
    public final int icon;
    public final int string;
    public final Class target;
    public final int flags;

    public SearchItem(int icon, int string, Class target, int flags) {
        this.icon = icon;
        this.string = string;
        this.target = target;
        this.flags = flags;
    }
}
