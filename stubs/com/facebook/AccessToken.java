// Stand-in for the Facebook SDK's AccessToken (sign-in service): the token a login gave.
package com.facebook;

public final class AccessToken {
    private final String token;

    private AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
