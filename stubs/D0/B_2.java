// Stand-in for androidx.work WorkRequest.Builder (shrunk D0.B_2): field b is the WorkSpec being built,
// b() is build().
package D0;

public abstract class B_2 {
    public M0.o_2 b;

    public B_2(Class workerClass) {
        b = new M0.o_2(workerClass);
    }

    public abstract Object b();
}
