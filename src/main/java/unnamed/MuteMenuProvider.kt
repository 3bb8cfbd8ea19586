package unnamed

/**
 * A screen whose sound the bottom menu mutes and unmutes; icon is the menu entry's icon for the
 * current state.
 */
interface MuteMenuProvider {
    val icon: Int

    fun isMuted(): Boolean

    fun toggleMute()
}
