package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import galvinex.com.common.R

/**
 * Tells how a payment or top-up ended: an icon, a title and a message, closed with OK.
 */
class ResultDialog @JvmOverloads constructor(
    private val context: Context,
    private val icon: Int,
    private val title: String,
    private val content: String,
    private val onDismiss: DialogInterface.OnDismissListener? = null
) {
    fun show(): Dialog = AlertDialog.Builder(context)
        .setIcon(icon)
        .setTitle(title)
        .setMessage(content)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener(onDismiss)
        .show()
}
