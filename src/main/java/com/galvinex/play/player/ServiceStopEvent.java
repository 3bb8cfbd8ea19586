package com.galvinex.play.player;

/**
 * Posted on the default event bus when the playback service is to be stopped; a bound screen then
 * unbinds and stops it.
 */
public class ServiceStopEvent {
}
