/*
 * Counts the completions of one batch of image uploads. Each file's upload ends by calling invoke
 * with its outcome, and all callbacks of a batch share the same counter and failure list. Only the
 * call that brings the count up to the batch size hides the progress bar and reports the result.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tordetra.tucomodin.DashboardActivity;
import com.tordetra.tucomodin.UploadFilesActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class UploadBatchCallback implements Function1 {
    /**
     * Shared list of the names whose upload failed, created empty by the click listener that
     * starts the batch.
     */
    public final ObjectRef failures;
    public final String name;
    public final IntRef completedCounter;
    public final ArrayList files;
    public final UploadFilesActivity activity;

    public UploadBatchCallback(ObjectRef failures, String name, IntRef completedCounter, ArrayList files, UploadFilesActivity activity) {
        this.failures = failures;
        this.name = name;
        this.completedCounter = completedCounter;
        this.files = files;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean isFilesLoaded = (Boolean) p1;
        if (!isFilesLoaded) {
            ((List) failures.element).add(this.name);
        }

        IntRef counter = this.completedCounter;
        int count = counter.element;
        counter.element = count + 1;
        // With three files, the third call raises the count to 3 and triggers the summary,
        // whichever file finished last.
        if (counter.element == this.files.size()) {
            View progressBar = activity.pbUploadFiles;
            if (progressBar == null) Intrinsics.throwUninitializedPropertyAccessException("pbUploadFiles");
            progressBar.setVisibility(View.GONE);

            // With no failures, the user is sent to the dashboard and this screen closes.
            // Otherwise the screen stays and the toast lists the failed names, such as "Error al
            // subir: perfil, rif".
            if (((List) failures.element).isEmpty()) {
                Toast.makeText(activity, "Todas las imágenes fueron subidas exitosamente", Toast.LENGTH_LONG).show();

                activity.startActivity(new Intent(activity, DashboardActivity.class));
                activity.finish();
            } else {
                Toast.makeText(activity, "Error al subir: " + CollectionsKt.joinToString((Iterable) failures.element, ", ", "", "", -1, "...", null), Toast.LENGTH_LONG).show();
            }
        }

        return Unit.INSTANCE;
    }
}
