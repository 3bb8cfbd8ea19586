package galvinex.com.mplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;
import com.galvinex.solat.qibla.QiblaFragment;
import galvinex.com.common.base.BaseTerminalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;

/** The launcher opens on the home tab; the tab's feature grid opens a feature's screen. */
@RunWith(RobolectricTestRunner.class)
public class HomepageActivityTest {

    @Test
    public void startShowsTheHomeTabWhoseGridOpensAFeature() throws Exception {
        BackendServer.startOnce();
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertTrue(tab instanceof HomeFragment);
        assertTrue(tab.getView().isShown());

        tab.getView().findViewById(R.id.fAb).performClick();
        GridView grid = tab.getView().findViewById(R.id.all_feature_list);
        assertEquals(9, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QiblaFragment.class.getName(), opened.getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
    }
}
