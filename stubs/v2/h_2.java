// Stand-in for Play services TaskCompletionSource (shrunk v2.h_2); compile-only: nothing in the app runs it.
package v2;

public class h_2 {
    public m_2 a;

    public void a(Object result) {
        throw new UnsupportedOperationException();
    }
}
