// Stand-in for androidx.fragment.app.FragmentController: holds the host callbacks in mHost.
package androidx.fragment.app;

public final class FragmentController {
    public final FragmentHostCallback mHost;

    public FragmentController(FragmentHostCallback host) {
        this.mHost = host;
    }
}
