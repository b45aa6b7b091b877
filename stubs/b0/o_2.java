// Stand-in for androidx Fragment (shrunk b0.o_2; also read as b0.BaseFragment): a framework android.app.Fragment
// that answers both the shrunk names (A, g, E, F, o, l, field P) and the readable ones the app calls.
package b0;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public class o_2 extends Fragment {
    /** The created view (mView): set before onViewCreated, cleared in onDestroyView. */
    public View P;
    private ViewOwner viewOwner;

    public o_2() {
    }

    public Context A() {
        return requireContext();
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

    public Activity g() {
        return getActivity();
    }

    public void E(Intent intent) {
        startActivity(intent);
    }

    /** The framework brings the result back to this fragment's onActivityResult, which calls l. */
    public void F(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewOwner = new ViewOwner();
        View view = o(inflater, container);
        if (view == null) {
            viewOwner.destroyed = true;
            viewOwner = null;
        }
        P = view;
        return view;
    }

    public View o(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        l(requestCode, resultCode, data);
    }

    public void l(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewOwner != null) {
            viewOwner.destroyed = true;
            viewOwner = null;
        }
        P = null;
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
