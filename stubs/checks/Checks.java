// Stand-in for Play services Preconditions; compile-only: nothing in the app runs it.
package checks;

/**
 * Both methods always throw, unlike Play services, which throws only when its check fails.
 */
public final class Checks {
    public static void checkNotMainThread(String message) {
        throw new UnsupportedOperationException();
    }

    public static void checkNotNull(Object reference, String message) {
        throw new UnsupportedOperationException();
    }
}
