/*
 * A plain field holder for a prayer-time lookup result, including a list of string-keyed time
 * maps, a qibla direction and an address.
 */
package com.galvinex.solat.home.entity;

import java.util.HashMap;
import java.util.List;

import unnamed.SimpleAddress;

public class PrayTimeResultData {
	public int status;
	public String searchKey;
	public String location;
	public String source;
	public List<HashMap<String, String>> solatTimesList;
	public float qiblaDirection;
	public SimpleAddress address;
}
