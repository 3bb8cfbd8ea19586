package com.galvinex.solat.parytime;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galvinex.solat.home.entity.PrayTimeEntity;

import unnamed.AzhanPlayer;

/**
 * The azan's service: the broadcast action that stops the azan and the extra that names the
 * prayer of a notification.
 */
public class AzhanService extends Service {
    public static final AzhanService.Names instance = new Names();

    public static Class<AzhanService> serviceClass() {
        return AzhanService.class;
    }

    /**
     * Bound screens ask the player whether the azan plays, stop it, or tell it that a prayer's
     * sound mode changed: the azan of that prayer stops once its mode is no longer sound.
     */
    private final AzhanPlayer.Stub binder = new AzhanPlayer.Stub() {
        @Override
        public boolean isPlaying() {
            return AzanPlayer.getInstance().isSoundPlaying();
        }

        @Override
        public void stop() {
            AzanPlayer.getInstance().mute();
        }

        @Override
        public void onSoundModeChanged(String key) {
            PrayTimeEntity playing = AzanPlayer.getInstance().getLastPlayed();
            if (playing != null && playing.key.equals(key)
                    && new PraySoundStore(AzhanService.this).getReminderMode(key) != 2) {
                AzanPlayer.getInstance().mute();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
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
