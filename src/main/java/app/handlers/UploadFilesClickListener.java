/*
 * Handles the clicks of the document upload screen, with caseIndex choosing the action. The first
 * three values open the image source dialog for "cedula", "profile" or "rif", and any other value
 * uploads every picture already chosen. Each file goes in its own request, and their
 * UploadResponseHandler callbacks feed one shared UploadBatchCallback state, which shows the final
 * result once all have answered.
 */
package app.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.UploadFilesActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.Fuel;

/**
 * Unified click listener for Upload Files.
 */
public final class UploadFilesClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final UploadFilesActivity activity;

    public UploadFilesClickListener(UploadFilesActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it)  {
        switch (caseIndex) {
            case 0: {
                activity.showImageSourceDialog("cedula");

                break;
            }
            case 1: {
                activity.showImageSourceDialog("profile");

                break;
            }
            case 2: {
                activity.showImageSourceDialog("rif");

                break;
            }
            default: {
                View progressBar = activity.pbUploadFiles;
                if (progressBar == null) Intrinsics.throwUninitializedPropertyAccessException("pbUploadFiles");
                progressBar.setVisibility(View.VISIBLE);

                // Only files already chosen become candidates. The profile picture is labelled
                // "perfil" here, and that label names the uploaded file and appears in failure
                // messages.
                Pair[] candidates = new Pair[]{(activity.cedulaFile != null ? new Pair("cedula", activity.cedulaFile) : null), (activity.profileFile != null ? new Pair("perfil", activity.profileFile) : null), (activity.rifFile != null ? new Pair("rif", activity.rifFile) : null)};
                ArrayList<Pair> files = new ArrayList<>();
                Collection<Pair> destination = files;

                for (int i = 0; i < 3; ++i) {
                    Pair candidate = candidates[i];
                    if (candidate != null) {
                        destination.add(candidate);
                    }
                }
                // TokenResponseHandler(2) is the joinToString transform that formats each pair for
                // this log line.
                Log.d("UploadFiles", "Archivos a subir: " + CollectionsKt.joinToString(files, ", ", "", "", -1, "...", new TokenResponseHandler(2)));
                // The progress bar was shown before this check, so the empty case has to hide it
                // again.
                if (files.isEmpty()) {
                    Toast.makeText(activity, "No hay imágenes para subir", Toast.LENGTH_SHORT).show();
                    progressBar = activity.pbUploadFiles;
                    if (progressBar == null) Intrinsics.throwUninitializedPropertyAccessException("pbUploadFiles");
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Created once per click and shared by every callback of this batch, so the
                    // counter and failure list start fresh for each upload attempt.
                    IntRef completed = new IntRef();
                    final ObjectRef failures = new ObjectRef();
                    failures.element = new ArrayList<>();
                    for (Pair pair : files) {
                        final String name = (String) pair.getFirst();
                        File file = (File) pair.getSecond();
                        UploadBatchCallback batchCallback = new UploadBatchCallback(failures, name, completed, files, activity);
                        // For user "42" and the rif picture, this gives "42 - rif.jpg".
                        String fileName = MainActivity.userId + " - " + name + ".jpg";
                        Log.d("UploadFiles", "Subiendo " + name + ": " + file.getAbsolutePath());
                        // The request carries no form fields. The file is added through the
                        // ResultCallback transform built with the file and its name.
                        Request call = Fuel.INSTANCE.upload("https://backend.example/app/scripts/uploadImages.php", new ArrayList<>());
                        ResultCallback provider = new ResultCallback(file, fileName);

                        call.transforms.add(provider);

                        // The handler logs the server reply and passes success or failure to the
                        // shared batch callback.
                        UploadResponseHandler handler = new UploadResponseHandler(name, file, batchCallback);

                        call.response(handler);
                    }
                }
            }
        }
    }
}
