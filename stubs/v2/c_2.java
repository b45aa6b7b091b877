// Stand-in for Play services OnCompleteListener (shrunk v2.c_2): d(task) = onComplete.
package v2;

public interface c_2 {
    void d(m_2 task);
}
