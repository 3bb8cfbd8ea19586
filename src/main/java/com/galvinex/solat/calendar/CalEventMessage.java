package com.galvinex.solat.calendar;

/**
 * Posted on the event bus when an event is added (1), edited (2) or deleted (3).
 */
public class CalEventMessage {

	public final int mode;
	public final CalEvent event;

	public CalEventMessage(int mode, CalEvent event) {
		this.mode = mode;
		this.event = event;
	}
}
