/*
 * Builds a radio-button tab strip for a ViewPager and keeps the two in step. One tab is inflated
 * per adapter page, with the page position as its view id, so RadioGroup.check(position) and the
 * checked id map directly to pages. Selecting a page checks its tab, and checking a tab scrolls
 * the pager there. The strip is added to the given parent at the end of construction.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import galvinex.com.common.R

class TabHeaderHelper(context: Context, viewPager: ViewPager, parent: ViewGroup) {
    private val context = context
    private val viewPager = viewPager
    private val tag = "PopularFragment"
    private val parent = parent

    private val tabGroup : RadioGroup

    init {
        // The pager must have its adapter before construction; tabs are created only here, so
        // pages added later get no tab.
        val adapter = viewPager.adapter!!
        val inflater = LayoutInflater.from(context)
        tabGroup = inflater.inflate(R.layout.layout_tab_header, parent, false) as RadioGroup
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                getTabGroup().check(position)
            }
        })

        StringBuilder().append("count: ").append(adapter.count)

        for (position in 0 until adapter.count) {
            val tab = inflater.inflate(R.layout.layout_item_tab, tabGroup, false) as RadioButton
            // Tab 0 is checked before the check listener is attached below, so this does not move
            // the pager.
            if (position == 0)
                tab.isChecked = true
            tab.text = adapter.getPageTitle(position)
            tab.id = position
            tabGroup.addView(tab)
        }

        tabGroup.setOnCheckedChangeListener { _, position ->
            if (position >= adapter.count || position < 0)
                return@setOnCheckedChangeListener
            viewPager.setCurrentItem(position, true)
        }

        parent.addView(tabGroup)
    }

    fun getTabGroup(): RadioGroup {
        return tabGroup
    }

    /**
     * Makes every tab visible and checks the tab matching the pager's current page.
     */
    fun syncChecked() {
        for (position in 0 until tabGroup.childCount) {
            val tab = tabGroup.getChildAt(position)
            if (tab.visibility != View.VISIBLE) {
                tab.visibility = View.VISIBLE
            }
            tabGroup.check(viewPager.currentItem)
        }
    }
}
