/*
 * Shows an edit screen for one calendar event and writes the result back to storage. createArgs
 * packs either just a date (for an event with no AAId) or the whole event, and onCreateView must
 * call loadArguments before initView because initView reads the event and mode it sets. initView
 * fills the fields and wires the date picker, the category cycling and the delete button. The done
 * menu item copies title and notes into the event, inserts or updates it, posts a CalEventChange
 * on the default EventBus, returns the event as the fragment result and finishes the host
 * activity. Delete follows the same notify, result and finish path.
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
import com.galvinex.solat.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.greenrobot.eventbus.EventBus;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.CalEventUpdater;
import unnamed.DateFormatter;

public class EventEditFragment extends BaseFragment {
  private TextView titleView;
  private TextView dateView;
  private TextSwitcher categorySwitcher;
  private TextView notesView;
  private View deleteButton;
  // 1 = new event, 2 = editing a saved event, 3 = deleted
  private int mode;
  private CalEvent event;

  /**
   * An event that exists but has no AAId is passed as its date alone, and any other event is
   * serialized whole. A null event also takes the serializable branch, storing null under "event",
   * so loadArguments then builds a new event whose date is the missing "date" string, which is
   * null.
   */
  public static Bundle createArgs(CalEvent event) {
    new StringBuilder().append("CalCalendar: setArgs:").append(event == null ? -1L : event.serializableId);
    final Bundle args = new Bundle();
    if (event != null && event.getAAId() == null) {
      args.putString("date", event.getDate());
    } else {
      args.putSerializable("event", event);
    }
    return args;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_add_event, container, false);
    loadArguments();
    initView(root);
    return root;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.done) {
      Bundle bundle = new Bundle();
      event.eventTitle = titleView.getText().toString();
      event.subtitle = notesView.getText().toString();
      bundle.putSerializable("event", event);

      // save now
      if (mode == 1) {
        Analytics.logEvent(getContext(), "HijiriCalendarAddEvent");
        event.save();
      } else {
        Analytics.logEvent(getContext(), "HijiriCalendarEditEvent");
        new CalEventUpdater().update(event);
      }

      // Listeners get the mode with the event, so they can tell an add (1) from an edit (2).
      EventBus.getDefault().post(new CalEventChange(mode, event));
      setFramgentResult(Activity.RESULT_OK, bundle);
      getHostActivity().finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void initView(View root) {
    final Context context = getHostActivity();
    titleView = root.findViewById(R.id.dialog_event_title);
    dateView = root.findViewById(R.id.dialog_event_date);
    notesView = root.findViewById(R.id.dialog_event_notes);
    categorySwitcher = root.findViewById(R.id.dialog_event_category);
    deleteButton = root.findViewById(R.id.dialog_event_delete);

    setupSwitcher(context, categorySwitcher);

    // The picker always opens on today's date, not on the event's current date. The chosen date is
    // written to both the event and the label, so the done handler saves it.
    root.findViewById(R.id.dialog_event_date_group).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CalendarDay calendarDay = CalendarDay.today();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            String date = DateFormatter.format(year, month, dayOfMonth);
            log("get date:" + date);
            event.setDate(date);
            dateView.setText(date);
          }
        }, calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
        dialog.show();
      }
    });


    // These setText calls must come after setupSwitcher, because a TextSwitcher needs its factory
    // to have created its child views before it can show text.
    categorySwitcher.setText(event.getCategoryLabel(context));
    dateView.setText(event.getDate());
    notesView.setText(event.subtitle);
    titleView.setText(event.eventTitle);

    root.findViewById(R.id.dialog_event_category_group).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap moves the event to its next category and shows the new label with the
        // switcher's slide animation.
        event.nextCategory();
        categorySwitcher.setText(event.getCategoryLabel(context));
      }
    });

    // A new event has no stored row, so the delete button is hidden rather than wired.
    if (mode == 1) {
      deleteButton.setVisibility(View.GONE);
    } else {
      deleteButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Analytics.logEvent(getContext(), "HijiriCalendarDeleteEvent");
          // The row is removed by matching the Id column against serializableId. Mode becomes 3
          // before posting, so listeners and the result both report a deletion.
          new Delete().from(CalEvent.class).where("Id = ?", event.serializableId).execute();
          mode = 3;
          EventBus.getDefault().post(new CalEventChange(mode, event));
          Bundle bundle = new Bundle();
          bundle.putSerializable("event", event);
          setFramgentResult(Activity.RESULT_OK, bundle);
          getHostActivity().finish();
        }
      });
    }

  }

  /**
   * The switcher calls the factory for each child view it needs, and every child is inflated from
   * textview_dialog_event. Text comes in from the left and leaves to the right.
   */
  private void setupSwitcher(final Context context, TextSwitcher switcher) {
    switcher.setFactory(new ViewSwitcher.ViewFactory() {
      @Override
      public View makeView() {
        View v = LayoutInflater.from(context).inflate(R.layout.textview_dialog_event, null);
        return v;
      }
    });
    Animation in = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
    Animation out = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);

    // set the animation type of textSwitcher
    switcher.setInAnimation(in);
    switcher.setOutAnimation(out);
  }

  /**
   * getArguments is expected to be the Bundle built by createArgs. A date-only bundle or an event
   * without an AAId means a new event (mode 1). An event with an AAId has restoreId called with
   * its serializableId and is edited as mode 2.
   */
  private void loadArguments() {
    Bundle args = getArguments();
    event = (CalEvent) args.getSerializable("event");
    if (event == null) {
      mode = 1;
      String date = args.getString("date");
      event = new CalEvent();
      event.setDate(date);
    } else {
      if (event.getAAId() == null) {
        mode = 1;
      } else {
        log("CalCalendar: getArgs:" + event.serializableId);
        event.restoreId(event.serializableId);
        mode = 2;
      }
    }
    log(event.getAAId() + ", " + event.serializableId + ", " + event.eventTitle);
  }

  @Override
  public int getMenuId() {
    return R.menu.cal_add_menu;
  }

}
