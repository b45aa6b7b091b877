// Stand-in for androidx.work PeriodicWorkRequest (shrunk D0.z_2): holds the WorkSpec.
package D0;

public class z_2 {
    public final M0.o_2 b;

    public z_2(M0.o_2 spec) {
        b = spec;
    }
}
