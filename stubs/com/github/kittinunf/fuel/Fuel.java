// Stand-in for Fuel's entry object: builds POST requests. The system property tucomodin.server
// (e.g. http://127.0.0.1:8080) points every host at one server; unset, URLs go out as written.
package com.github.kittinunf.fuel;

import java.util.List;

import com.github.kittinunf.fuel.core.Request;

public final class Fuel {
    public static final Fuel INSTANCE = new Fuel();

    private Fuel() {
    }

    // Form POST of the name/value pairs
    public Request post(String url, List params) {
        return new Request(url, params, false);
    }

    // Multipart POST: the pairs become text fields, the request's transforms add the file parts
    public Request upload(String url, List params) {
        return new Request(url, params, true);
    }
}
