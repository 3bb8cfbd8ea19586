/*
 * Runs AccessChecker on a fresh application: first the defaults with nothing saved, then a premium
 * code saved with an expiry ten days ahead, and then a day in the past. Expiry strings use the
 * checker's own EXPIRY_FORMAT, so the checker parses what the test wrote.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The premium state: nobody is premium by default, and a premium code counts only until it expires. */
@RunWith(RobolectricTestRunner.class)
public class AccessCheckerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Formats now plus the given number of days in the checker's expiry pattern; a negative count
     * gives a past date. The 24L makes the product a long: one day is 24 * 60 * 60 * 1000 =
     * 86,400,000 ms, and 30 days would already overflow int.
     */
    private static String inDays(int days) {
        return new SimpleDateFormat(AccessChecker.EXPIRY_FORMAT, Locale.US)
                .format(new Date(System.currentTimeMillis() + days * 24L * 60 * 60 * 1000));
    }

    @Test
    public void notPremiumByDefault() {
        AccessChecker checker = new AccessChecker(app);
        assertFalse(checker.isSubscribed());
        assertFalse(checker.isPurchased());
        assertFalse(checker.isAdDisabled());
        assertFalse(checker.isExpired());
        assertTrue(checker.isTrialAllowed());
    }

    @Test
    public void anExpiredPremiumCodeIsNotPremium() {
        AccessChecker checker = new AccessChecker(app);
        checker.savePremiumCode("PC-1", inDays(10), true);
        assertTrue(checker.isSubscribed());
        assertEquals(10, checker.getRemainingDays());

        // Saving the same code again with a past expiry replaces the earlier one. Subscription and
        // ad-free then turn off, and remaining days drop to 0.
        checker.savePremiumCode("PC-1", inDays(-1), true);
        assertFalse(checker.isSubscribed());
        assertFalse(checker.isAdDisabled());
        assertEquals(0, checker.getRemainingDays());
        assertTrue(checker.isExpired());
    }
}
