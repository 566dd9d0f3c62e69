// Stand-in for Google Play services' GoogleApiClient: a client for the APIs it is built with.
// Connecting always works here (there is no Play services process to fail), so the
// OnConnectionFailedListener is kept but never called. An auto-managed client is connected when
// built, and an activity may auto-manage only one client at a time, as with the real client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class GoogleApiClient {

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private static final Map<FragmentActivity, GoogleApiClient> AUTO_MANAGED =
            new WeakHashMap<FragmentActivity, GoogleApiClient>();

    private final Context context;
    private final Map<Api, Object> apis;
    private boolean connected;

    private GoogleApiClient(Context context, Map<Api, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void stopAutoManage(FragmentActivity activity) {
        synchronized (AUTO_MANAGED) {
            if (AUTO_MANAGED.get(activity) == this) {
                AUTO_MANAGED.remove(activity);
            }
        }
    }

    @Override
    public String toString() {
        return "GoogleApiClient{apis=" + apis.keySet() + ", connected=" + connected + "}";
    }

    public static final class Builder {

        private final Context context;
        private final Map<Api, Object> apis = new LinkedHashMap<Api, Object>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.autoManageActivity = activity;
            return this;
        }

        public Builder addApi(Api api) {
            apis.put(api, null);
            return this;
        }

        public Builder addApi(Api api, Object options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient(context, apis);
            if (autoManageActivity != null) {
                synchronized (AUTO_MANAGED) {
                    if (AUTO_MANAGED.containsKey(autoManageActivity)) {
                        throw new IllegalStateException("Already managing a GoogleApiClient for " + autoManageActivity);
                    }
                    AUTO_MANAGED.put(autoManageActivity, client);
                }
                client.connect();
            }
            return client;
        }
    }
}
