// Stand-in for zxing-embedded CaptureManager (shrunk e4.j); compile-only: nothing in the app runs it.
package e4;

import com.journeyapps.barcodescanner.CaptureActivity;

public class j {
    public CaptureActivity a;
    public boolean d;

    public void a() {
        throw new UnsupportedOperationException();
    }
}
