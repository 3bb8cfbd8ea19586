package com.galvinex.solat;

/**
 * Another name for unnamed.Analytics.
 */
public class Analytics extends unnamed.Analytics {
}
