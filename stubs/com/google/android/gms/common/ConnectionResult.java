// Stand-in for Google Play services' ConnectionResult (sign-in service): W() = the error message.
package com.google.android.gms.common;

public final class ConnectionResult {
    private final String message;

    public ConnectionResult(String message) {
        this.message = message;
    }

    public String W() {
        return message;
    }
}
