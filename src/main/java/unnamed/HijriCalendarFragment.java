/*
 * Shows two pages, the month calendar and the event list, in a ViewPager and keeps the two header
 * buttons' selected state matching the page on screen. A header tap moves the pager, then the
 * pager's page-change callback updates both headers; a swipe goes through the same callback.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvinex.solat.R;
import com.galvinex.solat.calendar.CalCalendarFragment;
import com.galvinex.solat.calendar.CalEventFragment;

/**
 * The Hijri calendar feature: the month calendar and the list of all events, as two pages chosen
 * by the header buttons.
 */
public class HijriCalendarFragment extends BaseFragment {

    private ViewPager pager;
    private View calendarHeader;
    private View eventHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hijri_calendar, container, false);
        getBaseActivity().setTitle(R.string.home_calendar);
        calendarHeader = view.findViewById(R.id.cal_header_cal);
        eventHeader = view.findViewById(R.id.cal_header_event);
        pager = view.findViewById(R.id.calendar_pager);
        // The child fragment manager ties the pages to this fragment. The adapter creates each
        // page once, and the manager keeps it from then on.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CalCalendarFragment() : new CalEventFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHeader(position);
            }
        });
        calendarHeader.setOnClickListener(v -> pager.setCurrentItem(0));
        eventHeader.setOnClickListener(v -> pager.setCurrentItem(1));
        // onPageSelected does not fire for the first page shown, so the calendar header is
        // selected here by hand.
        showHeader(0);
        return view;
    }

    private void showHeader(int position) {
        calendarHeader.setSelected(position == 0);
        eventHeader.setSelected(position == 1);
    }
}
