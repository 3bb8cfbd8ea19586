// Stand-in for the Facebook SDK's LoginResult (sign-in service): the token of a login that went
// through; the stand-in's logins never do.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private AccessToken accessToken;

    private LoginResult() {
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
