// Stand-in for androidx.work WorkSpec: TAG is its log tag; workerClass is the worker (the library keeps its name).
package androidx.work.impl.model;

import androidx.work.Data;

public class WorkSpec {
    public static String TAG = "WM-WorkSpec";

    public final Class workerClass;
    public Data input = Data.EMPTY;
    public long intervalDuration;
    public long flexDuration;

    public WorkSpec(Class workerClass) {
        this.workerClass = workerClass;
    }
}
