/*
 * Robolectric tests of the Hijri calendar at a fixed screen size. openCalendar opens the host
 * activity for the calendar fragment and startNext builds whichever activity was started last and
 * lets queued main-thread work run; each screen change goes through startNext. collect and texts
 * walk the view tree to read the visible text, so assertions check what the user would see. The
 * first test adds an event by tapping day 15; the second moves a saved event into next month and
 * checks it leaves this month's list.
 */
package com.galvinex.solat.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.galvinex.solat.R;

import galvinex.com.common.base.BaseTerminalActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HijriCalendarFragment;

/**
 * Tapping a day of the Hijri calendar opens the event editor; the saved event is then listed under
 * the month, and again when the calendar is opened anew.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HijriCalendarTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Activity openCalendar() {
		// The intent is only recorded by Robolectric; startNext actually builds the activity.
		BaseTerminalActivity.open(app, HijriCalendarFragment.class, null, 0);
		return startNext();
	}

	private Activity startNext() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull(intent);
		// setup() takes the activity through create, start and resume, and idling then runs work
		// the fragment posted to the main thread.
		Activity activity = Robolectric.buildActivity(BaseTerminalActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static void collect(View view, Class<?> type, List<View> found) {
		// isShown skips views that are hidden or inside hidden parents.
		if (type.isInstance(view) && view.isShown()) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	private static List<String> texts(View root) {
		List<View> views = new ArrayList<>();
		collect(root, TextView.class, views);
		List<String> texts = new ArrayList<>();
		for (View view : views) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}

	@Test
	public void addedEventIsListed() {
		Activity calendar = openCalendar();
		View calendarView = calendar.findViewById(R.id.calendar_cal);
		List<View> days = new ArrayList<>();
		collect(calendarView, CheckedTextView.class, days);
		View day15 = null;
		for (View day : days) {
			// The month pager keeps the months on either side beside the shown one.
			if (((TextView) day).getText().toString().startsWith("15\n")
					&& day.getGlobalVisibleRect(new Rect())) {
				day15 = day;
			}
		}
		assertNotNull(day15);
		day15.performClick();

		Activity editor = startNext();
		TextView date = editor.findViewById(R.id.dialog_event_date);
		// The editor opens with the tapped day as its date.
		assertTrue(date.getText().toString().endsWith("-15"));
		((TextView) editor.findViewById(R.id.dialog_event_title)).setText("Family visit");
		((TextView) editor.findViewById(R.id.dialog_event_notes)).setText("After Asr");
		// True means the done item was found and handled.
		assertTrue(shadowOf(editor).clickMenuItem(R.id.done));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(editor.isFinishing());

		// Runs work posted with a delay of up to 100 ms before the list is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		List<String> listed = texts(calendar.findViewById(R.id.calendar_event_list));
		assertTrue(listed.contains("Family visit"));
		assertTrue(listed.contains("After Asr"));

		// Exactly one event is stored, so saving did not create a duplicate.
		assertEquals(1, CalEventProvider.getEvents().size());
		Activity reopened = openCalendar();
		// A fresh calendar lists the event, so it was loaded from storage and not only shown in
		// the old screen.
		assertTrue(texts(reopened.findViewById(R.id.calendar_event_list)).contains("Family visit"));
	}

	@Test
	public void eventMovedToAnotherMonthLeavesThisMonth() {
		CalEvent event = new CalEvent(new Date());
		event.eventTitle = "Family visit";
		event.save();
		Activity calendar = openCalendar();
		View list = calendar.findViewById(R.id.calendar_event_list);
		// The event is dated today, so it falls in the month shown first.
		assertTrue(texts(list).contains("Family visit"));
		((ViewGroup) list).getChildAt(0).performClick();

		Activity editor = startNext();
		editor.findViewById(R.id.dialog_event_date_group).performClick();
		Calendar next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate takes a 0-based month, like Calendar.MONTH; in December, add rolls into
		// January of the next year.
		picker.updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(editor).clickMenuItem(R.id.done));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The same list view is read again after the editor closes.
		assertFalse(texts(list).contains("Family visit"));
	}
}
