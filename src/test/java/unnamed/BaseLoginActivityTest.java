package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import galvinex.com.mplus.HomepageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signed out, a follow on a feed post and the me tab's avatar open the sign-in screen; each button
 * runs its sign-in, which the stand-ins answer as cancelled, and the screen shows the handler's notice.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLoginActivityTest {

    @Test
    public void eachSignInButtonEndsInItsHandlersNotice() throws Exception {
        BackendServer.startOnce();
        HomepageActivity home = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        for (int i = 0; i < 100 && home.findViewById(R.id.feed_account_follow_btn) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        home.findViewById(R.id.feed_account_follow_btn).performClick(); // the feed adapter holds the application context
        assertEquals(BaseLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.selectTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.me_user_portrait).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        BaseLoginActivity login = Robolectric.buildActivity(BaseLoginActivity.class, open).setup().get();

        login.findViewById(R.id.login_google).performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("user account is null", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.login_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancelled", ShadowToast.getTextOfLatestToast());
    }
}
