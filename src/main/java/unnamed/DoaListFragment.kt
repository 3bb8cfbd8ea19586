/*
 * A Doa page fragment whose factory stores the item list and start position in its arguments with
 * flag 0, and whose startWithFinish hands the navigation to the parent fragment instead of this
 * one.
 */
package unnamed

import com.galvinex.solat.common.doa.IDoaItem
import com.galvinex.solat.common.fragment.SwipeablePageFragment
import me.yokeyword.fragmentation.SupportFragment

class DoaListFragment : DoaFragment() {
    companion object {
        fun newInstance(list: List<IDoaItem>, position: Int): DoaListFragment {
            return DoaListFragment().apply { arguments = SwipeablePageFragment.createArgsWithFlag(list, position, 0) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When the parent is not a SupportFragment, nothing happens and the target fragment is not
     * started.
     */
    override fun startWithFinish(to: SupportFragment?) {
        val parentFragment = parentFragment
        if (parentFragment is SupportFragment) {
            parentFragment.startWithFinish(to)
        }
    }
}
