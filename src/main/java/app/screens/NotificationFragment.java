/*
 * Loads the user's notifications each time the fragment resumes. The request sends the static user
 * id and the device's Settings.Secure ANDROID_ID, and ResponseHandler kind 7 receives the answer.
 * The progress bar is made visible when the view is built, and nothing in this class hides it
 * again.
 */
package app.screens;

import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import app.response.ResponseHandler;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.Fuel;

public final class NotificationFragment extends Fragment {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycler_notifications);

        progressBar = (ProgressBar)root.findViewById(R.id.pbNotification);
        progressBar.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Pair[] parameters = new Pair[]{
                new Pair("iu", MainActivity.userId),
                new Pair("ai",
                        Settings.Secure.getString(this.requireContext().getContentResolver(), "android_id")),
        };
        List paramsList = CollectionsKt.listOf(parameters);
        System.out.println( (" =================== " + paramsList));
        // The request is sent on every resume, so coming back to this screen reloads the list.
        Fuel.INSTANCE.post("https://backend.example/app/index.php/notifications/getnotification", paramsList).response(new ResponseHandler(7, this));
    }
}
