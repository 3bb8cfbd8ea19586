/*
 * Pager adapter over a fixed list of fragments, titling page n with titles[n]; getPageTitle throws
 * if titles is shorter than fragments.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class CommunityPagerAdapter internal constructor(private val fragments: ArrayList<Fragment>, private val titles: Array<String>, manager: FragmentManager) : BasePagerAdapter(manager) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getPageTitle(position: Int): String {
        return titles.get(position)
    }
}
