// Stand-in for FirebaseInstallations (shrunk t3.c_2); compile-only: nothing in the app runs it.
package t3;

import java.util.Collection;
import com.google.firebase.FirebaseApp;

public class c_2 {
    public static Object m;
    public FirebaseApp a;
    public u3.PersistedInstallation c;
    public Utils d;
    public Collection k;
    public String j_2;

    public void a() {
        throw new UnsupportedOperationException();
    }

    public u3.b_2 b(u3.b_2 entry) throws e_2 {
        throw new UnsupportedOperationException();
    }

    public u3.b_2 g(u3.b_2 entry) throws e_2 {
        throw new UnsupportedOperationException();
    }

    public void h(Exception exception) {
        throw new UnsupportedOperationException();
    }

    public void i(u3.b_2 entry) {
        throw new UnsupportedOperationException();
    }
}
