/*
 * Runs the settings screen: it shows stored preferences in switches and labels and writes the
 * user's changes back to mGeneralStorage. onCreateView loads the label arrays, starts a
 * PrayTimeLoader and registers on the default EventBus. onViewCreated hides the test rows, binds
 * click listeners, fills in stored values and attaches the switch listener last. Turning automatic
 * location on checks the location permission, then has the loader refresh, and the resulting
 * PrayTimeList, AddressHolder or failure event updates the method and zone labels or shows an
 * error dialog. Views are looked up through an ID-keyed cache that lives as long as one view
 * hierarchy.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.activeandroid.query.Delete;
import com.galvinex.solat.calendar.CalEvent;
import com.galvinex.solat.common.entity.PrayTimeLoadingFailedEvent;
import com.galvinex.solat.common.fragment.BaseFragment;
import com.galvinex.solat.parytime.service.ServiceBinderHelper;
import com.galvinex.solat.storage.GeneralStorage;

import galvinex.com.mplus.MplusService;
import galvinex.com.mplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends BaseFragment {
    /**
     * Filled from resources in onCreateView. bindSettings indexes languages by the stored language
     * and sources at position 0, so these must be set before onViewCreated runs.
     */
    public String[] themes;
    public String[] languages;
    public String[] sources;
    public String[] langNames;

    /**
     * Created in onCreateView and destroyed in onDestroyView, so its lifetime matches the view;
     * callers check it for null.
     */
    private PrayTimeLoader locationService;

    /**
     * Maps resource IDs to views found in the current root and keeps insertion order; emptied in
     * onDestroyView so views from a destroyed layout are not returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * onRequestPermissionsResult ignores results whose request code differs from this one.
     */
    private final int permissionRequestCode = 1;

    /**
     * Fixed when the fragment is built; true only when DateUtils3.getLanguageCode returns "id",
     * and then the language dialog uses another list and list positions are remapped by
     * toDisplayLang and toStoredLang.
     */
    private final boolean langIdMode = "id".equals(DateUtils3.getLanguageCode());

    /**
     * The stored Hijri adjustment is used directly as an index here, so stored values 0 to 4 show
     * as -2 to +2; for example, stored 2 shows "0".
     */
    private final String[] hijriLabels = new String[]{"-2", "-1", "0", "+1", "+2"};

    /**
     * One listener shared by all switches. It first logs "entryName:state", such as
     * "setting_news_hub_cb:true", and it also fires for setChecked calls made after
     * bindSwitchListeners.
     */
    private final CompoundButton.OnCheckedChangeListener switchListener = (compoundButton, on) -> {
        report(getResources().getResourceEntryName(compoundButton.getId()) + ":" + on);
        switch (compoundButton.getId()) {
            case R.id.setting_auto_switch:
                onAutomaticToggled(on);
                break;
            case R.id.setting_news_push_cb:
                // Push type 1 is the same key bindSettings reads with isPushEnable(1) for this
                // switch; the Quran switch uses 2.
                onPushToggled(1, on);
                break;
            case R.id.setting_notification_switch: {
                // The service is started so it runs apart from this binding, then bound with no
                // flags only to reach its binder; the storage write and foreground change happen
                // later, when the connection arrives.
                Intent intent = new Intent(getContext(), MplusService.class);
                getContext().startService(intent);
                getContext().bindService(intent, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                        try {
                            mGeneralStorage.setNotificationEnabled(on);
                            ServiceBinderHelper.from(iBinder).setForeground(on);
                            // Unbinds inside the callback so each toggle holds the connection for
                            // one use only.
                            getContext().unbindService(this);
                        } catch (Throwable thrown) {
                            // sneakyThrow never returns; its RuntimeException return type only
                            // lets this line be written as a throw.
                            throw sneakyThrow(thrown);
                        }
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {}

                    // Rethrows without wrapping, so remote failures surface unchanged.
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }, 0);
                break;
            }
            case R.id.setting_quran_last_read_cb:
                onJumpToLastRead(on);
                break;
            case R.id.setting_quran_push_cb:
                onPushToggled(2, on);
                break;
            case R.id.setting_news_hub_cb:
                mGeneralStorage.setNewsHubEnable(on);
                break;
            // The enter-ad switch reaches this branch. It is only logged by report and changes no
            // setting here.
            default:
                break;
        }
    };

    private final View.OnClickListener clickListener = view -> {
        report(getResources().getResourceEntryName(view.getId()));

        switch (view.getId()) {
            case R.id.setting_adjustment_btn:
                showAdjustmentDialog();
                break;
            case R.id.setting_clear_data:
                clearCalEvents();
                break;
            case R.id.setting_language_btn:
                showLanguageDialog();
                break;
            case R.id.setting_method_view:
                openLocationSettings();
                break;
            case R.id.setting_news_source_btn:
                onNewsSourceClicked();
                break;
            // Reads the current activity's intent before finishing it, then starts that intent
            // again, which recreates the screen; getActivity is read again before each step and
            // each result is null-checked.
            case R.id.setting_test_restart_btn: {
                Activity current = getActivity();
                Intent intent = current != null ? current.getIntent() : null;
                Activity finishing = getActivity();
                if (finishing != null) {
                    finishing.finish();
                }
                Activity starter = getActivity();
                if (starter != null) {
                    starter.startActivity(intent);
                }
                break;
            }
            case R.id.setting_zone_view:
                onLocationRowClicked();
                break;
            default:
                break;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log("onCreateView");
        setThemes(getResources().getStringArray(R.array.themes));
        setLanguages(getResources().getStringArray(R.array.languages));
        setSources(getResources().getStringArray(R.array.sources));
        setLangNames(getResources().getStringArray(R.array.lang));

        initLocationService();
        // Paired with unregister in onDestroyView, so each view lifetime registers this fragment
        // once.
        EventBus.getDefault().register(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(2131493086, container, false);
    }

    private void initLocationService() {
        locationService = new PrayTimeLoader(getContext());
        // The loader's onCreate is called by hand here and its onDestroy in onDestroyView;
        // resetRetry is also called before each refresh in updateAutoLocation.
        locationService.onCreate();
        locationService.resetRetry();
    }

    private void clearCalEvents() {
        // Removes every CalEvent row in one ActiveAndroid delete query.
        new Delete().from(CalEvent.class).execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        hideTestViews();
        initView();
        bindSettings();
        // Listeners are attached after bindSettings, so the setChecked calls that load stored
        // values neither write settings back nor log through report.
        bindSwitchListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (locationService != null) {
            locationService.onDestroy();
        }
        // The cached views belong to the destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view or looks it up in the fragment's root and caches it. It returns null
     * when there is no root or the ID is not in the layout, and a miss is not cached, so later
     * calls retry. Callers here cast and use the result directly, so they must run while the view
     * exists.
     */
    public View _$_findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            if (view == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Routes these rows and buttons to clickListener; IDs that have no case there are only logged.
     */
    private void initView() {
        ((Button) _$_findCachedViewById(R.id.setting_lock_ad_enable)).setOnClickListener(clickListener);
        ((Button) _$_findCachedViewById(R.id.setting_lock_ad_disable)).setOnClickListener(clickListener);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_method_view)).setOnClickListener(clickListener);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_zone_view)).setOnClickListener(clickListener);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_adjustment_btn)).setOnClickListener(clickListener);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_language_btn)).setOnClickListener(clickListener);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_clear_data)).setOnClickListener(clickListener);

        ((RelativeLayout) _$_findCachedViewById(R.id.setting_news_source_btn)).setOnClickListener(clickListener);

        ((RelativeLayout) _$_findCachedViewById(R.id.setting_premium_clear_btn)).setOnClickListener(clickListener);
    }

    /**
     * The rows stay in the layout as GONE, so initView can still find and bind the premium clear
     * row.
     */
    private void hideTestViews() {
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_test_group)).setVisibility(View.GONE);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_premium_clear_btn)).setVisibility(View.GONE);
        ((LinearLayout) _$_findCachedViewById(R.id.setting_test_disable_lock_ad)).setVisibility(View.GONE);
        ((RelativeLayout) _$_findCachedViewById(R.id.setting_test_use_enter_ad)).setVisibility(View.GONE);
    }

    /**
     * No thread mode is given, so EventBus delivers this on the thread that posted the
     * PrayTimeList.
     */
    @Subscribe
    public final void onPrayTimeEvent(PrayTimeList event) {
        onPrayTimeUpdated();
    }

    /**
     * When automatic is on and fine location is not granted, it asks for the permission and
     * returns, and onRequestPermissionsResult continues the flow. Otherwise it shows the progress
     * bar, which onPrayTimeUpdated or showLoadFailedDialog dismisses, and refreshes the loader in
     * the requested mode.
     */
    private void updateAutoLocation(boolean automatic) {
        if (automatic) {
            FragmentActivity activity = getActivity();
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestLocationPermission();
                return;
            }
        }
        if (locationService != null) {
            log("service is not null");
            showProgressBar();
            locationService.resetRetry();
            locationService.refresh(automatic);
        } else {
            log("service is null");
        }
    }

    private void onAutomaticToggled(boolean on) {
        GeneralStorage storage = mGeneralStorage;
        if (storage != null) {
            // Stored first, so openLocationSettings below already sees automatic as off and opens
            // the helper instead of showing the toast.
            storage.setAutomatic(on);
        }
        if (on) {
            updateAutoLocation(on);
        } else {
            // Without a last known location, let the user pick one manually.
            if (!restoreLastLocation()) {
                openLocationSettings();
            } else {
                updateAutoLocation(on);
            }
        }
    }

    private void onPushToggled(int type, boolean on) {
        mGeneralStorage.setPushEnable(type, on);
    }

    /**
     * While automatic mode is on it shows a toast instead of opening the location picker.
     */
    public final void openLocationSettings() {
        if (mGeneralStorage.getAutomatic()) {
            Toast.makeText(getContext(), 2131820890, Toast.LENGTH_SHORT).show();
        } else {
            LocationSettingsHelper.open(getContext());
        }
    }

    /**
     * Repeats the automatic check and then calls openLocationSettings, so the result is the same
     * as calling it directly.
     */
    public final void onLocationRowClicked() {
        if (mGeneralStorage.getAutomatic()) {
            Toast.makeText(getContext(), 2131820890, Toast.LENGTH_SHORT).show();
        } else {
            openLocationSettings();
        }
    }

    public final void onNewsSourceClicked() {
    }

    /**
     * Returns false only when storage exists and both the last known state and zone are empty.
     * With null storage it returns true without touching the labels; otherwise it refreshes the
     * method and zone labels.
     */
    private boolean restoreLastLocation() {
        GeneralStorage storage = mGeneralStorage;
        if (storage != null) {
            if (storage.getLastKnownState().isEmpty() && storage.getLastKnownZone().isEmpty()) {
                return false;
            }
            setMethodText(mGeneralStorage.getMethod());
            updateZoneText(mGeneralStorage.getLastKnownState(),
                    mGeneralStorage.getLastKnownZone(),
                    mGeneralStorage.getCountry());
        }
        return true;
    }

    private void setMethodText(String method) {
        ((TextView) _$_findCachedViewById(R.id.setting_method_value)).setText(method);
    }

    /**
     * Runs after a state or zone is chosen; a null method is shown as an empty string.
     */
    @Subscribe
    public final void onStateZoneSelect(AddressHolder event) {
        GeneralStorage storage = mGeneralStorage;
        String method = storage != null ? storage.getMethod() : null;
        setMethodText(method == null ? "" : method);
        updateZoneText(
                mGeneralStorage.getLastKnownState(),
                mGeneralStorage.getLastKnownZone(),
                mGeneralStorage.getCountry());
    }

    /**
     * Compares the stored form of the picked position with the current setting; for an unchanged
     * choice it returns without dismissing. Otherwise it saves, posts LanguageChangedEvent and
     * restarts the activity the same way as the test restart button. For example, in "id" mode
     * position 1 is saved as 2, and the label shows getLanguages()[2].
     */
    private void onLanguagePicked(DialogInterface dialog, int which) {
        if (toStoredLang(which) == mGeneralStorage.getLang()) {
            return;
        }
        Analytics.logEventWithParam(getContext(), "ChangeLanguage", "by", "setting");
        int storedLang = toStoredLang(which);
        mGeneralStorage.setLang(storedLang);
        ((TextView) _$_findCachedViewById(R.id.setting_language)).setText(getLanguages()[storedLang]);
        EventBus.getDefault().post(new LanguageChangedEvent(storedLang));
        dialog.dismiss();

        Activity current = getActivity();
        Intent intent = current != null ? current.getIntent() : null;
        Activity finishing = getActivity();
        if (finishing != null) {
            finishing.finish();
        }
        Activity starter = getActivity();
        if (starter != null) {
            starter.startActivity(intent);
        }
    }

    /**
     * The list position is saved as the theme with no remapping and no check for an unchanged
     * choice; listeners of ThemeChangedEvent apply it.
     */
    private void onThemePicked(DialogInterface dialog, int which) {
        mGeneralStorage.setTheme(which);
        EventBus.getDefault().post(new ThemeChangedEvent(which));
        dialog.dismiss();
    }

    private void bindSwitchListeners() {
        ((Switch) _$_findCachedViewById(R.id.setting_auto_switch)).setOnCheckedChangeListener(switchListener);

        ((Switch) _$_findCachedViewById(R.id.setting_news_hub_cb)).setOnCheckedChangeListener(switchListener);
        ((Switch) _$_findCachedViewById(R.id.setting_news_push_cb)).setOnCheckedChangeListener(switchListener);
        ((Switch) _$_findCachedViewById(R.id.setting_quran_push_cb)).setOnCheckedChangeListener(switchListener);
        ((Switch) _$_findCachedViewById(R.id.setting_quran_last_read_cb)).setOnCheckedChangeListener(switchListener);

        ((Switch) _$_findCachedViewById(R.id.setting_enter_ad_switch)).setOnCheckedChangeListener(switchListener);
        ((Switch) _$_findCachedViewById(R.id.setting_notification_switch)).setOnCheckedChangeListener(switchListener);
    }

    /**
     * The language and adjustment labels index arrays with stored values, so those values must be
     * in range. The source label always shows the first entry. The theme row gets its own listener
     * here, so its clicks bypass clickListener and are not logged.
     */
    public final void bindSettings() {
        GeneralStorage storage = mGeneralStorage;
        ((Switch) _$_findCachedViewById(R.id.setting_auto_switch))
                .setChecked(storage != null ? storage.getAutomatic() : false);
        ((TextView) _$_findCachedViewById(R.id.setting_language)).setText(getLanguages()[mGeneralStorage.getLang()]);
        ((TextView) _$_findCachedViewById(R.id.setting_news_source)).setText(getSources()[0]);
        ((TextView) _$_findCachedViewById(R.id.setting_adjustment))
                .setText(hijriLabels[mGeneralStorage.getHijriAdjustment()]);

        ((Switch) _$_findCachedViewById(R.id.setting_news_hub_cb)).setChecked(mGeneralStorage.isNewsHubEnable());
        ((Switch) _$_findCachedViewById(R.id.setting_news_push_cb)).setChecked(mGeneralStorage.isPushEnable(1));
        ((Switch) _$_findCachedViewById(R.id.setting_quran_push_cb)).setChecked(mGeneralStorage.isPushEnable(2));
        ((Switch) _$_findCachedViewById(R.id.setting_quran_last_read_cb))
                .setChecked(mGeneralStorage.jumpToLastRead());
        ((Switch) _$_findCachedViewById(R.id.setting_notification_switch))
                .setChecked(mGeneralStorage.isNotificationEnabled());

        ((RelativeLayout) _$_findCachedViewById(R.id.btn_setting_theme)).setOnClickListener(view -> showThemeDialog());
    }

    private void showProgressBar() {
        log("show progress bar");
        showCancellableProgressBar();
    }

    /**
     * Called for each PrayTimeList event; it closes the progress dialog and reloads the labels
     * from storage.
     */
    private void onPrayTimeUpdated() {
        dismissProgressDialog();
        restoreLastLocation();
    }

    /**
     * The failure event may arrive off the main thread, so the dialog is posted to the UI thread;
     * it is dropped when the fragment has no activity.
     */
    @Subscribe
    public final void onPrayTimeFailedEvent(PrayTimeLoadingFailedEvent event) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::showLoadFailedDialog);
        }
    }

    private void showLoadFailedDialog() {
        dismissProgressDialog();
        new AlertDialog.Builder(getActivity())
                .setTitle(2131820940)
                .setMessage(2131820939)
                .setPositiveButton(2131821110, (dialog, which) ->
                        ((Switch) _$_findCachedViewById(R.id.setting_auto_switch)).setChecked(false))
                .show();
    }

    private void requestLocationPermission() {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != permissionRequestCode) return;
        // A canceled request delivers an empty result array, and that is treated the same as a
        // denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (locationService != null) {
                log("service is not null");
                showProgressBar();
                // Starts location updates with the loader before refreshing in automatic mode.
                LocationTracker.startLocationUpdatesDefault(locationService, null, 1, null);
                locationService.refresh(true);
            } else {
                log("service is null");
            }
        } else {
            ((Switch) _$_findCachedViewById(R.id.setting_auto_switch)).setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no last location, it checks the auto switch. If it was unchecked, the change fires
        // switchListener and onAutomaticToggled(true), which starts the permission and refresh
        // flow; a switch that is already checked notifies nothing.
        if (!restoreLastLocation()) {
            ((Switch) _$_findCachedViewById(R.id.setting_auto_switch)).setChecked(true);
        }
    }

    /**
     * In "id" mode stored 2 shows at position 1, while stored 1 also stays at 1; for example,
     * stored 2 maps to 1 and stored 0 to 0. Outside that mode values pass through unchanged.
     */
    public final int toDisplayLang(int lang) {
        return langIdMode && lang == 2 ? 1 : lang;
    }

    /**
     * The reverse of toDisplayLang: in "id" mode position 1 is saved as 2, and other positions are
     * kept.
     */
    public final int toStoredLang(int lang) {
        return langIdMode && lang == 1 ? 2 : lang;
    }

    /**
     * state and zone must be non-null. If both are empty, the country is shown. A zone containing
     * "kuala lumpur" or "singapore" in any case is shown alone. A nonempty zone that differs from
     * the state shows as "zone, state", or as the zone alone if the state is empty. Otherwise the
     * state is shown, for example when the zone equals the state or the zone is empty.
     */
    private void updateZoneText(String state, String zone, String country) {
        String zoneText;
        if (state.isEmpty() && zone.isEmpty()) {
            zoneText = country;
        } else if (zone.toLowerCase().contains("kuala lumpur") || zone.toLowerCase().contains("singapore")) {
            zoneText = zone;
        } else if (!zone.isEmpty() && !zone.equals(state)) {
            zoneText = zone + (state.isEmpty() ? "" : ", " + state);
        } else {
            zoneText = state;
        }
        ((TextView) _$_findCachedViewById(R.id.setting_zone_value)).setText(zoneText);
    }

    public final void showLanguageDialog() {
        // The preselected position goes through toDisplayLang so it matches the list that is
        // shown.
        String[] langArray = langIdMode ? getResources().getStringArray(R.array.languages_id) : getLanguages();
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(langArray, toDisplayLang(mGeneralStorage.getLang()),
                        this::onLanguagePicked)
                .show();
    }

    public final void showAdjustmentDialog() {
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(hijriLabels, mGeneralStorage.getHijriAdjustment(), (dialog, which) -> {
                    mGeneralStorage.setHijriAdjustment(which);
                    ((TextView) _$_findCachedViewById(R.id.setting_adjustment)).setText(hijriLabels[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public final void showThemeDialog() {
        // The stored theme is used directly as the preselected position in the themes array.
        new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(getThemes(), mGeneralStorage.getTheme(), this::onThemePicked)
                .show();
    }

    public final String[] getLanguages() {
        return languages;
    }

    public final String[] getSources() {
        return sources;
    }

    public final String[] getThemes() {
        return themes;
    }

    public final void setLangNames(String[] langNames) {
        this.langNames = langNames;
    }

    public final void setLanguages(String[] languages) {
        this.languages = languages;
    }

    public final void setSources(String[] sources) {
        this.sources = sources;
    }

    public final void setThemes(String[] themes) {
        this.themes = themes;
    }

    private void onJumpToLastRead(boolean on) {
        mGeneralStorage.jumpToLastRead(on);
    }

    /**
     * Logs item as the value of a "Settings" event; both listeners pass the view's resource entry
     * name.
     */
    public final void report(String item) {
        Analytics.logEvent(getContext(), "Settings", item);
    }
}
