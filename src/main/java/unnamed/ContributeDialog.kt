package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import galvinex.com.news.R
import java.io.Serializable

/**
 * Gives gold from the wallet to an author or a post ("object": a WalletApi.UserIdentity or
 * PostItem): the amount typed, paid through BaseContributeFragment, which tops up first when the
 * balance is short.
 */
class ContributeDialog : BaseContributeFragment() {
    private lateinit var balanceView: TextView
    private lateinit var valueInput: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_contribute, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        balanceView = view.findViewById(R.id.balanceTv)
        valueInput = view.findViewById(R.id.contribute_value_input)
        super.onViewCreated(view, bundle)
        val target = arguments?.getSerializable("object") as? WalletApi.ProfileInfo
        view.findViewById<TextView>(R.id.contribute_desc).text = getString(R.string.contribute_to, target?.userName ?: "")
        view.findViewById<View>(R.id.btn_contribute).setOnClickListener { setPaymentFrom(LoginHelper.source.contributeSource()) }
    }

    /** The amount typed; -1 when it is no number. */
    override fun getCost(): Int = valueInput.text.toString().trim().toIntOrNull() ?: -1

    override fun applyLanguage(balance: Int) {
        balanceView.text = balance.toString()
    }

    companion object {
        @JvmField
        val instance: Companion = this

        fun show(context: Context?, target: Serializable?) {
            val args = Bundle()
            args.putSerializable("object", target)
            Navigator.open(context, ContributeDialog::class.java, 34, args)
        }
    }
}
