/*
 * Binds a list of color ints to CardView cells. The cell at position 0 is painted white with its
 * icon visible, and every other cell shows its own color with the icon hidden.
 */
package unnamed

import android.graphics.Color
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import galvinex.com.gcard.R

class ColorAdapter(layoutId: Int, entries: ArrayList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(layoutId, entries) {
    override fun convert(helper: BaseViewHolder, item: Int) {
        bindColor(helper, item)
    }

    protected fun bindColor(helper: BaseViewHolder, color_: Int){
        val pos = helper.adapterPosition
        helper.setVisible(R.id.icon, pos == 0)
        val view = helper.convertView as CardView
        // The choice depends on adapter position, not the item value, so whatever int sits at
        // index 0 is never shown.
        val color = if(pos == 0) Color.WHITE else color_
        view.setCardBackgroundColor(color)
    }
}
