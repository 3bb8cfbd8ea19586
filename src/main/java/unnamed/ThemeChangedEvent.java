package unnamed;

/**
 * Posted when the user picks an app theme; theme is its position in the themes array, as
 * GeneralStorage.setTheme stores it.
 */
public final class ThemeChangedEvent {
    private final int theme;

    public ThemeChangedEvent(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }
}
