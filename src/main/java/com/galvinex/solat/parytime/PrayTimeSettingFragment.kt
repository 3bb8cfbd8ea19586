/*
 * Shows one prayer's localised name and time, and a radio group whose buttons stand for its modes
 * by their place in the buttons array. The check starts from the mode PraySoundStore holds for the
 * prayer's key. Each change writes the new mode back, then posts a PraySoundEvent carrying that
 * key.
 */
package com.galvinex.solat.parytime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.galvinex.praytime.R
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.home.entity.PrayTimeEntity
import org.greenrobot.eventbus.EventBus
import unnamed.PraySoundEvent
import unnamed.PrayerNameLocalizer

/**
 * The sound mode of one prayer (the "entity" argument), opened from its row on the prayer-times
 * screen: adhan, silence or none, kept in PraySoundStore at once.
 */
class PrayTimeSettingFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pray_time_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment needs the "entity" argument; without it the double-bang throws before
        // anything is shown.
        val entity = arguments!!.getParcelable<PrayTimeEntity>("entity")!!
        val store = PraySoundStore(requireContext())
        view.findViewById<TextView>(R.id.title).text =
            "${PrayerNameLocalizer().localize(requireContext(), entity.key)} ${entity.value}"
        // Per-prayer modes: 2 sound, 1 silent, 0 off.
        val buttons = intArrayOf(R.id.mode_off, R.id.mode_silent, R.id.mode_sound)
        val group = view.findViewById<RadioGroup>(R.id.modes)
        // The stored mode indexes the array directly, so it must be 0, 1 or 2; mode 1, for
        // example, checks mode_silent.
        group.check(buttons[store.getReminderMode(entity.key)])
        group.setOnCheckedChangeListener { _, checkedId ->
            store.setReminderMode(entity.key, buttons.indexOf(checkedId))
            // The event goes out after the store write, so a receiver that reads the store sees
            // the new mode.
            EventBus.getDefault().post(PraySoundEvent(entity.key))
        }
    }
}
