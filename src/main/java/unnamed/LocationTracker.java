/*
 * Follows the device location from the network provider and from places picked by hand that arrive
 * on EventBus, keeps the last location in GeneralStorage and decides when a subclass must look up
 * an address. Each new fix goes through onLocationChanged, which posts a LocationHolder, runs
 * onChangeLocation and only then stores the fix, so that onChangeLocation can still compare it
 * with the previous one. onCreate must run first to register for LocationSelectedEvent; onDestroy
 * unregisters and removes updates. The static *Default helpers fill an omitted callback with a
 * no-op singleton before calling the real method.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.galvinex.solat.parytime.PrayTimeSchedule;
import com.galvinex.solat.storage.GeneralStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class LocationTracker {
	private final Context context;
	private final LocationManager locationManager;
	private final GeneralStorage storage;
	/**
	 * A single listener instance is kept so stop and onDestroy can pass that same object to
	 * removeUpdates.
	 */
	private final LocationListener locationListener;
	private boolean addressEnabled;
	private boolean pendingUpdate;

	public LocationTracker(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		// getSystemService may return null, so every later use of locationManager checks for null
		// first.
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.storage = new GeneralStorage(context);
		this.locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				Intrinsics.checkNotNullParameter(location, "location");
				// Fixes from the provider never request a reload of the prayer times; mask 4 swaps
				// in the no-op finish callback.
				onLocationChangedDefault(LocationTracker.this, location, false, null, 4, null);
			}
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				Intrinsics.checkNotNullParameter(provider, "provider");
				Intrinsics.checkNotNullParameter(extras, "extras");
			}
			@Override
			public void onProviderEnabled(String provider) {
				Intrinsics.checkNotNullParameter(provider, "provider");
			}
			@Override
			public void onProviderDisabled(String provider) {
				Intrinsics.checkNotNullParameter(provider, "provider");
			}
		};
	}

	/**
	 * True only for null or length zero; a string of spaces such as " " counts as not blank.
	 */
	private boolean isBlank(String text) {
		if (text != null) {
			CharSequence charSequence = text;
			if (charSequence.length() != 0) {
				return false;
			}
		}
		return true;
	}

	public final Context getContext() {
		return this.context;
	}

	public final GeneralStorage getStorage() {
		return this.storage;
	}

	public void onCreate() {
		log("onCreate");
		// The registration lets onLocationSelected receive events, so it is removed again in
		// onDestroy.
		EventBus.getDefault().register(this);
		// Until an address has been resolved, each creation retries the lookup from the stored
		// last location, with mask 2 giving a no-op callback; with no stored location nothing
		// happens.
		if (!this.storage.isAddressLocated()) {
			log("on create address not located");
			Location location = this.storage.getLastKnownLocation();
			if (location != null) {
				lookForAddressDefault(this, location, null, 2, null);
			}
		}
	}

	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		LocationManager locationManager = this.locationManager;
		if (locationManager != null) {
			locationManager.removeUpdates(this.locationListener);
		}
	}

	/**
	 * Stops following location; the tracker stays registered for hand-picked places.
	 */
	public final void stop() {
		if (this.locationManager != null) {
			this.locationManager.removeUpdates(this.locationListener);
		}
	}

	public boolean isAddressEnabled() {
		return this.addressEnabled;
	}

	public void setAddressEnabled(boolean enabled) {
		this.addressEnabled = enabled;
	}

	public final void startLocationUpdates(Function0<Unit> finishCallback) {
		Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
		// checkSelfPermission returns 0 when a permission is granted, so updates start if either
		// the fine or the coarse permission is held; if neither is, the callback fires at once so
		// callers are not left waiting.
		if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
			finishCallback.invoke();
			return;
		}
		LocationManager locationManager = this.locationManager;
		if (locationManager != null) {
			// A minimum time of 0 and a minimum distance of 0.0 ask for every update the network
			// provider produces.
			locationManager.requestLocationUpdates("network", 0, 0.0f, this.locationListener);
		}
		LocationManager locationManager2 = this.locationManager;
		// A cached fix is processed right away and takes over the finish callback; without one,
		// the callback is invoked here instead.
		Location location = locationManager2 != null ? locationManager2.getLastKnownLocation("network") : null;
		if (location != null) {
			log("last known location:" + location.getLatitude() + "," + location.getLongitude());
			onLocationChanged(location, false, finishCallback);
			return;
		}
		finishCallback.invoke();
	}

	public final void log(String msg) {
		Intrinsics.checkNotNullParameter(msg, "msg");
		Logger2.debug(getClass().getSimpleName(), msg);
	}

	public final void onLocationChanged(Location location, boolean needLoadTimes, Function0<Unit> finishCallback) {
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
		log("on location changed: " + location.getLatitude() + ", " + location.getLongitude());
		// A failure while posting is printed and swallowed so the location is still handled and
		// stored.
		try {
			EventBus.getDefault().post(new LocationHolder(location));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// onChangeLocation reads the stored previous location, so storing the new one must come
		// after it.
		onChangeLocation(location, needLoadTimes, finishCallback);
		this.storage.setLastKnownLocation(location, needLoadTimes);
	}

	protected abstract boolean shouldNotifyAddress();

	protected abstract void resetAddress();

	protected abstract void lookForAddress(Location location, Function0<Unit> finishCallback);

	public final void onChangeLocation(Location location, boolean prayNeedReload, Function0<Unit> finishCallback) {
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(finishCallback, "finishCallback");
		boolean autoLocation = this.storage.getAutomatic();
		log("onChangeLocation:" + prayNeedReload + "," + autoLocation + "," + isAddressEnabled() + "," + this.pendingUpdate);
		Location location2 = this.storage.getLastKnownLocation();
		// Manual mode starts a lookup when a reload was requested. In manual mode with prayer
		// times present and no reload, no branch runs and finishCallback is not invoked by this
		// method.
		if (prayNeedReload && !autoLocation) {
			lookForAddress(location, finishCallback);
		}
		// With no next prayer time a lookup runs in either mode, before the automatic-mode
		// distance check is considered.
		if (PrayTimeSchedule.query.getNextPrayTime() == null) {
			log("no pray time found!");
			lookForAddress(location, finishCallback);
		} else if (autoLocation) {
			if (location2 != null) {
				double location_distances = GeoUtils.distanceBetween(location.getLatitude(), location.getLongitude(), location2.getLatitude(), location2.getLongitude());
				log("distance: " + location_distances);
				// A move of 7200 from the stored fix clears the address and looks it up again; a
				// move of 1200 keeps the address and only invokes the callback.
				if (location_distances > 5000.0d) {
					log("location change > 5000");
					resetAddress();
					lookForAddress(location, finishCallback);
				} else {
					log("location change <= 5000");
					finishCallback.invoke();
				}
			} else {
				log("previous location is null");
				lookForAddress(location, finishCallback);
			}
			// The subclass is notified with the country, state and zone already in storage; each
			// must be non-null, or the checks that follow throw. Mask 4 supplies the no-op
			// callback.
			if (isAddressEnabled() && shouldNotifyAddress()) {
				log("need notify when address loaded");
				String country = this.storage.getCountry();
				Intrinsics.checkNotNullExpressionValue(country, "mGeneralStorage.country");
				String state = this.storage.getLastKnownState();
				Intrinsics.checkNotNullExpressionValue(state, "mGeneralStorage.lastKnownState");
				String zone = this.storage.getLastKnownZone();
				Intrinsics.checkNotNullExpressionValue(zone, "mGeneralStorage.lastKnownZone");
				onAddressLoadedDefault(this, new SimpleAddress(country, state, zone), location, null, 4, null);
			}
		}
	}

	@Subscribe
	public void onLocationSelected(LocationSelectedEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		// A place picked by hand is processed with needLoadTimes true, which in manual mode
		// triggers an address lookup and is passed on when the location is stored.
		onLocationChangedDefault(this, event.getLocation(), true, null, 4, null);
	}

	/**
	 * Bit 4 of mask marks the third argument, the callback, as omitted, so the no-op
	 * DefaultLocationCallback is used; any non-null marker throws.
	 */
	public static void onLocationChangedDefault(LocationTracker locationTracker, Location location, boolean needLoadTimes, Function0<Unit> callback, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onLocationChanged");
		}
		if ((mask & 4) != 0) {
			callback = DefaultLocationCallback.INSTANCE;
		}
		locationTracker.onLocationChanged(location, needLoadTimes, callback);
	}

	/**
	 * Here the callback is the first argument, so it is marked by bit 1 of mask.
	 */
	public static void startLocationUpdatesDefault(LocationTracker locationTracker, Function0<Unit> callback, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startLocationUpdates");
		}
		if ((mask & 1) != 0) {
			callback = DefaultStartCallback.INSTANCE;
		}
		locationTracker.startLocationUpdates(callback);
	}

	/**
	 * The callback is the second argument, so it is marked by bit 2; location is always passed
	 * through.
	 */
	public static void lookForAddressDefault(LocationTracker locationTracker, Location location, Function0<Unit> callback, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: lookForAddress");
		}
		if ((mask & 2) != 0) {
			callback = DefaultLookupCallback.INSTANCE;
		}
		locationTracker.lookForAddress(location, callback);
	}

	/**
	 * The address is marked as located first; then the country is stored only when non-blank, so
	 * an empty country keeps the previous one, while state and zone are always overwritten, even
	 * when empty.
	 */
	protected final void setAddress(SimpleAddress address) {
		Intrinsics.checkNotNullParameter(address, "address");
		this.storage.setAddressLocated(true);
		String country = address.getCountry();
		String state = address.getState();
		String zone = address.getZone();
		if (!isBlank(country)) {
			this.storage.setCountry(country);
		}
		this.storage.setAddressInfo(state, zone);
		// Subscribers receive the address only after storage has been updated.
		EventBus.getDefault().post(new AddressHolder(address));
	}

	protected abstract void onAddressLoaded(SimpleAddress address, Location location, Function0<Unit> callback);

	/**
	 * The callback is the third argument, marked by bit 4, as in the call from onChangeLocation
	 * that passes mask 4.
	 */
	public static void onAddressLoadedDefault(LocationTracker locationTracker, SimpleAddress simpleAddress, Location location, Function0<Unit> callback, int mask, Object marker) {
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAddressLoaded");
		}
		if ((mask & 4) != 0) {
			callback = DefaultAddressCallback.INSTANCE;
		}
		locationTracker.onAddressLoaded(simpleAddress, location, callback);
	}
}
