/*
 * Signs in a user through LoginChecker and opens the contribute page for an author through
 * ContributeNavigator. It builds whichever activity that intent names and enters a gift of 5. It
 * then polls the fragment list until the last fragment is a TopUpDialogFragment, and checks that
 * WalletApi still reports a zero balance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import galvinex.com.news.detail.comments.AbstractUser;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Giving gold to an author from the author page: with an empty wallet the gift can't be paid, so
 * the top-up page opens instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ContributeDialogTest {
    @Test
    public void aGiftBeyondTheBalanceOpensTheTopUp() throws Exception {
        BackendServer.startOnce();
        Application app = RuntimeEnvironment.getApplication();
        UserInfo user = new UserInfo();
        user.userId = 7;
        user.userName = "Aisyah";
        new LoginChecker(app).saveUser(user);

        ContributeNavigator.open(app, new AbstractUser("a1", "Ustaz Ali", ""));
        Intent open = shadowOf(app).getNextStartedActivity();
        // The activity class is read from the started intent's component rather than fixed, so the
        // test follows whichever host ContributeNavigator picks; the unchecked cast requires it to
        // be a FragmentActivity.
        FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                (Class<? extends FragmentActivity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 0 requires the contribute page to be the host's first fragment.
        ContributeDialog page = (ContributeDialog) host.getSupportFragmentManager().getFragments().get(0);
        // The author name given to AbstractUser, "Ustaz Ali", must appear in the description.
        assertEquals("Give gold to Ustaz Ali", ((TextView) page.getView().findViewById(R.id.contribute_desc)).getText().toString());

        ((EditText) page.getView().findViewById(R.id.contribute_value_input)).setText("5");
        page.getView().findViewById(R.id.btn_contribute).performClick();
        List<Fragment> shown = host.getSupportFragmentManager().getFragments();
        // Polls up to 100 times at 100 ms, about 10 seconds, and re-reads getFragments on each
        // pass so newly added fragments are seen; it stops once the last one is the top-up dialog.
        for (int i = 0; i < 100 && !(shown.get(shown.size() - 1) instanceof TopUpDialogFragment); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            shown = host.getSupportFragmentManager().getFragments();
        }
        assertEquals(TopUpDialogFragment.class, shown.get(shown.size() - 1).getClass());
        // A balance of 0 after the attempt shows the gift took nothing from the wallet.
        assertEquals(0, new WalletApi().getCreditBalance());
    }
}
