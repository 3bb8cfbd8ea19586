package unnamed;

/**
 * A reading page that follows the reader's text size and language.
 */
public interface ReadingSettingsListener {
    void onTextSizeChanged(float change);

    void onLanguageChanged(int lang);
}
