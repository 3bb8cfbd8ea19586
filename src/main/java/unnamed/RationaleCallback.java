package unnamed;

/** Decides when billing goes on once connected: it runs the given action to query purchases. */
public interface RationaleCallback {
    void proceed(Runnable action);
}
