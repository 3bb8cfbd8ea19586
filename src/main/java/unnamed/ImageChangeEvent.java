package unnamed;

/**
 * Posted when the user picked another image for the card being edited.
 */
public class ImageChangeEvent {
    private final String path;

    public ImageChangeEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
