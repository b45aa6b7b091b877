// Stand-in for androidx FragmentController (the type of h.g_2.A; its name is not in the code): holds the host
// callbacks in m_3.
package b0;

public final class FragmentController {
    public final r_2 m_3;

    public FragmentController(r_2 host) {
        this.m_3 = host;
    }
}
