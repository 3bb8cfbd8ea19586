package galvinex.com.mplus;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvinex.solat.R;
import com.galvinex.solat.common.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import unnamed.AppEnvLoader;
import unnamed.HomeFragment;
import unnamed.LocationRequestEvent;
import unnamed.MeFragment;
import unnamed.PrayTimeLoader;
import unnamed.PremiumPrefs;
import unnamed.RequestPermissionEvent;
import unnamed.SaasClient;

/**
 * The launcher: a bottom tab bar over one fragment container. It owns the prayer-time location
 * tracker that the home tab drives: with the location permission it follows the location from the
 * start, else the home board asks for the permission and then for a location.
 */
public class HomepageActivity extends BaseActivity {

  /**
   * Tab order; tabTitleIds is read at the same index. Other screens open the settings tab with
   * selectTab(1).
   */
  private static final Class[] tabClasses = new Class[] {
      HomeFragment.class,
      MeFragment.class,
  };

  private static final int[] tabTitleIds = new int[] {
      R.string.bottom_home,
      R.string.bottom_setting,
  };

  private PrayTimeLoader locationTracker;
  private TabLayout tabs;

  public PrayTimeLoader getLocationTracker() {
    return locationTracker;
  }

  public void selectTab(int index) {
    tabs.getTabAt(index).select();
  }

  private void showTab(int index) {
    String tag = "tab" + index;
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    if (fragment == null) {
      fragment = Fragment.instantiate(this, tabClasses[index].getName());
    }
    getSupportFragmentManager().beginTransaction().replace(R.id.home_container, fragment, tag).commit();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_homepage);
    storage.setMainActivityAlive(true);
    locationTracker = new PrayTimeLoader(this);
    locationTracker.onCreate();
    EventBus.getDefault().register(this);
    try {
      new AppEnvLoader().fetchAppEnv(null);
      new SaasClient().loadDeviceId(null, (adFree, code, remaining, delta) -> {
        if (adFree) new PremiumPrefs(this).setAdFreeUntil(System.currentTimeMillis() + delta);
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }

    tabs = findViewById(R.id.home_navigation);
    for (int titleId : tabTitleIds) {
      tabs.addTab(tabs.newTab().setText(titleId), false);
    }
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    selectTab(0);
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      onLocationRequestEvent(null);
    } else {
      // After the tab's views exist, so that the home board gets it.
      getWindow().getDecorView().post(() -> EventBus.getDefault().post(new RequestPermissionEvent()));
    }
  }

  @Subscribe
  public void onLocationRequestEvent(LocationRequestEvent event) {
    locationTracker.startLocationUpdates(() -> Unit.INSTANCE);
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    locationTracker.onDestroy();
    storage.setMainActivityAlive(false);
    super.onDestroy();
  }
}
