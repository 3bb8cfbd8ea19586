package unnamed;

/**
 * The answer of a device or invitation request: whether it succeeded, the invitation code, how
 * many invitations remain, and a time span the server gave (0 when none).
 */
public interface CodeCallback {
    void onResult(boolean success, String code, int remaining, long delta);
}
