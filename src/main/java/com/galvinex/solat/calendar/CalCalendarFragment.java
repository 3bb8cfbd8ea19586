/*
 * Shows a calendar widget above a list of the events filed under the month it displays, and keeps
 * both in step with changes made in the editor. At view creation every event from
 * CalEventProvider.getAllEvents is grouped into sets keyed by the string form of its month key,
 * and each event's day is also handed to the calendar view. Paging the calendar moves the adapter
 * to another month key, tapping a day opens EventAddFragment for a new event, and CalEventMessage
 * posts arriving over EventBus add, edit or remove entries in the map the adapter reads from.
 */
package com.galvinex.solat.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.Analytics;
import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.BaseSecondaryFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.HijriCalendarView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import galvinex.com.common.base.FragmentNavigator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.CalendarUtils;
import unnamed.DateUtils3;

public class CalCalendarFragment extends BaseSecondaryFragment {

	private HijriCalendarView calendarView;

	private MonthEventAdapter eventAdapter;

	/**
	 * Needs calendarView already assigned, because each event's day is also passed to it;
	 * initViews calls this only after the lookup.
	 */
	private Map<String, TreeSet<CalEvent>> loadEventMap() {
		TreeSet<CalEvent> events;
		Map<String, TreeSet<CalEvent>> eventMap = new HashMap<>();
		for (CalEvent event : CalEventProvider.getAllEvents(getContext())) {
			// Keys are strings so they compare equal to the keys setMonth builds; a month seen for
			// the first time gets an empty TreeSet, whose order comes from CalEvent's own
			// comparison.
			events = eventMap.get(event.getMonthKey() + "");
			if (events == null) {
				events = new TreeSet<>();
				eventMap.put(event.getMonthKey() + "", events);
			}
			log("provide events: " + event.getMonthKey() + ", " + event.eventTitle);
			events.add(event);
			calendarView.d(CalendarDay.from(event.getDate()));
		}
		return eventMap;
	}


