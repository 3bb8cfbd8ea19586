// Stand-in for Google Play services' GoogleSignInOptions (sign-in service): l = DEFAULT_SIGN_IN;
// Builder d/b/a = requestIdToken/requestEmail/build. Holds what was asked for.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions l = new GoogleSignInOptions(null, false);

    public final String serverClientId;
    public final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        /**
         * Any id is stored here with no check and replaces an earlier one; Google's builder
         * refuses an empty id or a second, different one.
         */
        public Builder d(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder b() {
            email = true;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
