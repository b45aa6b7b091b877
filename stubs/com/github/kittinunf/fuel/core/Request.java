// Stand-in for Fuel's Request: a POST, form-encoded or multipart, sent with HttpURLConnection. response(handler)
// sends it off the main thread and calls the handler on the main thread with a Result ((body bytes, null) or
// (null, error)); response() blocks and returns the same result with the HTTP status.
package com.github.kittinunf.fuel.core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.github.kittinunf.result.Result;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public class Request {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "http");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private final List params;
    private final boolean multipart;
    // Upload parts: each maps this request to a FileDataPart file part
    public final List<Function1> transforms = new ArrayList<>();

    public Request(String url, List params, boolean multipart) {
        this.url = url;
        this.params = params == null ? new ArrayList() : params;
        this.multipart = multipart;
    }

    public Request response(Function1 handler) {
        EXECUTOR.execute(() -> {
            Result result = response().result;
            new Handler(Looper.getMainLooper()).post(() -> handler.invoke(result));
        });
        return this;
    }

    public Exchange response() {
        try {
            HttpURLConnection connection = (HttpURLConnection) target(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            byte[] body = multipart ? multipartBody(connection) : formBody(connection);
            connection.getOutputStream().write(body);
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = in == null ? new byte[0] : readAll(in);
            connection.disconnect();
            if (status >= 400) {
                // Any status of 400 or more becomes a failure whose error keeps only the status in
                // its message, unlike Fuel's FuelError, which also carries the response.
                return new Exchange(status, new Result(null, new FuelError("HTTP Exception " + status)));
            }
            return new Exchange(status, new Result(bytes, null));
        } catch (IOException | RuntimeException e) {
            return new Exchange(-1, new Result(null, new FuelError(e)));
        }
    }

    // The URL to call: scheme and host replaced by the system property tucomodin.server when it is set
    public static URL target(String url) throws IOException {
        String server = System.getProperty("tucomodin.server");
        URL original = new URL(url);
        if (server == null || server.isEmpty()) {
            return original;
        }
        return new URL(server.replaceAll("/+$", "") + original.getFile());
    }

    private byte[] formBody(HttpURLConnection connection) throws IOException {
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        StringBuilder form = new StringBuilder();
        for (Object item : params) {
            Pair pair = (Pair) item;
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(String.valueOf(pair.getFirst()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(pair.getSecond()), "UTF-8"));
        }
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] multipartBody(HttpURLConnection connection) throws IOException {
        String boundary = "----tucomodin" + System.nanoTime();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (Object item : params) {
            Pair pair = (Pair) item;
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + pair.getFirst() + "\"\r\n\r\n"
                    + pair.getSecond() + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (Function1 transform : transforms) {
            FileDataPart part = (FileDataPart) transform.invoke(this);
            // Each file part is labelled image/jpeg whatever the file holds, while Fuel's
            // FileDataPart carries a content type of its own.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name + "\"; filename=\""
                    + part.file.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(Files.readAllBytes(part.file.toPath()));
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return bytes.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "--> POST " + url + " " + params;
    }

    // The blocking response: (HTTP status, result)
    public static final class Exchange {
        public final Integer statusCode;
        public final Result result;

        Exchange(int status, Result result) {
            this.statusCode = status;
            this.result = result;
        }
    }
}