	private void initViews(View view) {
		calendarView =
				(HijriCalendarView) view.findViewById(R.id.calendar_cal);
		calendarView.a(CalendarDay.today());
		// Indonesian formatting is switched on only when the language code is exactly "id".
		calendarView.setIndoFormat(
				"id".equals(DateUtils3.getLanguageCode()));
		calendarView.a(mGeneralStorage.getHijriAdjustValue());
		calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
			@Override
			public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
				log("onMonthChanged: " + date.getMonth());
				eventAdapter.setMonth(date.getYear(), date.getMonth());
			}
		});
		calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(
					MaterialCalendarView widget,
					CalendarDay date,
					boolean selected) {

				// Every tap opens the editor with a fresh CalEvent for the tapped date;
				// createArguments passes just the date when the event has no stored id, and the
				// editor then runs in add mode.
				FragmentNavigator.Companion.start(getActivity(), EventAddFragment.class,
						EventAddFragment.createArguments(new CalEvent(date.getDate())));
			}
		});
		Map<String, TreeSet<CalEvent>> eventMap = loadEventMap();
		RecyclerView eventListView =
				(RecyclerView) view.findViewById(R.id.calendar_event_list);
		LinearLayoutManager layoutManager =
				new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		eventListView.setLayoutManager(layoutManager);
		eventAdapter = new MonthEventAdapter(eventMap);
		// The list starts on the device's current month, taken from Calendar.MONTH, so events
		// appear only if getMonthKey numbers its month the same way.
		Calendar calendar = Calendar.getInstance();
		eventListView.setAdapter(eventAdapter);
		eventAdapter.setMonth(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH));

	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registered here and unregistered in onDestroyView so each created view registers once;
		// EventBus rejects registering the same subscriber twice.
		EventBus.getDefault().register(this);
		View view =
				inflater.inflate(R.layout.fragment_calendar, container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onEvent(Object object) {
		if (object instanceof CalEventMessage) {
			CalEventMessage message = (CalEventMessage) object;
			// 1: added, 2: edited, 3: deleted
			switch (message.mode) {
				case 1:
					showEvent(message.event);
					break;
				case 2:
					eventAdapter.updateEvent(message.event);
					break;
				case 3:
					eventAdapter.removeEvent(message.event);
			}
		}
	}

	/**
	 * Besides filing the event in the list, passes its day to the calendar view, as loadEventMap
	 * does for stored events.
	 */
	private void showEvent(CalEvent event) {
		eventAdapter.addEvent(event);
		calendarView.d(CalendarDay.from(event.getDate()));
	}

	class MonthEventAdapter extends RecyclerView.Adapter<MonthEventHolder> {

		/**
		 * The same map loadEventMap built, not a copy; the adapter changes it in place as events
		 * arrive.
		 */
		private Map<String, TreeSet<CalEvent>> eventsByMonth;
		private LayoutInflater inflater;
		/**
		 * Empty until setMonth runs, so getItemCount reports 0 before the first call.
		 */
		private String monthKey = "";

		MonthEventAdapter(Map<String, TreeSet<CalEvent>> eventMap) {
			eventsByMonth = eventMap;
			inflater = LayoutInflater.from(getActivity());
		}

		void setMonth(int year, int month) {
			// Month 3 of year Y gives the key Y*100+3 as a string; the month stays in the last two
			// digits because months are below 100.
			monthKey = "" + (year * 100 + month);
			log("change month: " + monthKey);
			notifyDataSetChanged();
		}

		/**
		 * Matches by serializableId across every month and copies the fields into the stored
		 * instance. The instance is taken out of its set before the copy and filed again under its
		 * new month key. The return leaves both loops.
		 */
		void updateEvent(CalEvent newEvent) {
			// With no match the map and list are left as they are; a match is filed again through
			// addEvent, which notifies the list.
			log("edit item:" + newEvent.serializableId + ", " + newEvent.eventTitle);
			for (String date : eventsByMonth.keySet()) {
				TreeSet<CalEvent> eventTreeSet = eventsByMonth.get(date);
				for (CalEvent event : eventTreeSet) {
					log("event:" + event.serializableId + ", " + event.eventTitle);
					if (event.serializableId == newEvent.serializableId) {
						// Leaving the set may empty it; the empty set stays in the map and simply
						// yields a count of 0 for that month.
						eventTreeSet.remove(event);
						event.copyFrom(newEvent);
						addEvent(event);
						return;
					}
				}
			}
		}

		void removeEvent(CalEvent targetEvent) {
			log("remove item:" + targetEvent.serializableId + ", " + targetEvent.eventTitle);
			// Every month is searched by serializableId; break leaves only the current month's
			// set, so the outer loop goes on over the rest, and the list is notified only when a
			// match is removed.
			for (String date : eventsByMonth.keySet()) {
				TreeSet<CalEvent> eventTreeSet = eventsByMonth.get(date);
				for (CalEvent event : eventTreeSet) {
					log("event:" + event.serializableId + ", " + event.eventTitle);
					if (event.serializableId == targetEvent.serializableId) {
						eventTreeSet.remove(event);
						notifyDataSetChanged();
						break;
					}
				}
			}
		}

		@Override
		public int getItemCount() {
			// A month absent from the map counts as empty rather than failing.
			TreeSet<CalEvent> events = eventsByMonth.get(monthKey);
			return events == null ? 0 : events.size();
		}

		@Override
		public MonthEventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View view =
					inflater.inflate(R.layout.item_calendar_event, parent, false);
			return new MonthEventHolder(view);
		}

		void addEvent(CalEvent event) {
			log("add:" + event.serializableId);
			// Files the event under its own month key, creating the set on first use; an event
			// comparing equal to one already present leaves the TreeSet unchanged.
			String key = event.getMonthKey() + "";
			TreeSet<CalEvent> treeSet = eventsByMonth.get(key);
			if (treeSet == null) {
				treeSet = new TreeSet<>();
				eventsByMonth.put(key, treeSet);
			}
			treeSet.add(event);
			notifyDataSetChanged();
		}

		@Override
		public void onBindViewHolder(MonthEventHolder holder, int position) {
			TreeSet<CalEvent> events = eventsByMonth.get(monthKey);
			if (events != null) {
				// Position indexes the set's sorted order; toArray copies the whole set on each
				// bind.
				CalEvent event = (CalEvent) events.toArray()[position];
				holder.bind(event);
			}
		}
	}

	class MonthEventHolder extends RecyclerView.ViewHolder {

		private TextView titleView;
		private TextView subtitleView;
		private TextView dateView;

		MonthEventHolder(View itemView) {
			super(itemView);
			titleView =
					(TextView) itemView.findViewById(R.id.calendar_event_item_title);
			subtitleView =
					(TextView) itemView.findViewById(R.id.calendar_event_item_subtitle);
			dateView =
					(TextView) itemView.findViewById(R.id.calendar_event_item_date);
		}

		void bind(final CalEvent event) {
			titleView.setText(event.eventTitle);
			subtitleView.setText(event.subtitle);
			try {
				// Stored dates are yyyy-MM-dd text, shown as weekday, day, month name and year in
				// the default locale; a string that fails to parse is shown as it is.
				SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
				Date date = dbFormat.parse(event.getDateString());
				SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
				dateView.setText(dateFormat.format(date));
			} catch (ParseException e) {
				e.printStackTrace();
				dateView.setText(event.getDateString());
			}
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Events of type MuslimCalEvent open their special-day page by mode instead of
					// the editor.
					if (event instanceof MuslimCalEvent) {
						Analytics.logEvent(getContext(), "HijiriCalendarMuslimSpecialDay");
						String mode = ((MuslimCalEvent) event).mode;
						CalendarUtils.openSpecialDay(getContext(), mode);
					} else {
						FragmentNavigator.Companion.start(getActivity(), EventAddFragment.class,
								EventAddFragment.createArguments(event));
					}
				}
			});
		}
	}
}
