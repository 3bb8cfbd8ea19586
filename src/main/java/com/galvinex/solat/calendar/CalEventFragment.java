/*
 * Lists events grouped under month headers, with a title bar that shows the month of the header
 * last scrolled to the top. Events from CalEventProvider.getEvents are filed in a TreeMap keyed by
 * integer month key, so groups run in ascending key order, and the grouped adapter reads that map
 * by position. A scroll listener watches the view type of the first visible item to update the
 * title, and CalEventMessage posts over EventBus add, move or remove events in the same map,
 * dropping any group that becomes empty.
 */
package com.galvinex.solat.calendar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import unnamed.GroupedAdapter;

import galvinex.com.common.base.FragmentNavigator;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalEventFragment extends BaseFragment {

	/**
	 * Indexed directly by CalendarDay month values, for both group headers and the title bar.
	 */
	private CharSequence[] monthNames;
	private Animation flipAnimation;

	private DateGroupAdapter eventAdapter;
	private TextView titleText;
	private View titleBar;

	private void loadFlipAnimation() {
		flipAnimation =
				AnimationUtils.loadAnimation(getActivity(), R.anim.flip_down);
	}

	/**
	 * A TreeMap keeps groups sorted by key, which dateAt and eventsAt rely on when they index
	 * keySet by position.
	 */
	private Map<Integer, TreeSet<CalEvent>> groupEventsByDate() {
		Map<Integer, TreeSet<CalEvent>> dateEventsMap = new TreeMap<Integer, TreeSet<CalEvent>>();
		for (CalEvent event : CalEventProvider.getEvents()) {
			int date = event.getMonthKey();
			TreeSet<CalEvent> list = dateEventsMap.get(date);
			if (list == null) {
				list = new TreeSet<>();
				dateEventsMap.put(date, list);
			}
			list.add(event);
		}
		return dateEventsMap;
	}

	private void initViews(View view) {
		titleBar = view.findViewById(R.id.cal_event_title_bar);
		titleText =
				(TextView) view.findViewById(R.id.cal_event_title_tv);
		RecyclerView eventListView =
				(RecyclerView) view.findViewById(R.id.cal_event_list);
		eventListView.setLayoutManager(new LinearLayoutManager(getActivity()));
		Map<Integer, TreeSet<CalEvent>> timeEventMap = groupEventsByDate();
		// With no events the title text is hidden; the fragment's addEvent shows it again when an
		// event arrives.
		if (timeEventMap.size() == 0) {
			titleText.setVisibility(View.GONE);
		}
		eventAdapter = new DateGroupAdapter(timeEventMap);
		eventListView.setAdapter(eventAdapter);
		eventListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Remembers the view type of the top item so the title flips only when that type
			// changes, not on every scroll step.
			int lastViewType = 0;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// A scroll can report with no children laid out; nothing happens then.
				if (recyclerView.getChildCount() > 0) {
					final int index =
							recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
					// At position 0 the bar is hidden and the remembered type reset to 0.
					if (index == 0) {
						if (titleBar.getVisibility() != View.GONE) {
							titleBar.setVisibility(View.GONE);
							lastViewType = 0;
						}
						return;
					}
					// dataPosition holds the view type of the top item, not a position.
					int dataPosition = eventAdapter.getItemViewType(index);
					if (dataPosition != lastViewType) {
						lastViewType = dataPosition;
						if (dataPosition == GroupedAdapter.TYPE_GROUP) {
							// The first element of locate's result is taken as the group index,
							// which dateAt turns back into the month to display.
							int[] groupAndChildPosition =
									eventAdapter.locate(index);
							int groupPosition = groupAndChildPosition[0];
							CalendarDay date =
									eventAdapter.dateAt(groupPosition);
							showMonthTitle(date);
						}
					}

				}
			}
		});
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		EventBus.getDefault().register(this);
		// Loaded before the view is inflated and the list bound, because headers index into it.
		monthNames = getResources().getTextArray(R.array.custom_months);
		View view =
				inflater.inflate(R.layout.fragment_event, container, false);
		initViews(view);
		loadFlipAnimation();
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
					addEvent(message.event);
					break;
				case 2:
					eventAdapter.updateEvent(message.event);
					break;
				case 3:
					eventAdapter.removeEvent(message.event);
			}
		}
	}

	private void showMonthTitle(CalendarDay date) {
		if (titleBar.getVisibility() != View.VISIBLE) {
			titleBar.setVisibility(View.VISIBLE);
		}
		// The flip animation runs each time a new group header reaches the top.
		titleText.startAnimation(flipAnimation);
		// monthNames must have an entry for every index date.getMonth() can return, or this throws
		// ArrayIndexOutOfBoundsException.
		String title = monthNames[date.getMonth()] + " " + date.getYear();
		titleText.setText(title);
	}

	public void addEvent(CalEvent event) {
		eventAdapter.addEvent(event);
		if (titleText.getVisibility() != View.VISIBLE) {
			titleText.setVisibility(View.VISIBLE);
		}
	}

	class DateGroupAdapter extends GroupedAdapter {

		private Map<Integer, TreeSet<CalEvent>> eventsByDate;
		private LayoutInflater inflater;

		DateGroupAdapter(Map<Integer, TreeSet<CalEvent>> eventMap) {
			eventsByDate = eventMap;
			inflater = LayoutInflater.from(getActivity());
		}

		/**
		 * Splits the integer key back into year and month: a key of Y*100+11 gives year Y and
		 * month 11; the day is fixed at 1 since a group is a whole month. The keys are copied to
		 * an array on each call, in ascending order.
		 */
		private CalendarDay dateAt(int position) {
			Integer dateInt =
					(Integer) eventsByDate.keySet().toArray()[position];
			int year = dateInt / 100;
			int month = dateInt % 100;
			return CalendarDay.from(year, month, 1);
		}

		/**
		 * position must be below getGroupCount, or the array index throws.
		 */
		private TreeSet<CalEvent> eventsAt(int position) {
			Integer date =
					(Integer) eventsByDate.keySet().toArray()[position];
			log("getList: " + position + ":" + date);
			return eventsByDate.get(date);
		}

		/**
		 * Every group is searched, and a matched event is moved under newEvent's month key.
		 */
		void updateEvent(CalEvent newEvent) {
			// Returning from inside the loops avoids iterating a set or the map after changing it;
			// the notify below runs only when no event matched, since addEvent notifies otherwise.
			for (TreeSet<CalEvent> dateEvents : eventsByDate.values()) {
				for (CalEvent event : dateEvents) {
					if (event.serializableId == newEvent.serializableId) {
						dateEvents.remove(event);
						if (dateEvents.isEmpty()) {
							// Reads the event's old month key, before copyFrom, so the group that
							// just became empty is the one dropped.
							eventsByDate.remove(event.getMonthKey());
						}
						event.copyFrom(newEvent);
						addEvent(event);
						return;
					}
				}
			}
			notifyDataSetChanged();
		}

		void removeEvent(CalEvent targetEvent) {
			// Only the group under targetEvent's own month key is searched, so the event must be
			// passed with the month it is stored under; the list is notified whether or not
			// anything was removed.
			TreeSet<CalEvent> dateEvents = eventsByDate.get(targetEvent.getMonthKey());
			if (dateEvents != null) {
				for (CalEvent event : dateEvents) {
					if (event.serializableId == targetEvent.serializableId) {
						dateEvents.remove(event);
						if (dateEvents.isEmpty()) {
							eventsByDate.remove(event.getMonthKey());
						}
						break;
					}
				}
			}
			notifyDataSetChanged();
		}

		@Override
		protected int getGroupCount() {
			// Edits and deletes drop empty groups from the map, so each counted group has at least
			// one child.
			return eventsByDate.keySet().size();
		}

		@Override
		protected int getChildCount(int groupPosition) {
			return eventsAt(groupPosition).size();
		}

		void addEvent(CalEvent event) {
			// A new group takes its sorted place in the TreeMap and shifts the positions of all
			// later groups, hence the full notifyDataSetChanged.
			TreeSet dateTreeSet = eventsByDate.get(event.getMonthKey());
			if (dateTreeSet == null) {
				dateTreeSet = new TreeSet<CalEvent>();
				eventsByDate.put(event.getMonthKey(), dateTreeSet);
			}
			dateTreeSet.add(event);
			notifyDataSetChanged();
		}

		@Override
		protected RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
			final View view =
					inflater.inflate(R.layout.item_event_group, parent, false);
			return new EventGroupHolder(view);
		}

		@Override
		protected void onBindGroupViewHolder(
				RecyclerView.ViewHolder holder,
				int groupPosition) {

			CalendarDay date = dateAt(groupPosition);
			EventGroupHolder groupHolder = (EventGroupHolder) holder;
			groupHolder.bind(date);
		}

		@Override
		protected RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
			final View view =
					inflater.inflate(R.layout.item_event_child, parent, false);
			return new EventChildHolder(view);
		}

		@Override
		protected void onBindChildViewHolder(
				RecyclerView.ViewHolder holder,
				int groupPosition,
				int childPosition) {

			CalEvent event = getEvent(groupPosition, childPosition);
			EventChildHolder childHolder = (EventChildHolder) holder;
			childHolder.bind(event);
		}

		private CalEvent getEvent(
				int groupPosition,
				int childPosition) {

			// childPosition indexes the group's TreeSet in its sorted order, copied to an array
			// each time.
			return (CalEvent) eventsAt(groupPosition).toArray()[childPosition];
		}

	}

	class EventGroupHolder extends RecyclerView.ViewHolder {

		private TextView monthView;
		private TextView yearView;

		EventGroupHolder(View itemView) {
			super(itemView);
			monthView =
					(TextView) itemView.findViewById(R.id.event_group_month);
			yearView =
					(TextView) itemView.findViewById(R.id.event_group_year);
		}

		@SuppressLint("SetTextI18n")
		void bind(CalendarDay dateClass) {
			monthView.setText(monthNames[dateClass.getMonth()]);
			yearView.setText(dateClass.getYear() + "");
		}
	}

	class EventChildHolder extends RecyclerView.ViewHolder {

		private ImageView icon;
		private TextView titleView;
		private TextView subtitleView;
		private TextView dateView;

		EventChildHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView.findViewById(R.id.event_child_icon);
			titleView =
					(TextView) itemView.findViewById(R.id.event_child_title);
			subtitleView =
					(TextView) itemView.findViewById(R.id.event_child_subtitle);
			dateView =
					(TextView) itemView.findViewById(R.id.event_child_date);
		}


		void bind(final CalEvent event) {
			titleView.setText(event.eventTitle);
			subtitleView.setText(event.subtitle);
			dateView.setText(event.getDateString());
			// Category 0 gets the plain event icon and any other value the special-day icon.
			if (event.category == 0) {
				icon.setImageResource(R.drawable.ic_event);
			} else {
				icon.setImageResource(R.drawable.ic_special);
			}
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each child opens the editor on the event itself.
					FragmentNavigator.Companion.start(getActivity(), EventAddFragment.class,
							EventAddFragment.createArguments(event));
				}
			});
		}
	}
}
