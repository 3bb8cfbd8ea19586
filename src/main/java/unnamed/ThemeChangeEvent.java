package unnamed;

/**
 * Posted when the user picks a Quran reader theme; theme is the name stored by
 * GeneralStorage.setQuranTheme.
 */
public final class ThemeChangeEvent {
    private final String theme;

    public ThemeChangeEvent(String theme) {
        this.theme = theme;
    }

    public String getTheme() {
        return theme;
    }
}
