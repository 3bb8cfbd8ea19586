/*
 * Lets the user pick a place from an autocomplete list and stores it as the current address. It
 * then either closes the host activity or, when opened from onboarding, shows a loading dialog
 * until a PrayTimeList event closes it. The fragment registers with EventBus in onCreateView and
 * unregisters in onDestroyView, so the subscriber runs only while the view exists. Launcher starts
 * it with a "from" argument that picks between the two endings.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.galvinex.praytime.R;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.storage.GeneralStorage;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class PlaceInputFragment extends BaseFragment {
    /**
     * Single Launcher instance; the marker constructor only delegates to the private one.
     */
    public static final Launcher launcher = new Launcher(null);
    private static final int FROM_MAIN = 1;
    private static final int FROM_ONBOARDING = 2;
    private int from = FROM_ONBOARDING;
    private ProgressDialog loadingDialog;
    private boolean selectionLocked;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final int getFromMain() {
        return FROM_MAIN;
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Bundle arguments = this.getArguments();
        // A fragment created without arguments is treated as opened from main. One with arguments
        // but no "from" key is treated as onboarding.
        this.from = arguments != null ? arguments.getInt("from", FROM_ONBOARDING) : FROM_MAIN;
        return inflater.inflate(R.layout.fragment_place_input, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this._$_clearFindViewByIdCache();
    }

    @Subscribe
    public final void onStateZoneSelect(PrayTimeList event) {
        // loadingDialog is set only on the onboarding path; on the main path it is null and only
        // the activity is finished.
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        Activity activity = getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Runs on each autocomplete tap. Unless selectionLocked is set, it turns off automatic
     * location, saves the place's address and posts its Location. The dialog or finish step below
     * runs either way, even when the adapter returns no place.
     */
    private static final void onPlaceSelected(MapboxAutoCompleteAdapter adapter, PlaceInputFragment fragment, AdapterView parent, View view, int position, long id) {
        PlaceInfo location = adapter.getPlace(position);
        if (!fragment.selectionLocked) {
            GeneralStorage generalStorage = new GeneralStorage(fragment.getContext());
            generalStorage.setAutomatic(false);
            if (location != null) {
                Location loc = location.getLocation();
                fragment.saveAddress(new SimpleAddress(location.getCountry(), location.getState(), location.getZone()));
                // Posted after saveAddress, so subscribers get AddressHolder before
                // LocationSelectedEvent.
                EventBus.getDefault().post(new LocationSelectedEvent(loc));
                Analytics.Companion tracker = Analytics.Companion;
                Context context = fragment.getContext();
                tracker.logEvent(context, "LocationSelected");
            }
        }

        // Onboarding keeps the screen open behind a cancelable, indeterminate dialog that
        // onStateZoneSelect dismisses; other origins finish at once.
        if (fragment.from == FROM_ONBOARDING) {
            fragment.loadingDialog = ProgressDialog.show(fragment.getContext(), "", fragment.getString(R.string.loading), true, true);
        } else {
            Activity activity = fragment.getHostActivity();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = this.getContext();
        MapboxAutoCompleteAdapter adapter = new MapboxAutoCompleteAdapter(context, R.layout.autocomplete_list_text);
        AutoCompleteTextView autoCompleteTextView = view.findViewById(R.id.autoPlaceTv);
        // Suggestions appear only after three typed characters.
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setOnItemClickListener((parent, iview, position, id) -> onPlaceSelected(adapter, this, parent, iview, position, id));
    }

    /**
     * Marks the address as located and stores country, state and zone with nulls replaced by empty
     * strings. It then posts an AddressHolder that carries the original address, nulls included.
     */
    protected final void saveAddress(SimpleAddress address) {
        mGeneralStorage.setAddressLocated(true);
        String country = address.getCountry();
        if (country == null) {
            country = "";
        }

        String tLastKnownState = address.getState();
        if (tLastKnownState == null) {
            tLastKnownState = "";
        }

        String tLastKnownZone = address.getZone();
        String zone = tLastKnownZone;
        if (tLastKnownZone == null) {
            zone = "";
        }
        tLastKnownZone = zone;
        // These logs compare the new values with those still stored, so they must run before the
        // setters below.
        log("address:" + tLastKnownState + ", " + tLastKnownZone);
        log("address before:" + mGeneralStorage.getLastKnownState() + ", " + mGeneralStorage.getLastKnownZone());
        log("on address loaded. trying request");
        mGeneralStorage.setCountry(country);
        mGeneralStorage.setAddressInfo(tLastKnownState, tLastKnownZone);
        // Posted only after storage is updated, so subscribers that read storage see the new
        // address.
        EventBus.getDefault().post(new AddressHolder(address));
    }

    public static final class Launcher {
        private Launcher() {
        }
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * The default origin is FROM_MAIN (1), not the onboarding default used inside the
         * fragment.
         */
        public final int getDefaultFrom() {
            return PlaceInputFragment.getFromMain();
        }
        public final void launch(Context context, int from) {
            Bundle bundle = new Bundle();
            bundle.putInt("from", from);
            // The origin travels as the "from" Bundle int that onCreateView reads.
            Navigator.INSTANCE.startFragment(context, PlaceInputFragment.class, bundle);
        }
        // Uses the default origin when bit 2 of the mask is set.
        public static void launch(PlaceInputFragment.Launcher launcher, Context context, int from, int mask, Object unused) {
            // For example, mask 3 replaces from with 1 (FROM_MAIN), while mask 1 keeps the
            // caller's value; the last argument is ignored.
            if ((mask & 2) != 0) {
                from = launcher.getDefaultFrom();
            }
            launcher.launch(context, from);
        }
    }
}
