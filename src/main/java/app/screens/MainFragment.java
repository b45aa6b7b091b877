/*
 * Profile tab that reloads the user's profile from the backend each time it resumes, lets the user
 * replace the profile photo, and binds to a device-management proxy service in another package.
 * onCreateView wires six controls to ActionClickListener by index and starts the service binding,
 * which onDestroyView releases. A new photo arrives through onActivityResult, is written as a JPEG
 * to the cache directory, is shown at once and is then uploaded.
 */
package app.screens;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.handlers.ImageFileProvider;
import app.handlers.ResultCallback;
import kotlin.collections.CollectionsKt;
import dpc.IReiltikProxy;
import kotlin.Pair;
import com.github.kittinunf.fuel.core.Request;
import androidx.fragment.app.Fragment;
import com.github.kittinunf.fuel.Fuel;
import androidx.appcompat.app.AlertController;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Profile tab: loads the user's profile, changes the photo, links the device through the Reiltik
 * service, and opens profile editing, document upload and logout.
 */
public final class MainFragment extends Fragment {
    /**
     * One connection object is used for both bindService and unbindService, which must receive the
     * same instance.
     */
    public final ProxyServiceConnection serviceConnection = new ProxyServiceConnection(0, this);
    /**
     * These request codes let onActivityResult tell a camera capture from a gallery pick.
     */
    public final int captureImageRequest = 1;
    public final int pickImageRequest = 2;
    public IReiltikProxy proxy;
    public String idOrder;
    public ProgressBar pbProfile;
    public TextView txtName;
    public TextView txtEmail;
    public TextView txtCompanyName;
    public TextView txtBind;
    public TextView txtDocuments;
    public ImageView imageProfile1;
    /**
     * This is true only when bindService succeeded, so onDestroyView unbinds just once and never
     * unbinds a connection that was not bound.
     */
    private boolean bound;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        pbProfile = root.findViewById(R.id.pbProfile);
        txtName = root.findViewById(R.id.txtName);
        txtEmail = root.findViewById(R.id.txtEmail);
        txtCompanyName = root.findViewById(R.id.txtCompanyName);
        txtBind = root.findViewById(R.id.txtBind);
        txtDocuments = root.findViewById(R.id.txtDocuments);
        imageProfile1 = root.findViewById(R.id.imageProfile1);
        // Each control gets its own index, which ActionClickListener uses to pick the action.
        root.findViewById(R.id.btnLogout).setOnClickListener(new ActionClickListener(this, 0));
        root.findViewById(R.id.btnEditProfile).setOnClickListener(new ActionClickListener(this, 1));
        txtDocuments.setOnClickListener(new ActionClickListener(this, 2));
        root.findViewById(R.id.btnChangePhoto).setOnClickListener(new ActionClickListener(this, 3));
        imageProfile1.setOnClickListener(new ActionClickListener(this, 4));
        root.findViewById(R.id.btnBind).setOnClickListener(new ActionClickListener(this, 5));
        Intent intent = new Intent();
        // An explicit component names a service in another package, so bindService returns false
        // when that app or service is not present.
        intent.setComponent(new ComponentName("com.reiltik.mdm", "com.reiltik.mdm.services.ReiltikProxyService"));
        bound = requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        if (!bound) {
            Log.e("ProfileFragment", "Failed to bind to Reiltik service");
        }
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the profile on first display and again after returning
        // from screens this tab opened.
        loadProfile();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (bound) {
            requireContext().unbindService(serviceConnection);
            bound = false;
        }
    }

    public final void loadProfile() {
        // The user id is read from the static MainActivity.userId and sent as the form field "iu".
        // ProfileResponseHandler with code 2 handles the answer asynchronously.
        Fuel.INSTANCE.post("https://backend.example/app/index.php/usuarios/profile", CollectionsKt.listOf(new Pair("iu", MainActivity.userId)))
                .response(new ProfileResponseHandler(this, 2));
    }

    // Shows an activation or binding result and reports it to the server (ActivationTask kind 1); it may be
    // called from a background thread.
    public final void showError(String message) {
        requireActivity().runOnUiThread(new ActivationTask(this, message, 1));
    }

    // Asks where the new profile photo comes from: camera or gallery.
    public final void onActionClick() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        AlertController.AlertParams params = builder.P;
        params.mTitle = "Elija una opción";
        params.mItems = new CharSequence[]{"Tomar foto", "Elegir de la galería"};
        // Dialog positions 0 and 1 correspond to the two items above, and the listener with code 1
        // acts on the position chosen.
        params.mOnClickListener = new ProfileDialogClickListener(this, 1);
        builder.create().show();
    }

    public final void onImageUploaded() {
        loadProfile();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture or pick, or a result with no Intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap bitmap;
            if (requestCode == captureImageRequest) {
                // When no output file is given, the standard capture activity returns a small
                // bitmap in the "data" extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == pickImageRequest) {
                Uri uri = data.getData();
                // try-with-resources closes the content stream even if decoding throws.
                try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                return;
            }
            // Because the file name in the cache directory is fixed, each new photo overwrites the
            // previous one before it is uploaded.
            File file = new File(requireContext().getCacheDir(), "profile_image.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            imageProfile1.setImageBitmap(bitmap);
            // The upload carries no form parameters. The file is attached through the added
            // transform, and ResultCallback with code 3 receives the answer together with the
            // file.
            Request call = Fuel.INSTANCE.upload("https://backend.example/app/scripts/uploadImages.php", new ArrayList<>());
            call.transforms.add(new ImageFileProvider(file, 1));
            call.response(new ResultCallback(this, 3, file));
        } catch (IOException e) {
            // A failure to read the picked image or write the cache file is only logged, and no
            // upload starts.
            Log.e("ProfileFragment", "No se pudo preparar la imagen", e);
        }
    }
}
