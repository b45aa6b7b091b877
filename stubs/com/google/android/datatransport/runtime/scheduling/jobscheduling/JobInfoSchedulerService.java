// Stand-in for datatransport JobInfoSchedulerService; compile-only: nothing in the app runs it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int l;
}
