/*
 * Static shortcuts for opening a screen class: start and launch go through
 * BaseTerminalActivity.open, so activity classes start as themselves and a missing mode means 0,
 * while startForResult builds its own intent.
 */
package galvinex.com.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens a screen in BaseTerminalActivity.
 */
class FragmentNavigator {

    companion object {
        fun start(context: Context?, target: Class<*>, args: Bundle?) {
            start(context, target, 0, args)
        }

        fun start(context: Context?, target: Class<*>, mode: Int, args: Bundle?) {
            BaseTerminalActivity.open(context, target, args, mode)
        }

        fun launch(context: Context?, target: Class<*>, mode: Int, args: Bundle?) {
            start(context, target, mode, args)
        }

        /** Opens the screen so that its result comes back to the activity's onActivityResult. */
        fun startForResult(activity: Activity?, target: Class<*>, requestCode: Int, args: Bundle?) {
            // With no activity, nothing opens.
            if (activity == null) return
            // No mode extra goes along, so the host reads 0 and keeps its title bar.
            val intent = Intent(activity, BaseTerminalActivity::class.java)
            intent.putExtra(BaseTerminalActivity.EXTRA_FRAGMENT, target.name)
            if (args != null) intent.putExtras(args)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
