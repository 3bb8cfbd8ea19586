// Stand-in for the Facebook SDK's GraphRequest (sign-in service). No login goes through here, so
// there is no token to ask the Graph API with: a request is never answered.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest() {
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest();
    }

    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
    }
}
