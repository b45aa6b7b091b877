package app.screens;

import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import b0.o_2;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import i4.c_2;
import app.response.l_2;
import app.response.ResponseHandler;
import v4.g_2;
import x1.a_2;

public final class NotificationFragment extends o_2 {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        g_2.e(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycler_notifications);

        progressBar = (ProgressBar)root.findViewById(R.id.pbNotification);
        progressBar.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        c_2[] parameters = new c_2[]{
                new c_2("iu", MainActivity.userId),
                new c_2("ai",
                        Settings.Secure.getString(this.requireContext().getContentResolver(), "android_id")),
        };
        List paramsList = l_2.t(parameters);
        System.out.println( (" =================== " + paramsList));
        a_2.b.a("https://backend.example/app/index.php/notifications/getnotification", paramsList).b(new ResponseHandler(7, this));
    }
}
