// Stand-in for Guava Strings.lenientFormat (shrunk a_2.s); compile-only: nothing in the app runs it.
package android.support.v4.media.session;

public class a_2 {
    public static String s(String template, Object... args) {
        throw new UnsupportedOperationException();
    }
}
