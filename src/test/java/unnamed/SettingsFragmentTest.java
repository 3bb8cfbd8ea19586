/*
 * Two settings tests share open(), which launches SettingsFragment on the terminal host and
 * returns the first fragment once the looper is idle. The first test binds MplusService to an
 * instance built by Robolectric and stores an area before opening. It flips four switches and
 * finishes the host, then checks GeneralStorage directly and reopens the screen to see the stored
 * states shown. The second test sets the default locale and the stored language and picks an entry
 * in the language dialog. It checks that the screen does not finish, and restores the earlier
 * locale in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.galvinex.solat.storage.GeneralStorage;
import com.galvinex.terminal.TerminalActivity;
import galvinex.com.mplus.MplusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The settings screen's switches are stored, and the screen shows them so when it opens again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void switchedSettingsAreKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any bind to MplusService is answered with the binder of a newly created service
        // instance, so the screen's bind call finds a service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MplusService.class),
                Robolectric.buildService(MplusService.class).create().get().onBind(null));
        GeneralStorage storage = new GeneralStorage(app);
        storage.setAddressInfo("Selangor", "Gombak");

        SettingsFragment settings = open(app);
        switchOf(settings, R.id.setting_quran_last_read_cb).setChecked(false);
        switchOf(settings, R.id.setting_news_push_cb).setChecked(false);
        switchOf(settings, R.id.setting_notification_switch).setChecked(true);
        switchOf(settings, R.id.setting_news_hub_cb).setChecked(false);
        // Idling lets the listener work from the four setChecked calls finish before the host is
        // finished and storage is read.
        shadowOf(Looper.getMainLooper()).idle();
        settings.requireActivity().finish();

        assertFalse(storage.jumpToLastRead());
        // The news push switch is checked in storage through isPushEnable(1).
        assertFalse(storage.isPushEnable(1));
        assertTrue(storage.isNotificationEnabled());
        assertFalse(storage.isNewsHubEnable());
        SettingsFragment again = open(app);
        assertFalse(switchOf(again, R.id.setting_quran_last_read_cb).isChecked());
        assertFalse(switchOf(again, R.id.setting_news_push_cb).isChecked());
        // This switch is never touched, and it must still read as on after the other switches have
        // changed.
        assertTrue(switchOf(again, R.id.setting_quran_push_cb).isChecked());
        assertTrue(switchOf(again, R.id.setting_notification_switch).isChecked());
        assertFalse(switchOf(again, R.id.setting_news_hub_cb).isChecked());
    }

    @Test
    public void pickingTheShownLanguageKeepsTheScreen() {
        Locale locale = Locale.getDefault();
        // Java keeps the legacy code "in" for Indonesian, so this is the form the app sees from
        // the default locale.
        Locale.setDefault(new Locale("in"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The stored language and the dialog position picked below are set together. The test
            // expects that pick to leave the activity running.
            new GeneralStorage(app).setLang(2);
            SettingsFragment settings = open(app);
            settings.getView().findViewById(R.id.setting_language_btn).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            assertFalse(settings.requireActivity().isFinishing());
        } finally {
            // Restoring the locale in finally keeps later tests in the same JVM from running under
            // the changed default, even when an assertion fails.
            Locale.setDefault(locale);
        }
    }

    private static SettingsFragment open(Application app) {
        TerminalActivity.Companion.start(app, SettingsFragment.class);
        Intent open = shadowOf(app).getNextStartedActivity();
        FragmentActivity host = Robolectric.buildActivity(TerminalActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first fragment in the host's manager, so SettingsFragment must be added first
        // by the time the looper is idle.
        return (SettingsFragment) host.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * findViewById is generic, so the result is cast to Switch by the return type. A view of any
     * other type under this id fails with ClassCastException here.
     */
    private static Switch switchOf(SettingsFragment settings, int id) {
        return settings.getView().findViewById(id);
    }
}
