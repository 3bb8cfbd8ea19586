// Stands in for Firebase Cloud Messaging (a push service: plain stand-in): no push service is
// linked, so the device has no push token and the token it gives is empty.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Token getToken() {
        return new Token();
    }

    /** The token request, already complete. */
    public static final class Token {
        public String getResult() {
            return "";
        }

        /** Hands the token to the listener; the request is already complete. */
        public Token addOnSuccessListener(OnSuccessListener listener) {
            listener.onSuccess(getResult());
            return this;
        }
    }

    public interface OnSuccessListener {
        void onSuccess(String token);
    }
}
