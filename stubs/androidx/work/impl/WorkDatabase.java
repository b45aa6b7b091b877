// Stand-in for WorkManager WorkDatabase; compile-only: nothing in the app runs it.
package androidx.work.impl;

public abstract class WorkDatabase {
}
