/*
 * Backs each position with one entry of titles: g returns that title, e returns the array size,
 * and v returns an empty View.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class VersePagerAdapter(private val titles: Array<String?>, private val owner: PostcardFragment) : od() {

    override fun g(position: Int): CharSequence? {
        return titles[position]
    }

    override fun e(): Int {
        return titles.size
    }

    override fun v(container: ViewGroup, position: Int): View {
        return View(owner.context, null)
    }
}
