/*
 * Runs one of many small deferred actions, chosen by an integer type code, so that a single
 * Runnable class can be posted to executors, handlers or UI threads. The constructor stores a
 * target and a payload whose runtime types depend on the code, and run() casts both and performs
 * only that case's work. A code paired with objects of the wrong types fails with a
 * ClassCastException at the first cast. Cases cover work-scheduling callbacks and future
 * completion, packing a barcode scan result into a result Intent, payment screen UI updates
 * including parsing of a payment list response, and completing Tasks with a token or an id.
 */
package app.work;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import E0.c_2;
import E0.h_2;
import E0.n_2;
import E0.u_2;

import app.adapters.ItemAdapter;
import app.data.PaymentItem;
import app.handlers.ProccessPaymentClickListener;
import app.screens.ClickOrDataHandler;
import app.screens.HomeFragment;
import app.screens.PaymentClickHandler;
import app.screens.PaymentFragment;
import app.screens.MainFragment;

import com.tordetra.tucomodin.PaymentSelectedActivity;
import com.tordetra.tucomodin.ProccessPaymentActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import r2.T0_2;
import r2.m0_2;
import androidx.work.ListenableWorker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;
import com.google.android.gms.tasks.TaskCompletionSource;
import K4.JSONObject;
import K4.JSONArray;
import K4.JSONException;
import K4.JSONTokener;

