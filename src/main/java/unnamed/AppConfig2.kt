package unnamed

/**
 * Limits of the posts kept on the device.
 */
object AppConfig2 {
    @JvmField
    val settings = Settings()

    class Settings {
        /** At most this many posts of a list's first condition are shown from the device. */
        fun maxNewsCount(): Int = 50
    }
}
