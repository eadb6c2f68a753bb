package com.telvanex.radiosdecolombiaemisorascolombianasenvivo.firebase;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Worker enqueued for each incoming data message; it does no work and always reports success.
 */
public class MyWorker extends Worker {

    public MyWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        // Indicate whether the work finished successfully with the Result
        return Result.success();
    }
}
