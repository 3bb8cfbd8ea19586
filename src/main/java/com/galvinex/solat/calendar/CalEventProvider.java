/*
 * Loads every stored event ordered by the Date column, whose yyyy-MM-dd text sorts in date order.
 */
package com.galvinex.solat.calendar;

import android.content.Context;

import com.activeandroid.query.Select;

import java.util.List;

/**
 * The stored calendar events.
 */
public class CalEventProvider {

	public static List<CalEvent> getEvents() {
		List<CalEvent> events = new Select().from(CalEvent.class).orderBy("Date").execute();
		for (CalEvent event : events) {
			// Copies the row id so it comes back after serialization.
			event.serializableId = event.getAAId();
		}
		return events;
	}

	public static List<CalEvent> getAllEvents(Context context) {
		return getEvents();
	}
}
