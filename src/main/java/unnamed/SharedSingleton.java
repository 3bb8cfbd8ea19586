package unnamed;

public class SharedSingleton extends SingletonBase {
    private SharedSingleton() {

    }
    /**
     * Get an instance of SharedSingleton class.
     *
     * @return The instance of the SharedSingleton class.
     */
    public static SharedSingleton getInstance() {
        return SharedSingleton.Holder.INSTANCE;
    }

    /**
     * The holder is initialized on the first getInstance call, so one instance is created lazily.
     */
    private static class Holder {
        private static final SharedSingleton INSTANCE = new SharedSingleton();
    }
}
