/*
 * Adapts a ResultCallback to a LiveData Observer by forwarding each changed value to the
 * callback's invoke. Equality and hash code follow the wrapped callback, so two wrappers around
 * equal callbacks count as the same observer.
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.handlers.ResultCallback;

public final class ObserverWrapper implements Observer {

    public final ResultCallback delegate;

    public ObserverWrapper(ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object o) {
        this.delegate.invoke(o);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof ObserverWrapper) {
            return this.delegate.equals(((ObserverWrapper) other).delegate);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
