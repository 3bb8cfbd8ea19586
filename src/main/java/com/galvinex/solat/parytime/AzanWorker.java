package com.galvinex.solat.parytime;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Runs when the next prayer is due and lets the azan player check which one it is; "method" in
 * the input names the trigger (4: a task).
 */
public class AzanWorker extends Worker {

    public AzanWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        AzanPlayer.getInstance().checkPrayTime(getApplicationContext(), getInputData().getInt("method", 3));
        return Result.success();
    }
}
