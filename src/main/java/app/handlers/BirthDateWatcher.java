/*
 * Reformats an edit field while the user types, so that it holds at most eight digits shown as
 * dd/mm/yyyy. Only afterTextChanged does any work: it rebuilds the masked text from the digits and
 * writes it back only when the result differs.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Merged text watcher; kinds 1 (registration) and 2 (profile editing) mask the birth date as
 * dd/mm/yyyy while it is typed.
 */
public final class BirthDateWatcher implements TextWatcher {
    public final Object activity;
    public final int kind;
    /**
     * This flag is set while the watcher rewrites the text, because replace() fires
     * afterTextChanged again and the flag stops that recursion.
     */
    private boolean formatting;

    public BirthDateWatcher(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (formatting) {
            return;
        }
        String digits = text.toString().replaceAll("[^0-9]", "");
        if (digits.length() > 8) {
            digits = digits.substring(0, 8);
        }
        // Example: typing "1203199" gives the digits 1203199, which are masked as 12/03/199. A
        // ninth digit is cut off by the substring above.
        StringBuilder masked = new StringBuilder(digits.substring(0, Math.min(2, digits.length())));
        if (digits.length() > 2) {
            masked.append('/').append(digits, 2, Math.min(4, digits.length()));
        }
        if (digits.length() > 4) {
            masked.append('/').append(digits, 4, digits.length());
        }
        if (!masked.toString().equals(text.toString())) {
            formatting = true;
            text.replace(0, text.length(), masked);
            formatting = false;
        }
    }
}
