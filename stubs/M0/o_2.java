// Stand-in for androidx.work WorkSpec (shrunk M0.o_2): x = log tag, h = interval ms, i = flex ms,
// e = input data, c = the worker class (the library keeps its name).
package M0;

public class o_2 {
    public static String x = "WM-WorkSpec";

    public final Class c;
    public D0.h_2 e = D0.h_2.c;
    public long h;
    public long i;

    public o_2(Class workerClass) {
        c = workerClass;
    }
}
