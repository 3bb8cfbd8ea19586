/*
 * Supplies Repository objects from AppModule.provideRepository through one lazily created factory
 * instance; the static provider and get both pass the result through Preconditions2.checkNotNull.
 */
package unnamed;

public final class ProvidesRepositoryFactory implements Provider2<Repository> {
    private static final class SingletonHolder {
        private static final ProvidesRepositoryFactory INSTANCE = new ProvidesRepositoryFactory();
    }

    public static ProvidesRepositoryFactory create() {
        // The holder class is initialized on first access, so INSTANCE is built on the first
        // create() call.
        return SingletonHolder.INSTANCE;
    }

    public static Repository provideRepository() {
        return Preconditions2.checkNotNull(AppModule.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Repository get() {
        return provideRepository();
    }
}
