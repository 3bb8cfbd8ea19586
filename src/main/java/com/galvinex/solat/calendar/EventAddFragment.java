/*
 * Edits one calendar event in a form of title, date, notes and category, to add a new event or to
 * change or delete a stored one. onCreateView first reads the arguments into the event and a mode,
 * then builds the form from them. The done menu item or the delete button writes the change
 * through ActiveAndroid or CalEventStore, posts a CalEventMessage carrying the mode on EventBus so
 * the list fragments update, sets a result and finishes the activity.
 */
package com.galvinex.solat.calendar;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.activeandroid.query.Delete;
import com.galvinex.solat.Analytics;
import com.galvinex.solat.R;
import com.galvinex.solat.common.fragment.BaseSecondaryFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.greenrobot.eventbus.EventBus;

import unnamed.CalEventStore;
import unnamed.CalendarUtils;

public class EventAddFragment extends BaseSecondaryFragment {

	// 1: add, 2: edit, 3: delete
	private int mode;
	/**
	 * Shared by every listener below; the date picker and category taps change this instance in
	 * place before it is saved.
	 */
	private CalEvent event;
	private TextView dateView;
	private TextView notesView;
	private TextView titleView;
	private TextSwitcher categorySwitcher;
	private View deleteButton;

	private void loadArguments() {
		// Arguments must be set, as createArguments builds them; a null Bundle would throw here.
		Bundle bundle = getArguments();
		event = (CalEvent) bundle.getSerializable("event");
		// No serialized event means a new one, dated from the "date" string, which stays null if
		// the bundle holds neither key.
		if (event == null) {
			mode = 1;
			String date = bundle.getString("date");
			event = new CalEvent();
			event.setDateString(date);
		} else if (event.getAAId() == null) {
			mode = 1;
		} else {
			log("CalCalendar: getArgs:" + event.serializableId);
			// The deserialized event gets its id back from serializableId, and mode 2 routes the
			// later save through CalEventStore.update.
			event.restoreId(event.serializableId);
			mode = 2;
		}
		log(event.getAAId() + ", " + event.serializableId + ", " + event.eventTitle);
	}

	private void initView(View view) {
		final Context context = getActivity();
		titleView = (TextView) view.findViewById(R.id.dialog_event_title);
		dateView = (TextView) view.findViewById(R.id.dialog_event_date);
		notesView = (TextView) view.findViewById(R.id.dialog_event_notes);
		categorySwitcher =
				(TextSwitcher) view.findViewById(R.id.dialog_event_category);
		deleteButton = view.findViewById(R.id.dialog_event_delete);

		setupCategorySwitcher(context, categorySwitcher);

		view
				.findViewById(R.id.dialog_event_date_group)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The picker opens on today's date, not on the event's current date.
						CalendarDay day = CalendarDay.today();
						new DatePickerDialog(
								context,
								new DatePickerDialog.OnDateSetListener() {
									@Override
									public void onDateSet(
											DatePicker view,
											int year,
											int month,
											int dayOfMonth) {

										// The picked date is kept as this formatted string, the
										// same text dateView shows.
										String date =
												CalendarUtils.formatDate(year, month, dayOfMonth);
										log("get date:" + date);
										event.setDateString(date);
										dateView.setText(date);
									}
								}, day.getYear(), day.getMonth(), day.getDay()).show();

					}
				});

		categorySwitcher.setText(event.getCategoryName(context));
		dateView.setText(event.getDateString());
		notesView.setText(event.subtitle);
		titleView.setText(event.eventTitle);
		view
				.findViewById(R.id.dialog_event_category_group)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each tap steps to the next category and slides its name in through the
						// switcher.
						event.nextCategory();
						categorySwitcher.setText(event.getCategoryName(context));
					}
				});
		// A new event has no stored row to delete, so the button is hidden.
		if (mode == 1) {
			deleteButton.setVisibility(View.GONE);
		} else {
			deleteButton.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Analytics.logEvent(getContext(), "HijiriCalendarDeleteEvent");
							// Deletes the row whose Id equals serializableId, then posts mode 3 so
							// subscribed lists drop the event before the activity closes.
							new Delete()
									.from(CalEvent.class)
									.where("Id = ?", event.serializableId)
									.execute();
							mode = 3;
							EventBus.getDefault().post(new CalEventMessage(mode, event));
							Bundle bundle = new Bundle();
							bundle.putSerializable("event", event);
							setFramgentResult(Activity.RESULT_OK, bundle);
							getActivity().finish();
						}
					}
			);
		}
	}

	@Override
	public int getMenuId() {
		return R.menu.cal_add_menu;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.done) {
			Bundle bundle = new Bundle();
			// Title and notes reach the event only here, while date and category were already
			// changed on this instance by their listeners.
			event.eventTitle = titleView.getText().toString();
			event.subtitle = notesView.getText().toString();
			bundle.putSerializable("event", event);
			if (mode == 1) {
				Analytics.logEvent(getContext(), "HijiriCalendarAddEvent");
				event.save();
			} else {
				Analytics.logEvent(getContext(), "HijiriCalendarEditEvent");
				new CalEventStore()
						.update(event);
			}
			// The posted mode, 1 or 2, selects the add or edit branch in the subscribers' switch.
			EventBus.getDefault().post(new CalEventMessage(mode, event));
			setFramgentResult(Activity.RESULT_OK, bundle);
			getActivity().finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static Bundle createArguments(CalEvent event) {
		final String TAG = "CalCalendar: setArgs:";
		long eventId = event == null ? -1 : event.serializableId;
		String message = TAG + eventId;
		Bundle bundle = new Bundle();
		// An event with no stored id travels as just its date string, so the editor builds a new
		// event; a stored event, or null, is serialized whole, and null then leads loadArguments
		// to a new event with no date.
		if (event != null && event.getAAId() == null) {
			bundle.putString("date", event.getDateString());
		} else {
			bundle.putSerializable("event", event);
		}
		return bundle;
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =
				inflater.inflate(R.layout.fragment_add_event, container, false);
		// loadArguments must run before initView, which reads both event and mode.
		loadArguments();
		initView(view);
		return attachToSwipeBack(view);
	}

	private void setupCategorySwitcher(
			final Context context,
			TextSwitcher categorySwitcher) {

		// The factory has to be set before the switcher's first setText, since the switcher builds
		// its two text views from it.
		categorySwitcher.setFactory(
				new ViewSwitcher.ViewFactory() {
					@Override
					public View makeView() {
						return LayoutInflater.from(context).inflate(R.layout.textview_dialog_event, null);
					}
				}
		);
		Animation in = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
		Animation out = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
		categorySwitcher.setInAnimation(in);
		categorySwitcher.setOutAnimation(out);
	}
}
