/*
 * Signs in user 7 through LoginChecker, opens FollowerFragment in TerminalActivity and follows the
 * first suggested author. It checks the followed and suggested lists in the same activity, then
 * opens a fresh activity to check that the followed list comes back the same. The open and wait
 * helpers pace the main looper in 100 ms steps with real sleeps, 1.5 seconds each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.galvinex.terminal.TerminalActivity;

import galvinex.com.mplus.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The followers page suggests the authors the user doesn't follow; following one moves it to the
 * followed list (the others stay suggested once each), and the server keeps it there.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowerFragmentTest {

    @Test
    public void followingASuggestedAuthorListsIt() throws Exception {
        BackendServer.startOnce();
        UserInfo user = new UserInfo();
        user.userId = 7;
        user.userName = "Tester";
        new LoginChecker(RuntimeEnvironment.getApplication()).saveUser(user);
        Activity activity = open();
        RecyclerView suggested = activity.findViewById(R.id.suggesting_authors);
        // Two authors are suggested before any follow.
        assertEquals(2, suggested.getAdapter().getItemCount());

        suggested.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_account_follow_btn).performClick();
        wait(1500);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.followed_authors)).getAdapter().getItemCount());
        // Following one leaves 2 - 1 = 1 suggestion, shown once.
        assertEquals(1, suggested.getAdapter().getItemCount());

        // The new activity loads its lists anew, so the followed author must come back from the
        // server rather than from the first screen's state.
        RecyclerView followed = open().findViewById(R.id.followed_authors);
        assertEquals(1, followed.getAdapter().getItemCount());
        TextView name = followed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feed_account_name);
        // Requires the author at suggested position 0 to be "Sample Author A".
        assertEquals("Sample Author A", name.getText().toString());
    }

    private static Activity open() throws InterruptedException {
        TerminalActivity.Companion.start(RuntimeEnvironment.getApplication(), FollowerFragment.class, null, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(TerminalActivity.class, intent).setup().get();
        wait(1500);
        return activity;
    }

    /**
     * This static wait(int) is an overload of Object.wait(long) by parameter type, and the int
     * calls here pick it; 1500 gives 15 steps.
     */
    private static void wait(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
