package com.galvinex.solat.common.entity;

/**
 * Posted when prayer times could not be loaded: the answer held no days, or no location came in
 * time.
 */
public class PrayTimeLoadingFailedEvent {
}
