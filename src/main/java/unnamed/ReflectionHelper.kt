/*
 * Holds one reflection factory, chosen once when the object initializes, and exposes static
 * wrappers that forward each call to it. The fuller implementation is loaded by class name. If
 * that class is missing, is not a ReflectionFactory, or cannot be instantiated, the plain
 * ReflectionFactory is used instead.
 */
package unnamed

object ReflectionHelper {
    private val factory: ReflectionFactory

    init {
        var ph: ReflectionFactory? = null
        // Falls back to the plain factory when the full reflection implementation is unavailable
        try {
            ph = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
        } catch (e: ClassCastException) {
        } catch (e: ClassNotFoundException) {
        } catch (e: InstantiationException) {
        } catch (e: IllegalAccessException) {
        }

        factory = ph ?: ReflectionFactory()
    }

    @JvmStatic
    fun getKotlinClass(cls: Class<*>): ClassRef {
        return factory.a(cls)
    }

    private val emptyKClasses = emptyArray<ClassRef>()

    @JvmStatic
    fun getKotlinPackage(cls: Class<*>): PackageRef {
        return factory.b(cls, "")
    }

    @JvmStatic
    fun getFunctionBase(reference: kotlin.jvm.internal.b): Settable {
        return factory.c(reference)
    }

    @JvmStatic
    fun renderType(lambda: LambdaImpl): String? {
        return factory.e(lambda)
    }
}
