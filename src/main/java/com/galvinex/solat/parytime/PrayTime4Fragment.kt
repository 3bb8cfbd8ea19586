package com.galvinex.solat.parytime

import androidx.fragment.app.Fragment
import com.galvinex.solat.home.PrayTimeDisplayFragment
import com.galvinex.solat.parytime.ui.praytime.BasePrayTimeListFragment

/**
 * The prayer-times screen: the board in its short form (the current prayer, its countdown and
 * sound) in the azan slot, then a page per day with the date header, the all-prayers sound button
 * and the persistent-notification switch.
 */
class PrayTime4Fragment : BasePrayTimeListFragment() {

    override fun loadPrayTimeIfOnline(): Fragment? = PrayTimeDisplayFragment.createInstance(false)
}
