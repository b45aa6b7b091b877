// Stand-in for FirebaseInstallationsException (shrunk t3.e_2); compile-only: nothing in the app runs it.
package t3;

public class e_2 extends Exception {
}
