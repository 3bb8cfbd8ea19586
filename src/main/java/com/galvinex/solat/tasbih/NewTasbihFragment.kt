/*
 * Runs a prayer-bead counter over TasbihStorage: the total shows in two views, and the position
 * within the current round (33 or 99) shows in a third. Taps on the round label flip the round
 * size, and taps on the large total view reload the total; both paths end in updateCounts, which
 * redraws every number. soundOn caches the stored sound flag and picks the toolbar icon. storage
 * is only assigned in onViewCreated, so the other methods need the view to exist first.
 */
package com.galvinex.solat.tasbih

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseSecondaryFragment
import galvinex.com.common.base.BaseTerminalActivity
import unnamed.MenuPopup
import unnamed.TasbihActions
import unnamed.ToolbarMenuProvider

class NewTasbihFragment : BaseSecondaryFragment(),
        TasbihActions, ToolbarMenuProvider {

    lateinit var storage: TasbihStorage

    private fun refreshTotal() {
        updateCounts(storage.getTotal())
    }

    /**
     * Switches between the two round sizes, saves the choice and relabels the round view; any
     * stored value other than 33 becomes 33.
     */
    private fun toggleRound() {
        if (storage.getRound() == 33) {
            storage.setRound(99)
            view!!.findViewById<RectTextView>(R.id.count_round_tv).text = "99"
        } else {
            storage.setRound(33)
            view!!.findViewById<RectTextView>(R.id.count_round_tv).text = "33"
        }
        // Redraws so that the in-round count is taken modulo the new round size.
        updateCounts(storage.getTotalCount())
    }

    fun updateCounts(count: Int) {
        with(storage) {
            val totalCount = count
            val round = getRound()
            // With a total of 70, a round of 33 shows 4 here and a round of 99 shows 70; this
            // local shadows the parameter.
            val count = totalCount % round
            view!!.findViewById<RoundTextView>(R.id.total_count_tv).text = totalCount.toString()
            view!!.findViewById<RectTextView>(R.id.total_tv).text = totalCount.toString()
            view!!.findViewById<RectTextView>(R.id.count_tv).text = count.toString()
        }

    }

    private var soundOn: Boolean = false


    /**
     * Flips the cached flag and saves it, so getIcon and isSoundOn reflect the change at once.
     */
    override fun toggleSound() {
        soundOn = !soundOn
        storage.setSoundOn(soundOn)
    }

    fun showMenu() {
        MenuPopup.create(context, this).show(view)
    }

    override fun getIcon(): Int {
        return if (isSoundOn()) R.drawable.tasbih_unmute_theme else R.drawable.tasbih_mute_theme
    }

    override fun getMenuId(): Int {
        return R.menu.base_menu
    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return attachToSwipeBack(inflater?.inflate(R.layout.fragment_tasbih_new, container, false))
    }

    /**
     * Any toolbar item opens the popup menu, and the event is always consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        showMenu()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs before the storage that the fragment keeps is created and read.
        TasbihStorage(context!!).initialize()
        (activity as BaseTerminalActivity).setTitle(R.string.home_tasbih)
        storage = TasbihStorage(context!!)
        soundOn = storage.getSoundOn()
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.count_round_tv -> toggleRound()

                R.id.total_count_tv -> refreshTotal()
            }
        }
        view!!.findViewById<RoundTextView>(R.id.total_count_tv).setOnClickListener(listener)
        view!!.findViewById<RectTextView>(R.id.count_round_tv).setOnClickListener(listener)
        view!!.findViewById<RectTextView>(R.id.count_round_tv).text = storage.getRound().toString()
        updateCounts(storage.getTotalCount())

    }

    /**
     * Clears the stored counts and shows zeros without reading storage back.
     */
    override fun reset() {
        storage.reset()
        updateCounts(0)
    }

    override fun isSoundOn(): Boolean = soundOn

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
