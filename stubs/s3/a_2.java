// Stand-in for Firebase inject.Provider (shrunk s3.a_2); compile-only: nothing in the app runs it.
package s3;

public interface a_2 {
    Object get();
}
