/*
 * Abstract PropertyReference subclass whose three constructors pass an optional receiver, owner
 * class, name, signature and flags straight to the superclass.
 */
package unnamed

abstract class BaseCallableReference : kotlin.jvm.internal.PropertyReference {
    constructor() : super()

    constructor(
        receiver: Any?
    ) : super(receiver)

    constructor(
        receiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(receiver, owner, name, signature, flags)
}
