// Stand-in for FirebaseMessaging Store (shrunk r2.m0_2); compile-only: nothing in the app runs it.
package r2;

public class m0_2 {
}
