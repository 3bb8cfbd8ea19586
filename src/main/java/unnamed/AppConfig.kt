package unnamed

/**
 * App-wide settings of the news lists.
 */
object AppConfig {
    /** The source id of the home feed, told apart from FromType's default in events. */
    @JvmStatic
    fun newsSource(): Int = 1

    /** The favourites list. */
    @JvmStatic
    val favouriteSource: Int = 4

    /** Source ids of the other lists and pages that post like, follow and poll events. */
    object AppConfigHolder {
        @JvmStatic
        fun authorFrom(): Int = 2

        /** The detail page's polls. */
        @JvmStatic
        fun getPollStyle(): Int = 3

        /** A list of kept posts handed in by its opener. */
        @JvmStatic
        fun collectionFrom(): Int = 5

        /** The topic grids. */
        @JvmStatic
        fun getFrom(): Int = 6
    }
}
