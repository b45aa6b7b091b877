// Stand-in for Fuel's entry object (shrunk x1.a_2): builds POST requests. The system property tucomodin.server
// (e.g. http://127.0.0.1:8080) points every host at one server; unset, URLs go out as written.
package x1;

import java.util.List;

import z1.y_2;

public final class a_2 {
    public static final a_2 b = new a_2();

    private a_2() {
    }

    // Form POST of the name/value pairs
    public y_2 a(String url, List params) {
        return new y_2(url, params, false);
    }

    // Multipart POST: the pairs become text fields, the request's transforms add the file parts
    public y_2 upload(String url, List params) {
        return new y_2(url, params, true);
    }
}
