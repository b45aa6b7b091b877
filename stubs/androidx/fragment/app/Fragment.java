// Stand-in for androidx.fragment.app.Fragment: a framework android.app.Fragment with the androidx members the
// app calls; onCreateView without the saved state is the one a fragment writes.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public class Fragment extends android.app.Fragment {
    /** The created view (mView): set before onViewCreated, cleared in onDestroyView. */
    public View mView;
    private ViewOwner viewOwner;

    public Fragment() {
    }

    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewOwner = new ViewOwner();
        View view = onCreateView(inflater, container);
        if (view == null) {
            viewOwner.destroyed = true;
            viewOwner = null;
        }
        mView = view;
        return view;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            viewOwner.destroyed = true;
            viewOwner = null;
        }
        mView = null;
    }

    /** The view's owner from the start of onCreateView until onDestroyView; null outside that span. */
    public LifecycleOwner getViewLifecycleOwner() {
        return viewOwner;
    }

    private static final class ViewOwner implements LifecycleOwner {
        boolean destroyed;

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }
    }
}
