package unnamed;

/**
 * Posted when the user picks an app language; language is the row position stored by
 * GeneralStorage.setLang (an index into GeneralStorage.LanguageCodes.CODES).
 */
public final class LanguageChangedEvent {
    private final int language;

    public LanguageChangedEvent(int language) {
        this.language = language;
    }

    public int getLanguage() {
        return language;
    }
}
