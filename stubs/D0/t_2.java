// Stand-in for androidx.work PeriodicWorkRequest.Builder (shrunk, R8-merged D0.t_2). classId 1 is the
// periodic builder, the only kind the app builds.
package D0;

public class t_2 extends B_2 {
    public t_2(int classId, Class workerClass) {
        super(workerClass);
    }

    @Override
    public z_2 b() {
        return new z_2(b);
    }
}
