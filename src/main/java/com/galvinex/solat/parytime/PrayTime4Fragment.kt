package com.galvinex.solat.parytime

import androidx.fragment.app.Fragment
import com.galvinex.solat.parytime.ui.praytime.BasePrayTimeListFragment

/**
 * The prayer-times screen: a page per day with the date header, the all-prayers sound button and
 * the persistent-notification switch.
 */
class PrayTime4Fragment : BasePrayTimeListFragment() {

    override fun loadPrayTimeIfOnline(): Fragment? = null
}
