/*
 * Property reference whose constructors forward to the superclass, either with a given receiver or
 * unbound. The container-based constructor takes the owner class from the container, which must
 * therefore also be a ClassHolder or the cast throws.
 */
package unnamed

open class PropertyReference : kotlin.jvm.internal.b {
    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(receiver, owner, name, signature, flags)

    /**
     * Passes NO_RECEIVER instead of a receiver, so these references are unbound.
     */
    constructor(owner: Class<*>, name: String, signature: String, flags: Int) :
        super(kotlin.jvm.internal.a.NO_RECEIVER, owner, name, signature, flags)

    // Flag is 0 when the container is a class, 1 otherwise
    constructor(container: DeclarationContainer, name: String, signature: String) :
        super(kotlin.jvm.internal.a.NO_RECEIVER,
            (container as ClassHolder).getTargetClass(), name, signature,
            if (container is ReflectedClass<*>) 0 else 1)

    override fun get(): Any? {
        getter
        throw NullPointerException()
    }

    open fun set(value: Any?) {
        setter
        throw NullPointerException()
    }
}
