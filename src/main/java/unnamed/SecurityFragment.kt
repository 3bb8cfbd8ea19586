package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvinex.solat.common.fragment.BaseFragment

/**
 * The app's privacy policy: what it keeps and sends, and why.
 */
class SecurityFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTitle(R.string.privacy_policy)
        return inflater.inflate(R.layout.fragment_security, container, false)
    }
}
