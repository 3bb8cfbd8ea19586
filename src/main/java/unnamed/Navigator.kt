/*
 * Every overload in the companion ends in open(context, target, mode, args), which hands the work
 * to BaseTerminalActivity.open. Overloads without a mode pass 0, and those without arguments pass
 * null. searchFragmentClass resolves a screen class by its name at run time.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import galvinex.com.common.base.BaseTerminalActivity

/**
 * Opens a screen, given by class or class name, in BaseTerminalActivity with the mode and
 * arguments; an activity class opens as itself.
 */
class Navigator {

    companion object {
        /**
         * INSTANCE, companion and router all refer to this same companion, exposed as static
         * fields so Java callers can reach it under any of those names.
         */
        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val companion: Companion = this

        @JvmField
        val router: Companion = this

        fun open(context: Context?, target: Class<*>, mode: Int, args: Bundle?) {
            BaseTerminalActivity.open(context, target, args, mode)
        }

        fun open(context: Context?, target: Class<*>, args: Bundle?) {
            open(context, target, 0, args)
        }

        fun startFragment(context: Context?, target: Class<*>, mode: Int, args: Bundle?) {
            open(context, target, mode, args)
        }

        fun startFragment(context: Context?, target: Class<*>, args: Bundle?) {
            open(context, target, 0, args)
        }

        fun openFragment(context: Context?, target: Class<*>, mode: Int) {
            open(context, target, mode, null)
        }

        fun openFragment(context: Context?, className: String, mode: Int, args: Bundle?) {
            // className must be fully qualified; Class.forName throws ClassNotFoundException when
            // the name resolves to no class.
            open(context, Class.forName(className), mode, args)
        }

        /** The feature search screen. */
        fun searchFragmentClass(): Class<*> = Class.forName("unnamed.SearchFragment")
    }
}
