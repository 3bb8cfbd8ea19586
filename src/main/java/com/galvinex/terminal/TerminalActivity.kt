/*
 * Opens screens in this activity: each entry point ends in start, which passes TerminalActivity to
 * open as host, so activity targets still start directly.
 */
package com.galvinex.terminal

import android.content.Context
import android.os.Bundle
import galvinex.com.common.base.BaseTerminalActivity

/**
 * The app's screen host: BaseTerminalActivity, opened with the screen's class, its arguments and
 * the mode.
 */
class TerminalActivity : BaseTerminalActivity() {

    companion object {
        /**
         * Java callers also get start without mode, or without args and mode, defaulting to null
         * and 0.
         */
        @JvmOverloads
        fun start(context: Context?, target: Class<*>, args: Bundle? = null, mode: Int = 0) {
            open(context, TerminalActivity::class.java, target, args, mode)
        }

        fun startWithOptions(context: Context?, target: Class<*>, args: Bundle?, mode: Int) {
            start(context, target, args, mode)
        }

        fun launch(context: Context?, target: Class<*>, args: Bundle?, mode: Int) {
            start(context, target, args, mode)
        }
    }
}
