/*
 * Counts tasbih taps, keeping the total, the round size and the mute flag in TasbihStorage.
 * onViewCreated binds the views, loads the saved state and routes taps on two views through one
 * listener to the companion's handleClick. That dispatcher either increments the total or toggles
 * the round size. Every change to the count ends in updateCounts, which shows the total and the
 * position within the round. storage must be assigned in onViewCreated before reset, toggleMute or
 * a tap runs.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvinex.solat.R
import galvinex.com.common.base.BaseTerminalActivity

class TasbihFragment: BaseFragment(),Resettable ,MuteMenuProvider{

    private lateinit var countRoundView : TextView
    private lateinit var totalView : TextView
    private lateinit var countView : TextView
    private lateinit var totalCountView : TextView

    private var muted: Boolean = false

    lateinit var tasbihNames : Array<String>
    lateinit var storage : TasbihStorage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tasbih_new, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getMenuId(): Int = R.menu.base_menu

    override val icon: Int
        get() = if (isMuted()) R.drawable.tasbih_unmute_theme else R.drawable.tasbih_mute_theme


    fun showMenu() {
        FragmentPlugins.createPluginManager(context, this).show(this.view)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item opens the plugin menu, and returning true marks the selection as
        // handled.
        showMenu()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        totalCountView = view.findViewById(R.id.total_count_tv)
        countRoundView = view.findViewById(R.id.count_round_tv)
        totalView = view.findViewById(R.id.total_tv)
        countView = view.findViewById(R.id.count_tv)

        tasbihNames = TasbihStorage(context!!).loadNames()
        (hostActivity() as BaseTerminalActivity).setTitle(R.string.home_tasbih)

        // This assignment is what the click, reset and mute paths use; calling them before it
        // throws UninitializedPropertyAccessException.
        storage = TasbihStorage(context!!)
        muted = storage.isMuted()
        // Both views share this listener, and handleClick dispatches on the view id, ignoring any
        // other id.
        val listener = View.OnClickListener { v -> handleClick(this, v) }
        totalCountView.setOnClickListener(listener)
        countRoundView.setOnClickListener(listener)

        countRoundView.text = storage.roundSize().toString()
        updateCounts(storage.totalCount())
    }



    override fun isMuted(): Boolean {
        return muted
    }

    override fun reset() {
        storage.clearCount()
        // Zero modulo any round size is zero, so all three counters show 0.
        updateCounts(0)
    }
    override fun toggleMute() {
       muted=!muted
        // Persisting the flag lets the next onViewCreated restore it.
        storage.setMuted(muted)
    }

    // A tap on the total counts one more and shows the new total
    private fun onTotalClicked(){
        val total = storage.incrementTotal()

        updateCounts(total)
    }

    companion object {
        private fun handleClick(obj: TasbihFragment, v: View) {

            when (v.id) {
                R.id.total_count_tv -> {
                    obj.onTotalClicked()
                }
                R.id.count_round_tv -> {
                    obj.toggleCountRound()
                }

            }
        }
    }
    // Switches the round size between 33 and 99
    private fun toggleCountRound(){
        val currentCount = storage.roundSize()
        // Any stored size other than 33 falls to the else branch and becomes 33.
        if(currentCount == 33){
            storage.setRoundSize(99)
            countRoundView.text = "99"
        }else{
            storage.setRoundSize(33)
            countRoundView.text = "33"
        }
        updateCounts(storage.totalCount())
    }

     fun updateCounts(total : Int){
        // position within the current round
        val count = total % storage.roundSize()
        totalCountView.text = "$total"
        totalView.text = "$total"
        countView.text = "$count"
    }
}
