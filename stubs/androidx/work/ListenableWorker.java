// Stand-in for WorkManager ListenableWorker: Result and its kinds Retry and Success (whose output data is not kept:
// nothing reads it). getForegroundInfoAsync is compile-only: nothing in the app runs it.
package androidx.work;

public abstract class ListenableWorker {
    public b3.b_2 getForegroundInfoAsync() {
        throw new UnsupportedOperationException();
    }

    public abstract static class Result {
        public static class Retry extends Result {
        }

        public static class Success extends Result {
            public Success(Data outputData) {
            }
        }
    }
}
