/*
 * Lists the saved ZakatIndex rows in a two-column grid and keeps the list current through
 * EventBus. onViewCreated registers for events, creates the adapter, wires the views, runs
 * ZakatInitializer and then queries every row; onDestroyView unregisters. A ZakatModifiedEvent
 * either refreshes a row that is already shown or adds a new one.
 */
package com.galvinex.solat.zakat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.activeandroid.query.Select
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseSecondaryFragment
import galvinex.com.common.base.BaseTerminalActivity
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A simple [Fragment] subclass.
 */
class ZakatFragment : BaseSecondaryFragment() {

    lateinit var adapter: ZakatAdapter2

    fun initView() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        val ab = view!!.findViewById<View>(R.id.ab)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = adapter
        // The add button opens the calculator with a null argument, and this goes through the
        // overridden start.
        ab.setOnClickListener({ start(ZakatCalculateFragment.factory.newInstance(null)) })
    }

    fun loadData() {
        val data = Select().from(ZakatIndex::class.java).execute<ZakatIndex>()
        adapter.setNewData(data)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return attachToSwipeBack(inflater?.inflate(R.layout.fragment_zakat, container, false))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The adapter must exist before initView, because initView attaches it to the
        // RecyclerView.
        adapter = ZakatAdapter2(this)
        (activity as BaseTerminalActivity).setTitle(R.string.home_zakat)
        initView()
        // Runs before the query, so loadData reads the table after initialization.
        ZakatInitializer(context!!).initialize()
        loadData()
    }

    @Subscribe
    fun onZakatModified(event: ZakatModifiedEvent) {
        // Membership is checked with contains on the adapter's data, so a matching index is
        // changed in place rather than added twice.
        if (adapter.data.contains(event.index)) {
            adapter.change(event.index)
        } else {
            adapter.addData(event.index)
        }
    }

    /**
     * Navigation goes through the host activity's startFragment instead of the inherited start.
     */
    override fun start(fragment: SupportFragment?) {
        (activity as BaseTerminalActivity).startFragment(fragment)
    }
}
