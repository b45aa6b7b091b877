// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (shrunk B4.f): a mutable holder, value in m.
package B4;

public final class f {
    public Object m;
}
