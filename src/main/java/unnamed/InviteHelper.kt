/*
 * Builds and shares an invitation message for the signed-in user. A public entry point logs an
 * analytics event and asks the server for the user's invitation code. The reply arrives
 * asynchronously in resolveInviteLink, which either reuses a short link cached in GeneralStorage
 * or builds a long dynamic link from the code and requests a shortened form. Whichever link
 * results is appended to the invite text and handed to a share popup, whose completion is reported
 * to the optional StatusCallback as success.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.galvinex.solat.R
import com.galvinex.solat.storage.GeneralStorage

class InviteHelper {
    companion object InviteActions {
        /** The companion under the name Java callers use. */
        @JvmField
        val instance: InviteActions = this

        private fun logInvite(msg: String) {
            Logger2.log("INVITE_HELPER", msg)
        }

        fun shareWithView(
            context: Activity,
            view: ViewGroup,
            from: String,
            hp: StatusCallback?
        ) {
            Analytics.logEvent(context, "InviteFriends", from)

            logInvite("load invitation code")
            // The code arrives asynchronously, so this method returns before anything is shown;
            // the callback forwards every reply field to resolveInviteLink, which treats status as
            // the invitation code.
            SaasClient().loadInvitationCode({ success, status, stayTodayCount, startAt ->
                resolveInviteLink(context, view, hp, success, status, stayTodayCount, startAt)
            }, false)
        }

        fun shareFromActivity(
            context: Activity,
            from: String,
            hp: StatusCallback?
        ) {
            // The activity's content frame serves both as the view passed on and, later, as the
            // parent the popup is shown in.
            val view = context.findViewById(android.R.id.content) as ViewGroup
            shareWithView(context, view, from, hp)
        }

        private fun shareInvite(
            context: Activity,
            view: View, link: String,
            hp: StatusCallback?
        ) {
            val contentView = context.findViewById(android.R.id.content) as ViewGroup
            val info = LoginChecker(context).getUser()
            var name = info?.userName
            // Without a user name, a localized string from resources fills the name slot, so the
            // message is always formatted with some name.
            if (name == null) {
                name = context.getString(R.string.share_message_i)
            }
            // The message is the invite text with the name inserted, then a newline, then the
            // link.
            val msg = context.getString(R.string.invite_msg, name) + "\n" + link
            val popupMenu = SharePopupMenu(context, msg, "dialog", "")
            // The lambda given to the popup reports success through hp; nothing on this path
            // reports a failure.
            popupMenu.showPopup(contentView, view) { invokeCallback(hp) }
        }

        private fun invokeCallback(hp: StatusCallback?) {
            // Status is always true with an empty message.
            hp?.onStatusChanged(true, "")
        }

        private fun resolveInviteLink(
            context: Activity,
            view: ViewGroup,
            hp: StatusCallback?,
            success: Boolean,
            status: String?,
            stayTodayCount: Int,
            startAt: Long
        ) {
            // A missing or empty code ends the flow with a toast, and hp is never called on this
            // path.
            if (status == null || status.isEmpty()) {
                Toast.makeText(context, "error", Toast.LENGTH_LONG).show()
                return
            }

            val generalStorage = GeneralStorage(context)
            // The cached link is not keyed by the code, so after the first successful shortening
            // every later share reuses it, whatever code the server returns.
            val shortLink = generalStorage.getString("shortLink_v2", "")!!

            if (shortLink.isNotEmpty()) {
                logInvite("do share")
                shareInvite(context, view, shortLink, hp)
                return
            }

            logInvite("get short link with code $status")
            // The domain prefix of the dynamic link depends on which application id is running.
            val packageName = if (context.packageName == "com.example.app") {
                "links.example"
            } else {
                "links-indonesia.example"
            }
            val baseUrl = "https://www.app.example/invitation.html?invitationCode=$status"
            val ad = zy.b.a(context.packageName)
                    .b(190)
                    .a()
            val ai = zy.d.a("YOUR_IOS_BUNDLE_ID")
                    .b("YOUR_APP_STORE_ID")
                    .c("1.3.0")
                    .a()
            // The long link wraps the invitation page URL carrying the code, together with Android
            // and iOS parameters.
            val dynamicLink = FirebaseLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(baseUrl))
                    .setDomainUriPrefix(packageName)
                    .setAndroidParameters(ad)
                    .setIosParameters(ai)
                    .buildDynamicLink()

            // Kept so that the failure branch can still share the long, unshortened link.
            val dynamicLinkUri = dynamicLink.a()
            FirebaseLinks.getInstance().createDynamicLink()
                    .setLongLink(dynamicLink.a())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(context) { task ->
                        if (task.isSuccessful) {
                            val resultLink = (task.result as ShortLinkResult).getShortLink().toString()
                            // Only a successful short link is cached, so a failed shortening is
                            // tried again on the next share.
                            generalStorage.putString("shortLink_v2", resultLink)
                            logInvite("link -> $resultLink")
                            shareInvite(context, view, resultLink, hp)
                        } else {
                            task.exception?.printStackTrace()
                            logInvite("get short link failed")
                            shareInvite(context, view, dynamicLinkUri.toString(), hp)
                        }
                    }
        }
    }
}
