// Stand-in for Firebase PersistedInstallation (type of c_2.c); compile-only: nothing in the app runs it.
package u3;

public class PersistedInstallation {
    public b_2 o() {
        throw new UnsupportedOperationException();
    }

    public void k(b_2 entry) {
        throw new UnsupportedOperationException();
    }
}
