package unnamed

/**
 * App-wide settings of the news lists.
 */
object AppConfig {
    /** The source id of the home feed, told apart from FromType's default in events. */
    @JvmStatic
    fun newsSource(): Int = 1
}
