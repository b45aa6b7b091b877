// Stand-in for kotlin.text.StringsKt (shrunk B4.m_2); hands on to the real StringsKt of kotlin-stdlib.
package B4;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    public static String G(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static CharSequence M(CharSequence text) {
        return StringsKt.trim(text);
    }
}
