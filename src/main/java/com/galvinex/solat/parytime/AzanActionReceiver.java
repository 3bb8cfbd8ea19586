package com.galvinex.solat.parytime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The azan notification's broadcasts: its Mute button ("azan.mute") and its dismissal
 * (AzhanService's stop action) both stop the azan sound.
 */
public class AzanActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AzanPlayer.getInstance().mute();
    }
}
