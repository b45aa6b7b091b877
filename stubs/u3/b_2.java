// Stand-in for Firebase PersistedInstallationEntry (shrunk u3.b_2); compile-only: nothing in the app runs it.
package u3;

public class b_2 {
    public String a;
    public int b;
}
