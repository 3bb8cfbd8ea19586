/*
 * Builds HomepageActivity, switches to tab index 1 and reads MeFragment from home_container. The
 * first test checks the signed-out name and that the favourite and following buttons start intents
 * whose EXTRA_FRAGMENT names FavouriteListFragment and FollowerFragment. It also checks the menu's
 * seven titles in order and where five of the rows lead. The second test sends a LoginEvent for a
 * user with no name and checks that the header still reads "Sign in". tap scrolls a row into view
 * before clicking it so that its view holder exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import galvinex.com.common.base.BaseTerminalActivity;
import galvinex.com.mplus.HomepageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's second tab is the me tab: signed out, with its favourites, following and menu; a
 * tap on a row opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    @Test
    public void theMeTabListsItsRowsAndEachOpensItsScreen() throws Exception {
        BackendServer.startOnce();
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        activity.selectTab(1);
        idle();
        MeFragment me = (MeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertEquals("Sign in", ((TextView) me.getView().findViewById(R.id.me_user_name)).getText().toString());

        me.getView().findViewById(R.id.me_favourite_btn).performClick();
        // getNextStartedActivity takes the intent off the queue, so each check reads the intent
        // started by the click just before it.
        assertEquals(FavouriteListFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
        me.getView().findViewById(R.id.me_following_btn).performClick();
        assertEquals(FollowerFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));

        RecyclerView menu = me.getView().findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Each item's title is a string resource id, resolved through the activity to compare with
        // the expected words.
        for (MeMenuItem item : ((MenuAdapter) menu.getAdapter()).getData()) {
            titles.add(activity.getString(item.getTitle()));
        }
        // The positions tapped below follow this order: 0 Premium, 1 Premium code, 2 Share, 4
        // Settings, 5 Rate us; rows 3 and 6 are not tapped here.
        assertEquals(Arrays.asList("Premium", "Premium code", "Share", "Notifications", "Settings", "Rate us",
                "Privacy policy"), titles);

        assertEquals(PremiumFragment.class.getName(), tap(activity, menu, 0).getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
        assertEquals(PremiumCodeFragment2.class.getName(), tap(activity, menu, 1).getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
        assertEquals(InviteFriendsFragment.class.getName(), tap(activity, menu, 2).getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
        assertEquals(SettingsFragment.class.getName(), tap(activity, menu, 4).getStringExtra(BaseTerminalActivity.EXTRA_FRAGMENT));
        // Rate us starts an intent that carries a market URI for the app's package rather than a
        // fragment extra, so its data string is compared.
        assertEquals("market://details?id=galvinex.com.mplus", tap(activity, menu, 5).getDataString());
    }

    @Test
    public void aSignInWithoutANicknameKeepsTheHeader() throws Exception {
        BackendServer.startOnce();
        HomepageActivity activity = Robolectric.buildActivity(HomepageActivity.class).setup().get();
        activity.selectTab(1);
        idle();
        MeFragment me = (MeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        UserInfo user = new UserInfo();
        user.userName = null;
        // onUserLogin is called directly with the event, so the header must ignore the null name.
        me.onUserLogin(new LoginEvent(user));
        assertEquals("Sign in", ((TextView) me.getView().findViewById(R.id.me_user_name)).getText().toString());
    }

    private static Intent tap(HomepageActivity activity, RecyclerView menu, int row) throws InterruptedException {
        // Scrolling and idling lay the row out; without this, rows off screen have no view holder
        // and the lookup below returns null.
        menu.scrollToPosition(row);
        idle();
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() throws InterruptedException {
        // Each step advances looper time by 100 ms but sleeps only 20 ms of real time, so five
        // steps cover 500 ms of looper time.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
