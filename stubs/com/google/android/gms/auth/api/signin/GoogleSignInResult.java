// Stand-in for Google Play services' GoogleSignInResult (sign-in service): a() the account (null
// when the sign-in did not happen), b() its status, whose W() is the message and a0() the code.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInResult {
    public static final int SIGN_IN_CANCELLED = 12501;

    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, int code, String message) {
        this.account = account;
        this.status = new Status(code, message);
    }

    public GoogleSignInAccount a() {
        return account;
    }

    public Status b() {
        return status;
    }

    public static final class Status {
        private final int code;
        private final String message;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public String W() {
            return message;
        }

        public int a0() {
            return code;
        }
    }
}
