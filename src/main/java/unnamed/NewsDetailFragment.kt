/*
 * Shows one news item as a two-tab pager. The item is read from the "news_item" argument. Both tab
 * fragments get a copy of the arguments with "topicId" set to the item's id. Titles come from a
 * string array and are matched to the fragments by index.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import galvinex.com.news.R
import galvinex.com.news.entity.v2.NewsItem

class NewsDetailFragment : BaseTabsFragment() {
    lateinit var newsItem : NewsItem

    companion object {
        fun newInstance(arg: Bundle):NewsDetailFragment {
            val f = NewsDetailFragment()
            f.arguments = arg
            return f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so that newsItem is ready if the pager is built
        // there; reading a lateinit before assignment throws UninitializedPropertyAccessException.
        newsItem = arguments?.getSerializable("news_item") as NewsItem
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getPagerAdapter(): BasePagerAdapter{
        val fragments = ArrayList<Fragment>()
        val relatedFrag = AllTabFragment::class.java.newInstance() as Fragment
        val first = BaseListFragmentImpl::class.java.newInstance() as Fragment

        // One Bundle instance is shared by both tab fragments, so changing it for one tab changes
        // it for the other.
        val bundle = Bundle(arguments)
        bundle.putSerializable("topicId", newsItem.id)
        relatedFrag.arguments = bundle
        first.arguments = bundle

        fragments.add(relatedFrag)
        fragments.add(first)
        // getPageTitle indexes this array by pager position, so it needs at least as many entries
        // as there are fragments (two) or a title lookup throws.
        val titles = context.resources.getStringArray(R.array.array_doa_tabs)
        return TabsAdapter(fragments, titles, childFragmentManager)
    }

    /**
     * The page count comes from the fragment list alone, and the list never changes after
     * construction.
     */
    class TabsAdapter(private val fragments: ArrayList<Fragment>, private val titles: Array<String>, manager: FragmentManager) : BasePagerAdapter(manager) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): String {
            return titles[position]
        }
    }
}
