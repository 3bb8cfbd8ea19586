package com.galvinex.solat.parytime;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The azan's service: the broadcast action that stops the azan and the extra that names the
 * prayer of a notification.
 */
public class AzhanService extends Service {
    public static final AzhanService.Names instance = new Names();

    public static Class<AzhanService> serviceClass() {
        return AzhanService.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Names {
        private Names() {
        }

        public String getAction() {
            return "com.galvinex.solat.azan.STOP";
        }

        public String getExtraKey() {
            return "pray_key";
        }
    }
}
