// Stand-in for firebase-components LazySet (shrunk h3.n_2); compile-only: nothing in the app runs it.
package h3;

import java.util.Set;

public class n_2 {
    public Set a;
    public Set b;
}
