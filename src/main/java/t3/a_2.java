/*
 * Immutable token record pairing a String with an expiration timestamp and a creation timestamp,
 * and compared by all three values.
 */
package t3;

public final class a_2 {
    public final String a;
    public final long c;
    /**
     * The constructor fills b from its second argument and c from its third, the reverse of the
     * declaration order here.
     */
    public final long b;

    public a_2(String token, long expirationTimestamp, long creationTimestamp) {
        this.a = token;
        this.b = expirationTimestamp;
        this.c = creationTimestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) obj;
        return this.a.equals(other.a) && this.b == other.b && this.c == other.c;
    }

    public final int hashCode() {
        int hashCode = (this.a.hashCode() ^ 1000003) * 1000003;
        long expiration = this.b;
        // Each long is folded to an int by XORing its high and low halves; for example, (1L << 32)
        // | 5 gives 1 ^ 5 = 4.
        int result = (hashCode ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003;
        long creation = this.c;
        return result ^ ((int) (creation ^ (creation >>> 32)));
    }

    public final String toString() {
        return "InstallationTokenResult{token=" + this.a + ", tokenExpirationTimestamp=" + this.b + ", tokenCreationTimestamp=" + this.c + "}";
    }
}
