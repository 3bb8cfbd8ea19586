/*
 * Shows upcoming prayer times as a swipeable pager with one page per date string, under a header
 * with the date text, day arrows, a notification switch and a control that cycles the reminder
 * mode for all prayers. Subclasses supply an optional fragment for the azan area through
 * loadPrayTimeIfOnline, which onViewCreated places once the view exists. showPrayTime groups the
 * received entities by date, rebuilds the fragments list and attaches a new pager adapter that
 * reads that list through initService. Page swipes and arrow taps both end in updateDateHeader,
 * and reminder-mode changes are posted on the default EventBus.
 */
package com.galvinex.solat.parytime.ui.praytime

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import com.galvinex.praytime.R
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.service.ServiceBinderHelper
import com.prolificinteractive.materialcalendarview.n

import galvinex.com.common.base.BaseTerminalActivity
import galvinex.com.common.base.FragmentNavigator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet

import unnamed.DateUtils
import unnamed.PraySoundEvent
import unnamed.PrayTimeBaseFragment
import unnamed.PrayTimeListFragment

abstract class BasePrayTimeListFragment : PrayTimeBaseFragment() {
    private val fragments: ArrayList<PrayTimeListFragment> = ArrayList()
    val headerView: View?
    get() = null

    abstract fun loadPrayTimeIfOnline(): Fragment?

    override val layoutId: Int
    get() = R.layout.fragment_pray_time4

    /**
     * Maps a reminder mode to the shared icon: -1 gives ic_next, 0 the sound-on drawable, 1 the
     * sound-off drawable, and any other value the disabled drawable. The fragment's view must
     * already exist.
     */
    private fun updateAllStatusIcon(status: Int) {
        val allIcon = view!!.findViewById<ImageView>(R.id.all_status_icon)
        allIcon.setImageResource(when(status) {
            -1 -> {
                R.drawable.ic_next
            }
            0 -> {
                R.drawable.btn_sound_on_theme
            }

            1 -> {
                R.drawable.btn_sound_off_theme
            }
            else -> {
                R.drawable.ic_disable_dark
            }
        })
    }

