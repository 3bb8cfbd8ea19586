/*
 * Wraps a class and a module name, both checked non-null, as a key whose equality and hash depend
 * only on the class.
 */
package unnamed;

/**
 * Holds a Java class together with its module name, used when Kotlin reflection is not available.
 */
public final class ClassModuleKey implements ClassHolder {
    private final Class<?> jClass;

    private final String moduleName;

    public ClassModuleKey(Class<?> jClass, String moduleName) {
        Checks.checkParameterNotNull(jClass, "jClass");
        Checks.checkParameterNotNull(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public Class<?> getTargetClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object other) {
        // moduleName plays no part here, so keys for the same class with different module names
        // are equal, which stays consistent with hashCode.
        return (other instanceof ClassModuleKey) && Checks.areEqual(this.getTargetClass(), ((ClassModuleKey) other).getTargetClass());
    }

    @Override
    public int hashCode() {
        return this.getTargetClass().hashCode();
    }

    @Override
    public String toString() {
        // Appends a fixed note to the class's own text, e.g. "class java.lang.String (Kotlin
        // reflection is not available)".
        return this.getTargetClass().toString() + " (Kotlin reflection " + "is not available" + ')';
    }
}
