/*
 * Shows one set of PrayTimeEntity prayer times in a plain white ListView backed by
 * PrayTimeAdapter. newInstance stores the TreeSet in the arguments under "list", and onViewCreated
 * reads it back. The adapter is flagged as today's when the first entry's date equals the current
 * date. The fragment registers on EventBus in onViewCreated and unregisters in onDestroyView. A
 * PraySoundEvent and refreshAdapter both just redraw the rows.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.core.view.ViewCompat
import com.galvinex.solat.common.fragment.BaseFragment
import com.galvinex.solat.home.entity.PrayTimeEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.TreeSet

class PrayTimeListFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated, so the refresh calls do nothing before then.
     */
    private var adapter: PrayTimeAdapter? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val listView = ListView(context, null);
        listView.setBackgroundColor(Color.WHITE);
        listView.dividerHeight = 0;
        // Nested scrolling lets the list cooperate with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(listView, true);

        return listView;
    }

    override fun onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, giving one registration per view lifetime.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    fun onPraySoundEvent(event: PraySoundEvent) {
       adapter?.run {
           notifyDataSetChanged();
       }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        // The fragment must be built with newInstance; a missing argument makes this non-null cast
        // throw.
        val list = arguments?.getSerializable("list") as TreeSet<PrayTimeEntity>;

        view as ListView;
        val today = DateUtils2.getCurrentDate();
        // Takes the first entry in the set's ordering, so the set must not be empty.
        val date = (list.toArray()[0] as PrayTimeEntity).date;
        log("$today, $date");

        adapter = PrayTimeAdapter(context!!, today == date);
        adapter!!.setEntities(list);

        view.adapter = adapter;

        // The tapped row position is passed to the adapter to open that entry's settings.
        view.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            adapter?.openSettings(position)
        }
    }

    fun refreshAdapter() {
        adapter?.run {
            notifyDataSetChanged();
        }
    }

    companion object {
        fun newInstance(list: TreeSet<PrayTimeEntity>): PrayTimeListFragment {
            val fragment = PrayTimeListFragment();
            val bundle = Bundle();
            bundle.putSerializable("list", list);
            fragment.arguments = bundle;

            return fragment;
        }
    }
}
