// Stands in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic, no Maven plugin):
// the views of layout fragment_directory, looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_directory

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvinex.solat.R
import galvinex.com.common.view.circlemenu.CircleMenu

val Fragment.circleMenu: CircleMenu get() = view!!.findViewById(R.id.circleMenu)!!
val Fragment.halal_btn: TextView get() = view!!.findViewById(R.id.halal_btn)!!
val Fragment.btn_nearby: View get() = view!!.findViewById(R.id.btn_nearby)!!
val Fragment.btn_fav: View get() = view!!.findViewById(R.id.btn_fav)!!
val Fragment.locate_me: View get() = view!!.findViewById(R.id.locate_me)!!
val Fragment.menu_items: RecyclerView get() = view!!.findViewById(R.id.menu_items)!!
