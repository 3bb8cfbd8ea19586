package com.galvinex.solat.calendar;

import android.content.Context;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.galvinex.solat.R;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A calendar event the user keeps on a day. The date is stored as "yyyy-MM-dd". The row id lives in
 * Model, which is not serialized, so serializableId carries it when the event is passed between
 * screens.
 */
@Table(name = "CalEvent")
public class CalEvent extends Model implements Serializable, Comparable<CalEvent> {

	@Column(name = "Title")
	public String eventTitle;

	@Column(name = "Subtitle")
	public String subtitle;

	@Column(name = "Date")
	private String date;

	// 0: event, 1: special
	@Column(name = "Category")
	public int category;

	public long serializableId;

	public CalEvent() {
	}

	public CalEvent(Date date) {
		this.date = format().format(date);
	}

	private static SimpleDateFormat format() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	}

	public String getDateString() {
		return date;
	}

	public void setDateString(String date) {
		this.date = date;
	}

	public Date getDate() {
		try {
			return format().parse(date);
		} catch (ParseException e) {
			return new Date();
		}
	}

	/** year*100 + zero-based month, as Calendar.MONTH and CalendarDay.getMonth give it. */
	public int getMonthKey() {
		return Integer.parseInt(date.substring(0, 4)) * 100 + Integer.parseInt(date.substring(5, 7)) - 1;
	}

	public String getCategoryName(Context context) {
		return context.getString(category == 0 ? R.string.category_event : R.string.category_special);
	}

	public void nextCategory() {
		category = (category + 1) % 2;
	}

	public void copyFrom(CalEvent event) {
		eventTitle = event.eventTitle;
		subtitle = event.subtitle;
		date = event.date;
		category = event.category;
	}

	public void restoreId(long id) {
		mId = id;
	}

	@Override
	public Long save() {
		Long id = super.save();
		serializableId = id;
		return id;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		if (serializableId != 0) {
			restoreId(serializableId);
		}
	}

	/** By date, then by id, so that two events of one day both stay in a TreeSet. */
	@Override
	public int compareTo(CalEvent other) {
		int result = String.valueOf(date).compareTo(String.valueOf(other.date));
		if (result == 0) {
			result = Long.compare(serializableId, other.serializableId);
		}
		if (result == 0) {
			result = String.valueOf(eventTitle).compareTo(String.valueOf(other.eventTitle));
		}
		return result;
	}
}
