/*
 * Displays one day's prayer times as a white, divider-free ListView backed by PrayTimeAdapter.
 * newInstance stores the day's entries as a serialized TreeSet under the "list" argument, and
 * onViewCreated reads them back. The fragment is registered on the default EventBus only while its
 * view exists, from onViewCreated to onDestroyView. It redraws its rows whenever a PraySoundEvent
 * arrives.
 */
package com.galvinex.solat.parytime.ui.praytime

import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.v
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.home.entity.PrayTimeEntity
import com.galvinex.solat.parytime.PraySoundEvent

import java.util.TreeSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DateUtils

class SinglePrayTimeFragment : BaseFragment() {
    private var adapter: PrayTimeAdapter? = null

    fun getAdapter(): PrayTimeAdapter? {
        return adapter
    }

    /**
     * Does nothing until onViewCreated has created the adapter.
     */
    fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ListView(context, null).apply {
            setBackgroundColor(Color.WHITE)
            dividerHeight=0
            v.c(this, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onPraySoundEvent(event: PraySoundEvent) {
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        // The set must hold at least one entry, because its first element gives the page's date,
        // and toArray()[0] throws on an empty set.
        val arrayList = arguments.getSerializable("list") as TreeSet<PrayTimeEntity>
        val listview = view as ListView

        val today = DateUtils.today()
        val day = (arrayList.toArray()[0] as PrayTimeEntity).date

        log("$today, $day")
        // The adapter gets a flag that is true only when this page's date string equals today's.
        adapter = PrayTimeAdapter(context, today == day).apply {
            data = arrayList
        }
        listview.adapter = adapter
        // Row taps are passed to the adapter by list position.
        listview.setOnItemClickListener { _, _, position, _ ->
            getAdapter()?.onItemClick(position)
        }
    }

    companion object {
        fun newInstance(list: TreeSet<PrayTimeEntity>): SinglePrayTimeFragment {
            val historyFragment = SinglePrayTimeFragment()
            val bundle = Bundle()
            bundle.putSerializable("list", list)
            historyFragment.arguments = bundle
            return historyFragment
        }
    }
}
