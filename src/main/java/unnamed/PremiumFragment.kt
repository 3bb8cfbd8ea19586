/*
 * Shows a premium invite screen whose layout depends on an integer type taken from the fragment
 * arguments. launch reads that type from remote config and starts the fragment in
 * TerminalActivity. onCreateView must set type before onViewCreated builds the PremiumViewHelper
 * with it. onDestroyView then releases that helper.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.terminal.TerminalActivity
import galvinex.com.common.base.BaseTerminalActivity

class PremiumFragment : BaseFragment() {

    private var type = 2
    lateinit var helper: PremiumViewHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        type = arguments?.getInt("type", 2) ?: 2

        // Only type 1 uses invite1; every other value, including the fallback 2 when the arguments
        // or key are absent, uses invite2.
        return inflater.inflate(if (type == 1)
            R.layout.fragment_premium_invite1
        else
            R.layout.fragment_premium_invite2
            , container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // helper is lateinit, so this throws if onViewCreated never assigned it.
        helper.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        helper = PremiumViewHelper(hostActivity()!!, view as ViewGroup,
            "GoPremiumWindow", type,
            { this@PremiumFragment.hostActivity()?.finish() }
        )
        // The helper's Boolean is passed along but ignored; any callback opens
        // InvitePremiumFragment.
        helper.show(null) { showPremiumScreen(it) }

        view.findViewById<View>(R.id.invite_button).setOnClickListener { inviteFriends(it) }
    }

    private fun showPremiumScreen(fromSpecialBtn: Boolean) {
        (hostActivity() as BaseTerminalActivity).showFragment(InvitePremiumFragment())
    }

    private fun inviteFriends(view: View) {
        log("invite friends!")
        InviteHelper.shareFromActivity(hostActivity()!!, "GoPremium", null)
    }

    companion object {

        fun launch(context: Context) {
            val args = Bundle()
            val type = JsonLoader().getInt(AdConfig.RemoteConfigKey.premiumTypeKey())
            args.putInt("type", type)
            // The same type chooses the last argument: 34 for type 1, otherwise 0.
            TerminalActivity.Companion.start(
                context,
                PremiumFragment::class.java,
                args,
                if (type == 1) 34 else 0
            )
        }
    }
}
