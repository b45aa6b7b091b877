// Stand-in for androidx SavedStateRegistryOwner (shrunk s0.d_2); compile-only: nothing in the app runs it.
package s0;

import androidx.lifecycle.s_2;

public interface d_2 extends s_2 {
}
