// Stand-in for Firebase JobDispatcher's JobService (not the real library): started by the local
// dispatcher, it runs onStartJob on the main thread. A job that returns false is done at once; one
// that returns true keeps running, and is stopped through onStopJob if the service is destroyed.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";

    private final Map<String, JobParameters> running = new HashMap<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || !ACTION_EXECUTE.equals(intent.getAction())) {
            return START_NOT_STICKY;
        }
        JobParameters job = new JobParameters(intent.getStringExtra(EXTRA_TAG));
        if (onStartJob(job)) {
            running.put(job.getTag(), job);
        } else if (running.isEmpty()) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        for (JobParameters job : running.values()) {
            onStopJob(job);
        }
        running.clear();
        super.onDestroy();
    }
}
