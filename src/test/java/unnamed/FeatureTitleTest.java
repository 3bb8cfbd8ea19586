/*
 * Walks the entries from TabConfig.loadTabs and, only for the qibla, chapter and Hijri calendar
 * targets, opens each in TerminalActivity with the entry's flags. It then checks that the activity
 * title equals the entry's string resource. A target missing from the loaded entries is skipped
 * without failing, so the test can pass with fewer than three checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.galvinex.solat.qibla.QiblaFragment;
import com.galvinex.solat.quran.ChapterFragment;
import com.galvinex.terminal.TerminalActivity;

import backend.BackendServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The qibla, Quran and calendar features, opened from the feature list, name themselves in the
 * title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureTitleTest {

    @Test
    public void featuresShowTheirTitles() throws Exception {
        BackendServer.startOnce();
        List<Class<?>> screens = Arrays.asList(QiblaFragment.class, ChapterFragment.class, HijriCalendarFragment.class);
        for (SearchItem item : TabConfig.loadTabs(RuntimeEnvironment.getApplication())) {
            if (!screens.contains(item.target)) {
                continue;
            }
            // The entry's own flags are passed so the screen opens as it would from the feature
            // list.
            TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), item.target, null, item.flags);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // item.string is a resource id, resolved through the activity before it is compared
            // with the title.
            assertEquals(activity.getString(item.string), activity.getTitle().toString());
        }
    }
}
