/*
 * Hosts a single process-wide sync adapter: the first `onCreate` builds it under a static lock,
 * and `onBind` hands its binder to the sync framework. Each sync run ignores the account, extras
 * and provider and only calls `AzanPlayer.onBoot`.
 */
package com.galvinex.solat.service.account;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import com.galvinex.solat.parytime.AzanPlayer;

public class SyncService extends Service {
    private static SyncAdapter syncAdapter;
    private static final Object SYNC_LOCK = new Object();

    class SyncAdapter extends AbstractThreadedSyncAdapter {

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            AzanPlayer.getInstance().onBoot(getContext());
        }
    }

    @Override
    public void onCreate() {
        // The adapter is static, so the lock and null check make sure only the first service
        // instance builds it.
        synchronized (SYNC_LOCK) {
            if (syncAdapter == null)
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This relies on `onCreate` having run first.
        return syncAdapter.getSyncAdapterBinder();
    }
}
