// Stand-in for kotlin.Pair (shrunk i4.c_2): first in l, second in m.
package i4;

public final class c_2 {
    public final Object l;
    public final Object m;

    public c_2(Object first, Object second) {
        this.l = first;
        this.m = second;
    }

    @Override
    public String toString() {
        return "(" + l + ", " + m + ")";
    }
}
