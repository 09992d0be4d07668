/*
 * Job service that only logs when started; returning false from onStartJob tells the dispatcher no
 * work remains, and false from onStopJob asks for no retry.
 */
package com.valrarel.notifications.gcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class ValrarelJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(JobParameters job) {
        Log.d(TAG, "Performing long running task in scheduled job");
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }

}
