package unnamed;

/**
 * The request for suggested authors that a list makes once per load.
 */
public final class AuthorsRequest {
    private boolean requested;

    public void setRequested(boolean requested) {
        this.requested = requested;
    }
}
