/*
 * Opens the top-up page through the Navigator and rebuilds whatever activity it asked for. The
 * test checks that the list holds six packs and that the first shows its store price. It taps buy
 * with no user signed in, which must lead to the login screen. It then signs a user in by saving
 * it and posting a LoginEvent. Afterwards the loading dialog must be closed, the balance must
 * still read 0, and the wallet must hold no purchase item.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The top-up page lists the gold packs with the store's prices; buying one opens the sign-in screen
 * first, and once signed in the store purchase is not paid, so no gold is added.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpDialogFragmentTest {
    @Test
    public void pricesShowAndAPurchaseEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.Companion.open(app, TopUpDialogFragment.class, null);
        Intent open = shadowOf(app).getNextStartedActivity();
        // The host class is read from the recorded intent, so any FragmentActivity the Navigator
        // names can be built here; the cast is unchecked.
        FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                (Class<? extends FragmentActivity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        // Idling the main looper runs the work the activity posted. Only after that are the
        // fragment and its rows read.
        shadowOf(Looper.getMainLooper()).idle();
        TopUpDialogFragment page = (TopUpDialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        RecyclerView packs = page.getView().findViewById(R.id.recyclerView);
        assertEquals(6, packs.getAdapter().getItemCount());
        assertEquals("USD 0.99", ((TextView) packs.getChildAt(0).findViewById(R.id.top_up_pricing)).getText().toString());

        page.getView().findViewById(R.id.btn_top_up).performClick();
        assertEquals(BaseLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        UserInfo user = new UserInfo();
        user.userId = 7;
        user.userName = "Aisyah";
        // The user is stored before the event is posted, so the sign-in is already saved when the
        // event's subscribers run. The idle call then lets any main-looper work they posted
        // finish.
        new LoginChecker(app).saveUser(user);
        EventBus.getDefault().post(new LoginEvent(user));
        shadowOf(Looper.getMainLooper()).idle();

        // The most recent dialog is taken to be the purchase's loading dialog. That it is closed,
        // with the balance unchanged and no purchase item kept, is what "ends unpaid" means here.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertFalse(loading.isShowing());
        assertEquals("0", ((TextView) page.getView().findViewById(R.id.balanceTv)).getText().toString());
        assertNull(new WalletApi().getPurchaseItem());
    }
}
