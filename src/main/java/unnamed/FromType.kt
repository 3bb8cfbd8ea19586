package unnamed

/**
 * Source ids of the lists that post like, follow and poll events.
 */
class FromType {
    companion object {
        /** A list that names no source of its own. */
        val defaultFrom: Int = 0
    }
}
