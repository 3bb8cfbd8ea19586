package unnamed;

import android.content.Context;
import android.content.Intent;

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
         * Opens the sign-in screen (from any context, as adapters hold the application's); the
         * action waits for the LoginEvent.
         */
        public void startLogin(Context context, String type) {
            Analytics.logEvent(context, "LoginRequested", type);
            context.startActivity(new Intent(context, BaseLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
