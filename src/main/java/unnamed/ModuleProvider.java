/*
 * Lazy singleton, created when getInstance first loads SingletonHolder; get forwards to
 * provideValue, which returns what tb1.c gives for l10.c()'s result and an error message.
 */
package unnamed;

public final class ModuleProvider implements e20<k10> {
    private static final class SingletonHolder
    {
        private static final ModuleProvider INSTANCE
                = new ModuleProvider();
    }

    public static ModuleProvider getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns the correct value for the (non-null) dependency.
     */
     public static k10 provideValue() {
         k10 ret = l10.c();

         return tb1.c(ret, "Cannot return null from a non-@Nullable @Provides method");
     }

    @Override
    public k10 get() {
        return provideValue();
    }
}
