/*
 * Lifecycle callback that sets the restorer's h flag to true on ON_START and false on ON_STOP,
 * while every other event leaves the flag as it was.
 */
package t0;

import androidx.lifecycle.m_2;
import androidx.lifecycle.q_2;
import androidx.lifecycle.s_2;

public final class a_2 implements q_2 {
    public final b_2 l;

    public a_2(b_2 restorer) {
        this.l = restorer;
    }

    @Override // androidx.lifecycle.q_2
    public final void a(s_2 source, m_2 event) {
        m_2 startEvent = m_2.ON_START;
        b_2 stateRestorer = this.l;
        if (event == startEvent) {
            stateRestorer.h = true;
        } else if (event == m_2.ON_STOP) {
            stateRestorer.h = false;
        }
    }
}
