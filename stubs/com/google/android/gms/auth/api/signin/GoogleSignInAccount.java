// Stand-in for Google Play services' GoogleSignInAccount (sign-in service): o0/T/W/q0/p0 = id,
// display name, email, photo and id token. The stand-in's sign-in never yields one.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {
    private final String id;
    private final String name;
    private final String email;
    private final Uri photo;
    private final String idToken;

    GoogleSignInAccount(String id, String name, String email, Uri photo, String idToken) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.photo = photo;
        this.idToken = idToken;
    }

    public String o0() {
        return id;
    }

    public String T() {
        return name;
    }

    public String W() {
        return email;
    }

    public Uri q0() {
        return photo;
    }

    public String p0() {
        return idToken;
    }
}