/**
 * All three fields are final and set once by the constructor, so running the same instance again
 * repeats the same case with the same objects.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch case in run(): values 0 to 21 have their own cases and every other value
     * runs the default branch.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * The argument order is target, type, payload, which differs from the order the fields are
     * declared in.
     */
    public ActionRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Stays null unless case 8 saves the scan frame to a temporary file; while it is null no
        // image path extra is added.
        String imagePath = null;
        // Shared counter: case 8 uses it to number byte segment extras from 0 and case 18 uses it
        // as the array index. Each run executes only one case, so both start from 0.
        int i = 0;
        switch (this.type) {
            case 0:
                h_2 logoutDialogListener = (h_2) this.target;
                M0.j workId = (M0.j) this.payload;
                // The elements of j are called while holding the lock k, so this loop is
                // serialized with any other code that locks k. Each element gets the same work id
                // and false.
                synchronized (logoutDialogListener.k) {
                    Iterator it = ((ArrayList) logoutDialogListener.j).iterator();
                    while (it.hasNext()) {
                        ((c_2) it.next()).b(workId, false);
                    }
                }
                return;
            case 1:
                u_2 wrapper = (u_2) this.target;
                O0.k_2 cancelFuture = (O0.k_2) this.payload;
                // The payload future is cancelled, with interruption, only when wrapper.A.l is an
                // O0.a_2 instance; otherwise this case does nothing.
                if (wrapper.A.l instanceof O0.a_2) {
                    cancelFuture.cancel(true);
                    return;
                }
                return;
            case 2:
                F.b_2 callback = (F.b_2) this.target;
                Typeface typeface = (Typeface) this.payload;
                callback.h(typeface);
                return;
            case 3:
                F0.d_2 limiter = (F0.d_2) this.target;
                // The Kotlin null checks throw at once, naming the missing value, before limiter.n
                // is touched.
                Intrinsics.checkNotNullParameter(limiter, "this$0");
                n_2 token = (n_2) this.payload;
                Intrinsics.checkNotNullParameter(token, "$token");
                ((M0.r_2) limiter.n).r(token, 3);
                return;
            case 4:
                List listeners = (List) this.target;
                Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                K0.e_2 tracker = (K0.e_2) this.payload;
                Intrinsics.checkNotNullParameter(tracker, "this$0");
                // Every listener receives the same tracker.e value, in list order; a listener that
                // throws stops the remaining ones from being called.
                Iterator listenerIterator = listeners.iterator();
                while (listenerIterator.hasNext()) {
                    ((J0.c_2) listenerIterator.next()).a(tracker.e);
                }
                return;
            case 5:
                N0.q_2 foregroundTask = (N0.q_2) this.target;
                O0.k_2 resultFuture = (O0.k_2) this.payload;
                // Either the future gets the value of o.getForegroundInfoAsync(), or it is cancelled. It is
                // never left pending.
                if (!(foregroundTask.l.l instanceof O0.a_2)) {
                    resultFuture.l(foregroundTask.o.getForegroundInfoAsync());
                    return;
                } else {
                    resultFuture.cancel(true);
                    return;
                }
            case 6:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                b3.b_2 innerFuture = (b3.b_2) this.payload;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                // Holding q orders the check of r against any other code that reads or sets r
                // under the same lock.
                synchronized (constraintTrackingWorker.q) {
                    // Once r is set, the outer future completes with a Retry and the inner result
                    // is never used.
                    if (constraintTrackingWorker.r) {
                        O0.k_2 future = constraintTrackingWorker.s;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String tag = Q0.a_2.a;
                        future.j(new ListenableWorker.Result.Retry());
                    } else {
                        constraintTrackingWorker.s.l(innerFuture);
                    }
                }
                return;
            case 7:
                int serviceState = JobInfoSchedulerService.l;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 8:
                e4.j captureManager = (e4.j) ((Z1.i) this.target).m_3;
                // This flag gates all the image steps below; when it is false only the scan text
                // and metadata reach the Intent.
                boolean returnImage = captureManager.d;
                e4.a_2 barcodeResult = (e4.a_2) this.payload;
                if (returnImage) {
                    e4.t_2 sourceData = barcodeResult.b;
                    K3.c_2 frame = sourceData.a;
                    int width = frame.b;
                    int height = frame.c;
                    // The crop rectangle spans the whole frame, for example 0,0,1280,720 for a
                    // 1280x720 frame.
                    Rect rect = new Rect(0, 0, width, height);
                    K3.c_2 frameData = sourceData.a;
                    // Null strides let YuvImage derive the row strides from the frame width and
                    // the format given in sourceData.b.
                    YuvImage yuvImage = new YuvImage(frameData.a, sourceData.b, frameData.b, frameData.c, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole frame is compressed to JPEG at quality 90 in memory only; nothing
                    // is written to disk at this step.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each side while decoding, so a 1280x720 frame becomes
                    // a 640x360 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = sourceData.c;
                    // A rotation of 0 skips the extra copy. For 90 degrees the rotated copy swaps
                    // its sides, turning 640x360 into 360x640.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // createTempFile adds a unique part between the prefix and the .jpg
                        // suffix, so repeated scans in the cache directory do not overwrite each
                        // other.
                        File imageFile = File.createTempFile("barcodeimage", ".jpg", captureManager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = imageFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("j", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                CaptureActivity captureActivity = captureManager.a;
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                D3.m_2 result = barcodeResult.a;
                intent.putExtra("SCAN_RESULT", result.a);
                intent.putExtra("SCAN_RESULT_FORMAT", result.d.toString());
                byte[] rawBytes = result.b;
                // Raw bytes are attached only when present and non-empty, so an empty array adds
                // no extra.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map map = result.e;
                // The metadata map may be null, and then none of the four metadata extras below
                // are added.
                if (map != null) {
                    D3.n_2 extensionKey = D3.n_2.UPC_EAN_EXTENSION;
                    if (map.containsKey(extensionKey)) {
                        // The extension value is stored through toString(), so any stored object
                        // type reaches the Intent as text.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(extensionKey).toString());
                    }
                    Number number = (Number) map.get(D3.n_2.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String errorLevel = (String) map.get(D3.n_2.ERROR_CORRECTION_LEVEL);
                    if (errorLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorLevel);
                    }
                    Iterable iterable = (Iterable) map.get(D3.n_2.BYTE_SEGMENTS);
                    if (iterable != null) {
                        Iterator segmentIterator = iterable.iterator();
                        while (segmentIterator.hasNext()) {
                            // Each segment gets its own numbered key, so three segments become
                            // SCAN_RESULT_BYTE_SEGMENTS_0, _1 and _2.
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, (byte[]) segmentIterator.next());
                            i++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                captureActivity.setResult(-1, intent);
                captureManager.a();
                return;
            case 9:
                Runnable runnable = (Runnable) this.payload;
                N0.l_2 serialExecutor = (N0.l_2) this.target;
                // getClass() is called only for its side effect of throwing NullPointerException
                // at once when the target is null.
                serialExecutor.getClass();
                // The finally block runs serialExecutor.a() even when the runnable throws, and the
                // exception still propagates afterwards.
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.a();
                }
            case 10:
                h3.o_2 provider = (h3.o_2) this.target;
                s3.a_2 newProvider = (s3.a_2) this.payload;
                // A provider may be set only once: b must still be the same object as the static
                // h3.o_2.d, otherwise this throws IllegalStateException.
                if (provider.b != h3.o_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                B3.b_2 pendingHandler;
                // The pending handler is read, a is cleared and b is replaced in one locked step,
                // so any code that locks provider sees either the old values or the new ones.
                synchronized (provider) {
                    pendingHandler = provider.a;
                    provider.a = null;
                    provider.b = newProvider;
                }
                pendingHandler.getClass();
                return;
            case 11:
                h3.n_2 lazySet = (h3.n_2) this.target;
                s3.a_2 addedProvider = (s3.a_2) this.payload;
                synchronized (lazySet) {
                    // While b is null the provider itself is queued in a; once b exists, the value
                    // from get() is added to b directly.
                    if (lazySet.b == null) {
                        lazySet.a.add(addedProvider);
                    } else {
                        lazySet.b.add(addedProvider.get());
                    }
                }
                return;
            case 12:
                i3.a_2 threadConfig = (i3.a_2) this.target;
                // The priority and, when set, the StrictMode policy apply to the current thread
                // and are in effect while the payload runs; a null policy leaves the thread's
                // current policy unchanged.
                android.os.Process.setThreadPriority(threadConfig.c);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 13:
                Callable callable = (Callable) this.target;
                t.g_2 completer = (i3.g_2) ((Z1.i) this.payload).m_3;
                // The callable's value is passed to j, and any Exception thrown inside the try
                // block, including one from j itself, is passed to k. Errors are not caught.
                try {
                    completer.j(callable.call());
                    return;
                } catch (Exception callError) {
                    completer.k(callError);
                    return;
                }
            case 14:
                Toast.makeText((PaymentSelectedActivity) this.target, (String) this.payload, Toast.LENGTH_SHORT).show();
                return;
            case 15:
                ProccessPaymentActivity proccessPaymentActivity = (ProccessPaymentActivity) this.target;
                // The payload list of bank names backs a single-line dropdown adapter for the bank
                // selector.
                ArrayAdapter arrayAdapter = new ArrayAdapter(proccessPaymentActivity, android.R.layout.simple_dropdown_item_1line, (ArrayList) this.payload);
                AutoCompleteTextView bankView = proccessPaymentActivity.bankSelector;
                // Each read of bankSelector is null-checked. A null field reports spInputBank
                // through Intrinsics.throwUninitializedPropertyAccessException and aborts.
                if (bankView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spInputBank");
                    throw null;
                }
                bankView.setAdapter(arrayAdapter);
                AutoCompleteTextView inputTypeView = proccessPaymentActivity.bankSelector;
                if (inputTypeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spInputBank");
                    throw null;
                }
                inputTypeView.setInputType(0);
                AutoCompleteTextView keyListenerView = proccessPaymentActivity.bankSelector;
                if (keyListenerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spInputBank");
                    throw null;
                }
                // A null key listener removes key handling from the field, so its text is chosen
                // from the dropdown and not typed.
                keyListenerView.setKeyListener(null);
                AutoCompleteTextView clickView = proccessPaymentActivity.bankSelector;
                if (clickView != null) {
                    // The field's clicks go to a ProccessPaymentClickListener built with code 1.
                    clickView.setOnClickListener(new ProccessPaymentClickListener(proccessPaymentActivity, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spInputBank");
                    throw null;
                }
            case 16:
                Toast.makeText((ProccessPaymentActivity) this.target, (String) this.payload, Toast.LENGTH_SHORT).show();
                return;
            case 17:
                HomeFragment homeFragment = (HomeFragment) this.target;
                RecyclerView promotionList = homeFragment.recyclerView;
                if (promotionList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvPromotion");
                    throw null;
                }
                // The adapter is built with final argument 1 here, while the payment list in case
                // 18 passes 0.
                promotionList.setAdapter(new ItemAdapter((ArrayList) this.payload, new ClickOrDataHandler(homeFragment, 1), 1));
                return;
            case 18:
                // In this case target holds the response bytes and payload the fragment, the
                // reverse of most cases. Null bytes mean no response and lead to the connection
                // message.
                byte[] responseBytes = (byte[]) this.target;
                PaymentFragment paymentFragment = (PaymentFragment) this.payload;
                if (responseBytes != null) {
                    try {
                        Charset charset = Charsets.UTF_8;
                        // The bytes are decoded as UTF-8 and trimmed, so a body of "  null "
                        // becomes "null".
                        String response = StringsKt.trim(new String(responseBytes, charset)).toString();
                        // After the text is passed through StringsKt.trim, both an empty body and the
                        // literal text "null" count as no data.
                        if (response.length() == 0 || response.equals("null")) {
                            Toast.makeText(paymentFragment.requireContext(), "Respuesta vacía o inválida", Toast.LENGTH_SHORT).show();
                        } else {
                            String logLine = "Respuesta de listado de pagos -> ".concat(response);
                            // The full response text is printed to standard output.
                            System.out.println(logLine);
                            // Parse the response as a JSON array of values
                            JSONTokener tokener = new JSONTokener(response);
                            ArrayList values = new ArrayList<>();
                            // Inline array parse. The text must open with '['. A doubled comma
                            // stores JSONObject.NULL as a placeholder, and a trailing comma before ']' is
                            // accepted, so "[1,]" yields one value.
                            if (tokener.nextClean() != '[') {
                                throw tokener.syntaxError("A JSONArray text must start with '['");
                            }
                            // End of input right after '[' is an error, and an immediate ']'
                            // leaves the list empty, so "[]" parses to zero values.
                            char first = tokener.nextClean();
                            if (first == '\0') {
                                throw tokener.syntaxError("Expected a ',' or ']'");
                            }
                            if (first != ']') {
                                tokener.back();
                                while (true) {
                                    // A comma seen before any value means an empty slot, so
                                    // "[1,,2]" stores 1, JSONObject.NULL, 2.
                                    if (tokener.nextClean() == ',') {
                                        tokener.back();
                                        values.add(JSONObject.NULL);
                                    } else {
                                        tokener.back();
                                        values.add(tokener.nextValue());
                                    }
                                    // After each value only ',' or ']' may follow: ']' ends the
                                    // loop, and end of input or any other character throws a
                                    // syntax error.
                                    char separator = tokener.nextClean();
                                    if (separator == '\0') {
                                        throw tokener.syntaxError("Expected a ',' or ']'");
                                    }
                                    if (separator != ',') {
                                        if (separator != ']') {
                                            throw tokener.syntaxError("Expected a ',' or ']'");
                                        }
                                        break;
                                    }
                                    char following = tokener.nextClean();
                                    if (following == '\0') {
                                        throw tokener.syntaxError("Expected a ',' or ']'");
                                    }
                                    if (following == ']') {
                                        break;
                                    }
                                    tokener.back();
                                }
                            }
                            // An empty array hides the list and shows the not-found view instead
                            // of any Snackbar.
                            if (values.size() == 0) {
                                View listView = paymentFragment.recyclerView;
                                if (listView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("rVPayment");
                                    throw null;
                                }
                                listView.setVisibility(View.GONE);
                                View notFoundView = paymentFragment.messageView;
                                if (notFoundView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notFound");
                                    throw null;
                                }
                                notFoundView.setVisibility(View.VISIBLE);
                            } else {
                                ArrayList payments = new ArrayList<>();
                                int size = values.size();
                                // i starts at 0 here because only this case runs during this call.
                                while (i < size) {
                                    Object entry;
                                    if (i >= 0 && i < values.size()) {
                                        entry = values.get(i);
                                    } else {
                                        entry = null;
                                    }
                                    if (entry == null) {
                                        String notFoundMessage = "JSONArray[" + i + "] not found.";
                                        throw new JSONException(notFoundMessage);
                                    }
                                    // Every element must be a JSONObject. Any other element aborts the
                                    // whole list with a format error.
                                    if (!(entry instanceof JSONObject)) {
                                        throw JSONArray.wrongValueFormatException("JSONObject", i);
                                    }
                                    JSONObject item = (JSONObject) entry;
                                    // i is incremented before it is turned into text, so positions
                                    // are 1-based: the first element becomes "1".
                                    i++;
                                    String position = String.valueOf(i);
                                    // A missing key falls back to the text "Desconocido" through
                                    // optString's default.
                                    String paymentId = item.optString("idpayment", "Desconocido");
                                    String loanId = item.optString("idloan", "Desconocido");
                                    String userId = item.optString("iduser", "Desconocido");
                                    String paymentValue = item.optString("payment", "Desconocido");
                                    String expiration = item.optString("expiration", "Desconocido");
                                    String status = item.optString("status", "Desconocido");
                                    String registered = item.optString("registered", "Desconocido");
                                    String updated = item.optString("updated", "Desconocido");
                                    String amount = item.optString("amount", "Desconocido");
                                    String interest = item.optString("interest", "Desconocido");
                                    String balance = item.optString("balance", "Desconocido");
                                    String term = item.optString("term", "Desconocido");
                                    String registeredCredit = item.optString("registeredcredit", "Desconocido");
                                    String statusCredit = item.optString("statuscredit", "Desconocido");
                                    String statusPayment = item.optString("statuspayment", "Desconocido");
                                    String orderId = item.optString("idorder", "Desconocido");
                                    // Each field is asserted non-null before the PaymentItem is
                                    // built; a null throws NullPointerException and ends up in the
                                    // generic catch below.
                                    Intrinsics.checkNotNull(paymentId);
                                    Intrinsics.checkNotNull(loanId);
                                    Intrinsics.checkNotNull(userId);
                                    Intrinsics.checkNotNull(paymentValue);
                                    Intrinsics.checkNotNull(expiration);
                                    Intrinsics.checkNotNull(status);
                                    Intrinsics.checkNotNull(registered);
                                    Intrinsics.checkNotNull(updated);
                                    Intrinsics.checkNotNull(amount);
                                    Intrinsics.checkNotNull(interest);
                                    Intrinsics.checkNotNull(balance);
                                    Intrinsics.checkNotNull(term);
                                    Intrinsics.checkNotNull(registeredCredit);
                                    Intrinsics.checkNotNull(statusCredit);
                                    Intrinsics.checkNotNull(statusPayment);
                                    Intrinsics.checkNotNull(orderId);
                                    payments.add(new PaymentItem(position, paymentId, loanId, userId, paymentValue, expiration, status, registered, updated, amount, interest, balance, term, registeredCredit, statusCredit, statusPayment, orderId));
                                }
                                if (payments.isEmpty()) {
                                    View rootView = paymentFragment.mView;
                                    if (rootView != null) {
                                        Snackbar.make(rootView, "Sin pagos registrados", 0).show();
                                    }
                                } else {
                                    RecyclerView paymentList = paymentFragment.recyclerView;
                                    if (paymentList == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rVPayment");
                                        throw null;
                                    }
                                    paymentFragment.requireContext();
                                    paymentList.setLayoutManager(new LinearLayoutManager(1));
                                    RecyclerView adapterTarget = paymentFragment.recyclerView;
                                    if (adapterTarget == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rVPayment");
                                        throw null;
                                    }
                                    adapterTarget.setAdapter(new ItemAdapter(payments, new PaymentClickHandler(paymentFragment, 1), 0));
                                }
                            }
                        }
                    } catch (JSONException formatError) {
                        // Syntax errors from the inline parse and elements that are not objects
                        // land here. The Snackbar needs the fragment's view, so when mView is null
                        // only the stack trace is printed.
                        View rootView = paymentFragment.mView;
                        if (rootView != null) {
                            Snackbar.make(rootView, "Error en el formato de la respuesta", 0).show();
                        }
                        formatError.printStackTrace();
                    } catch (Exception error) {
                        // Any other Exception ends here, for example an uninitialized view
                        // property or requireContext() on a fragment that is not attached.
                        error.printStackTrace();
                        View rootView = paymentFragment.mView;
                        if (rootView != null) {
                            Snackbar.make(rootView, "Error inesperado", 0).show();
                        }
                    }
                } else {
                    View rootView = paymentFragment.mView;
                    if (rootView != null) {
                        Snackbar.make(rootView, "Por favor verifique su conexión", 0).show();
                    }
                }
                return;
            case 19:
                // The exception's toString() text is appended to the message and shown as a short
                // toast.
                Toast.makeText(((MainFragment) this.target).requireContext(), "Excepción -> " + ((RemoteException) this.payload), Toast.LENGTH_SHORT).show();
                return;
            case 20:
                ((T0_2) this.target).a((Intent) this.payload);
                return;
            case 21:
                TaskCompletionSource completion = (TaskCompletionSource) this.payload;
                m0_2 store = FirebaseMessaging.k;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                // getClass() only makes a null target throw NullPointerException before the token
                // is requested.
                firebaseMessaging.getClass();
                try {
                    // On success the token becomes the Task result; any Exception is set on
                    // completion.task instead, so anything waiting on the Task sees a failure and
                    // not a Task that never completes.
                    completion.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception tokenError) {
                    completion.task.setException(tokenError);
                    return;
                }
            default:
                // Every code other than 0 to 21 lands here; the value of installationSource.a() or
                // its Exception completes the Task the same way as in case 21.
                TaskCompletionSource defaultCompletion = (TaskCompletionSource) this.payload;
                z3.m_2 installationSource = (z3.m_2) this.target;
                try {
                    defaultCompletion.setResult(installationSource.a());
                    return;
                } catch (Exception idError) {
                    defaultCompletion.task.setException(idError);
                    return;
                }
        }
    }
}
