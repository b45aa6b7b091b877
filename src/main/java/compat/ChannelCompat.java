package compat;

/**
 * API-level guard that the shrinker outlined before channel creation; there is nothing to prepare.
 */
public final class ChannelCompat {
    private ChannelCompat() {
    }

    /**
     * Does nothing, so it may be called any number of times.
     */
    public static void prepare() {
    }
}
