/*
 * Starts the qibla feedback screen with a blank 20 by 30 bitmap and a JSON detail string. It
 * closes the hint, types a remark and submits, then fetches the backend's feedback endpoint and
 * searches it for the stored report. The expected text joins the uploaded screenshot path, the
 * event name, the detail as an object and the remark. So both the upload and the report must reach
 * the backend before the final GET.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvinex.solat.R;

import backend.BackendServer;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A qibla report goes to the backend with its screenshot uploaded and the qibla details attached.
 */
@RunWith(RobolectricTestRunner.class)
public class QiblaFeedbackFragmentTest {

    @Test
    public void sendsTheQiblaReportWithItsScreenshot() throws Exception {
        BackendServer.startOnce();
        Bitmap screenshot = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888);
        // The detail is passed as a JSON string, and the assertion expects it back as a nested
        // object rather than an escaped string.
        QiblaFeedbackFragment.Companion.start(RuntimeEnvironment.getApplication(), screenshot, "{\"direction\":292}");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        run();
        activity.findViewById(R.id.btn_close_hint).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_hint).getVisibility());

        ((TextView) activity.findViewById(R.id.feedback_comment_tv)).setText("The pointer is off");
        activity.findViewById(R.id.btn_submit).performClick();
        run();

        // Reads the whole feedback response as UTF-8 with a plain URL request made outside the
        // app.
        String kept = new String(new URL(System.getProperty("backend.url") + "feedback").openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The substring fixes both the order of the fields and the exact upload path, so any
        // change to the JSON layout fails this check. The whole body is used as the failure
        // message.
        assertTrue(kept, kept.contains("feedback/upload/1\"],\"event\":\"qiblat\",\"detail\":{\"direction\":292},\"remark\":\"The pointer is off\""));
    }

    /**
     * Twenty rounds of a real 100 ms sleep followed by 100 ms of main looper time. The sleep lets
     * the upload and the report requests get their answers, and the idling runs what those answers
     * post back.
     */
    private static void run() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
