/*
 * Hosts a ViewPager in its own layout and ties it to the hosting activity's title bar so that its
 * pages show as tabs. Subclasses supply the pager adapter, onViewCreated wires the pager and
 * builds the helper, and each resume asks the helper to sync the checked tab.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.galvinex.solat.common.fragment.BaseFragment
import galvinex.com.common.R
import galvinex.com.common.base.BaseTerminalActivity

abstract class BaseTabsFragment : BaseFragment() {

    abstract fun getPagerAdapter(): BasePagerAdapter

    /**
     * Set only in initTabs, so it is ready from onViewCreated onward; onFragmentResume reads it
     * and would throw if resume came before view creation.
     */
    lateinit var compat: TabHeaderHelper

    private fun initTabs(view: View) {
        val pager = view.findViewById<ViewPager>(R.id.pager)
        pager.adapter = getPagerAdapter()
        val context = this.context
        val tabLayout = (_mActivity as BaseTerminalActivity).titleBar
        compat = TabHeaderHelper(context, pager, tabLayout)
    }

    // region lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_tabs, container, false)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        compat.syncChecked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion


}
