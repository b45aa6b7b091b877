// Stand-in for androidx.lifecycle.LiveData: observers get each value on the main thread, a new observer gets the
// current value at once, and observers whose owner is destroyed get nothing more.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final List<Entry<T>> entries = new ArrayList<>();
    private Object value = NOT_SET;

    /** Main thread. Ignored for a destroyed owner or an observer already registered. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.isDestroyed()) {
            return;
        }
        for (Entry<T> entry : entries) {
            if (entry.observer.equals(observer)) {
                return;
            }
        }
        Entry<T> entry = new Entry<>(owner, observer);
        entries.add(entry);
        if (value != NOT_SET) {
            deliver(entry);
        }
    }

    /** Main thread. Drops every observer registered with this owner. */
    public void removeObservers(LifecycleOwner owner) {
        entries.removeIf(entry -> entry.owner == owner);
    }

    /** Main thread. */
    protected void setValue(T value) {
        this.value = value;
        for (Entry<T> entry : new ArrayList<>(entries)) {
            deliver(entry);
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver(Entry<T> entry) {
        if (entry.owner.isDestroyed()) {
            entries.remove(entry);
            return;
        }
        entry.observer.onChanged((T) value);
    }

    private static final class Entry<T> {
        final LifecycleOwner owner;
        final Observer<? super T> observer;

        Entry(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }
    }
}
