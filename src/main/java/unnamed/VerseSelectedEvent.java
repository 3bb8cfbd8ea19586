package unnamed;

/**
 * Posted when the user picked a verse for the postcard: its heading and its text.
 */
public class VerseSelectedEvent {
    private final String title;
    private final String content;

    public VerseSelectedEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