    /**
     * Rewrites the header for the page at selectedPosition and hides any arrow that would leave
     * the range. The first line is the text built from the calendar and the stored
     * hijriAdjustValue, and the second is the locale's long weekday and date. With three pages,
     * position 0 hides previous_day and position 2 hides next_day.
     */
    private fun updateDateHeader(selectedPosition: Int) {
        val date = DateUtils.dateAt(selectedPosition)
        val cal = Calendar.getInstance()
        cal.time = date

        val hijri = n.a(cal, mGeneralStorage.hijriAdjustValue, true)
        val dateStr = StringBuilder().append(hijri)
            .append("\n")
            .append(SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(date))

        // The neighbouring pages are refreshed because the pager keeps adjacent pages alive, so
        // they show current data before being swiped in. The bounds checks skip a neighbour that
        // does not exist at either end.
        run {
            val pos = selectedPosition - 1
            if (pos >= 0) {
                fragments[pos].refreshAdapter()
            }
        }

        val pos2 = selectedPosition + 1
        if (pos2 < fragments.size) {
            fragments[pos2].refreshAdapter()
        }
        if (selectedPosition == 0) {
            view!!.findViewById<ImageView>(R.id.previous_day).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.previous_day).visibility = View.VISIBLE
        }
        if (selectedPosition == fragments.size-1) {
            view!!.findViewById<ImageView>(R.id.next_day).visibility = View.GONE
        } else {
            view!!.findViewById<ImageView>(R.id.next_day).visibility = View.VISIBLE
        }
        view!!.findViewById<TextView>(R.id.date_tv).text = dateStr.toString()
    }

    private fun initViews(view: View?) {
        val switch = view!!.findViewById<Switch>(R.id.switch_foreground_notification)
        // The switch starts from the stored flag, and it is set before the listener is attached so
        // this initial value does not trigger a service call.
        switch.isChecked = mGeneralStorage.isNotificationEnabled

        // Store the choice and pass it on to the notification service through a short-lived binding
        view!!.findViewById<Switch>(R.id.switch_foreground_notification).setOnCheckedChangeListener { compoundButton, isChecked ->
            val intent = Intent(context, Class.forName("galvinex.com.mplus.MplusService"))
            // The service must be started first because the bind below passes flags 0, and that
            // alone does not create the service.
            context.startService(intent)

            context.bindService(intent, object : ServiceConnection {
                override fun onServiceConnected(componentName: ComponentName?, service: IBinder?) {
                    // The flag is saved only once the binding connects, so if it never connects
                    // the stored value stays unchanged. The binding is dropped right after the
                    // single setForeground call.
                    mGeneralStorage.isNotificationEnabled = isChecked
                    ServiceBinderHelper.from(service).setForeground(isChecked)
                    context.unbindService(this)
                }

                override fun onServiceDisconnected(componentName: ComponentName?) {

                }
            }, 0)
        }
        updateAllStatusIcon(praySoundStorage.commonReminderMode)
        view!!.findViewById<RelativeLayout>(R.id.all_status_button).setOnClickListener {
            // cycleAllModes advances the stored mode and returns the new value, which is drawn at
            // once. The event with a null sound tells other subscribers that every prayer changed.
            val nextStatus = praySoundStorage.cycleAllModes()
            updateAllStatusIcon(nextStatus)

            org.greenrobot.eventbus.EventBus.getDefault().post(PraySoundEvent(null))
        }
    }

    /**
     * Only events that name a sound redraw the icon, so the null-sound event this fragment posts
     * itself causes no second redraw.
     */
    override fun onPraySoundEvent(event: PraySoundEvent) {
        super.onPraySoundEvent(event)
        if (event.sound != null) updateAllStatusIcon(praySoundStorage.commonReminderMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // When the subclass returns null, the azan placeholder stays empty.
        val fragment = loadPrayTimeIfOnline()
        if (fragment != null) {
            childFragmentManager.beginTransaction().run {
                replace(R.id.azan_place_holder, fragment)
                commit()
            }
        }

        // The subtitle has two lines, the country and then the last known zone, split by the
        // newline inside the raw string.
        if (activity is BaseTerminalActivity) {
            val country = mGeneralStorage.country
            (activity as BaseTerminalActivity).setSubTitle("""$country
${mGeneralStorage.lastKnownZone}""")
        }
        // The back button is shown only when the host is a BaseTerminalActivity, and tapping it
        // finishes that activity.
        if (activity is BaseTerminalActivity) {
            view!!.findViewById<ImageView>(R.id.back_btn).visibility = View.VISIBLE
            (view!!.findViewById<View>(R.id.back_btn) as ImageView).setOnClickListener { activity.finish() }
        } else {
            view!!.findViewById<ImageView>(R.id.back_btn).visibility = View.GONE
        }

        view!!.findViewById<ImageView>(R.id.btn_question).setOnClickListener {
            FragmentNavigator.launch(
                context, PersistentNotificationFragment::class.java, 0, null
            )
        }
    }

    override fun showPrayTime(
        currentPrayTime: PrayTimeEntity,
        allFutureTime: TreeSet<PrayTimeEntity>?,
        refreshAll: Boolean
    ) {
        // Returns without touching the pager when the fragment is destroyed or allFutureTime is
        // null.
        if (isDestroyed) {
            return
        }
        val all = allFutureTime ?: return

        // Groups entities by their date string. TreeMap sorts keys as strings, so pages appear in
        // that string order. For example, fifteen entities spread over three date strings yield
        // three sets and three pages.
        val daysMap = TreeMap<String, TreeSet<PrayTimeEntity>>()
        for (dailyTime in all) {
            var times = daysMap[dailyTime.date]
            if (times == null) {
                times = TreeSet()
                daysMap[dailyTime.date] = times
            }
            times.add(dailyTime)
        } // fill daysMap

        // The old pages are dropped before the adapter is replaced, so the list matches the new
        // grouping.
        fragments.clear()
        for (dateStr in daysMap.keys) {
            val times = daysMap[dateStr]
            fragments.add(PrayTimeListFragment.newInstance(times!!))
        }

        val vp = view!!.findViewById<ViewPager>(R.id.pray_time_vp)
        // The adapter reads the live fragments list on every call instead of a copy.
        vp.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return initService().size
            }

            override fun getItem(position: Int): Fragment {
                return initService()[position]
            }
        }

        view!!.findViewById<ViewPager>(R.id.pray_time_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                updateDateHeader(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(position: Int) {

            }
        })

        // An arrow tap moves one page, with animation, only when the target index lies within
        // 0..size-1. The page change then updates the header through the listener above.
        view!!.findViewById<ImageView>(R.id.next_day).setOnClickListener {
            val v = view!!.findViewById<ViewPager>(R.id.pray_time_vp)
            if (v.currentItem+1 < initService().size) {
                v.setCurrentItem(v.currentItem+1, true)
            }
        }
        view!!.findViewById<ImageView>(R.id.previous_day).setOnClickListener {
            val v = view!!.findViewById<ViewPager>(R.id.pray_time_vp)
            if (v.currentItem -1 >= 0) {
                v.setCurrentItem(v.currentItem-1, true)
            }
        }
        // The header starts on the page for the smallest date key.
        updateDateHeader(0)
    }

    /**
     * Returns the page list that the adapter and arrow handlers share.
     */
    fun initService() = fragments

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
