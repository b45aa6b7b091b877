// Stand-in for kotlin.jvm.internal.Ref.IntRef under the readable name the code uses: a mutable int.
package runtime;

public final class Counter {
    public int count;
}
