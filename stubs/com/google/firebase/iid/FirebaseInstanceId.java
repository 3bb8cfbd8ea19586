// Stands in for Firebase's FirebaseInstanceId (a push service: plain stand-in): b() is getToken,
// the token FirebaseMessaging's stand-in gives.
package com.google.firebase.iid;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String b() {
        return FirebaseMessaging.getInstance().getToken().getResult();
    }
}
