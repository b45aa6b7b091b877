// Stand-in for androidx.lifecycle.LifecycleOwner: instead of getLifecycle() it only tells whether the owner is
// destroyed (LiveData drops the observers of a destroyed owner).
package androidx.lifecycle;

public interface LifecycleOwner {
    boolean isDestroyed();
}
