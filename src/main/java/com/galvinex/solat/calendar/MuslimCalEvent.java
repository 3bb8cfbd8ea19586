package com.galvinex.solat.calendar;

/**
 * A Muslim special day shown among the events; mode names the day for CalendarUtils.openSpecialDay.
 */
public class MuslimCalEvent extends CalEvent {

	public String mode;
}
