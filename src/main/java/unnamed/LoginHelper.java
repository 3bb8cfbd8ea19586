package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Where a screen asks the user to sign in before an action that needs an account.
 */
public final class LoginHelper {
    public static final LoginSource source = new LoginSource();

    private LoginHelper() {
    }

    /** The request code a sign-in started for a result answers to. */
    public static int requestCode() {
        return 1001;
    }

    public static final class LoginSource {
        private LoginSource() {
        }

        /** The source reported when a screen names none of its own. */
        public String getDefaultType() {
            return "feed";
        }

        public String contributeSource() {
            return "contribute";
        }

        public String paymentSource() {
            return LoginReasons.INSTANCE.forPayment();
        }

        public String getTopUpSource() {
            return "topup";
        }

        /**
         * Asks for a sign-in; the app has no sign-in screen here, so the user is told to sign in
         * and the action waits for the LoginEvent.
         */
        public void startLogin(Context context, String type) {
            Analytics.logEvent(context, "LoginRequested", type);
            Toast.makeText(context, R.string.login_required, Toast.LENGTH_LONG).show();
        }
    }
}
