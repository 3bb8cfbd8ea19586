// Stand-in for Google Play services' GoogleApiClient (sign-in service). Builder e/a/b =
// enableAutoManage/addApi/build; o = stopAutoManage, e = disconnect; d0 = onConnectionFailed.
// It keeps the APIs added and whether it is managed by an activity; there is no service to reach.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void d0(ConnectionResult result);
    }

    private final Map<Object, Object> apis;
    private FragmentActivity manager;
    private boolean connected;

    private GoogleApiClient(Map<Object, Object> apis, FragmentActivity manager) {
        this.apis = apis;
        this.manager = manager;
        this.connected = manager != null;
    }

    public void o(FragmentActivity activity) {
        if (manager == activity) manager = null;
    }

    public void e() {
        connected = false;
    }

    public static final class Builder {
        private final Map<Object, Object> apis = new LinkedHashMap<>();
        private FragmentActivity manager;

        public Builder(Context context) {
        }

        public Builder e(FragmentActivity activity, OnConnectionFailedListener listener) {
            manager = activity;
            return this;
        }

        public Builder a(Object api, Object options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient b() {
            return new GoogleApiClient(apis, manager);
        }
    }
}
