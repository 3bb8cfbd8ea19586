// Stand-in for Google Play services' Auth entry points (sign-in service, not used here): g is the
// sign-in API added to a GoogleApiClient, j its client (obfuscated names as the code calls them).
// No Google account can sign in here: every sign-in comes back cancelled, with no account.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Object g = "Auth.GOOGLE_SIGN_IN_API";
    public static final SignInClient j = new SignInClient();

    private Auth() {
    }

    public static final class SignInClient {
        public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

        /** The intent that starts the sign-in screen. */
        public Intent a(GoogleApiClient client) {
            return new Intent(ACTION);
        }

        /** The sign-in's outcome from its result intent: always cancelled, no account. */
        public GoogleSignInResult b(Intent data) {
            return new GoogleSignInResult(null, GoogleSignInResult.SIGN_IN_CANCELLED, "Google sign-in is not available");
        }
    }
}
