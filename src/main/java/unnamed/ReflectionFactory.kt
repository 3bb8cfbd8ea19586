package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PackageReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction

/**
 * Reflection factory
 *
 * Creates reflection objects for classes, packages and function references,
 * and renders lambdas as text.
 */
open class ReflectionFactory {
    /**
     * Wraps the Java class as a KClass.
     */
    open fun a(intern: Class<*>): KClass<*> {
        return ClassReference(intern)
    }

    open fun b(intern: Class<*>, descriptor: String): KDeclarationContainer {
        return PackageReference(intern, descriptor)
    }

    /**
     * Returns the reflection instance for the given function reference.
     */
    open fun c(lambda: FunctionReference): KFunction<*> {
        return lambda
    }

    /**
     * Returns the name of the function's interface, without the
     * "kotlin.jvm.functions." prefix.
     */
    open fun d(function: Function<*>): String {
        // Uses the first generic interface only. Throws if the class implements none.
        val s = function.javaClass.genericInterfaces[0].toString()
        // 21 is the prefix length, e.g. "kotlin.jvm.functions.Function1<A, B>" becomes
        // "Function1<A, B>".
        return if (s.startsWith("kotlin.jvm.functions.")) s.substring(21) else s
    }

    /**
     * Lambdas are rendered exactly like any function.
     */
    open fun e(lambda: Lambda<*>): String {
        return d(lambda)
    }
}
