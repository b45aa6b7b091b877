package app.screens;

import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import b0.BaseFragment;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import i4.NameValuePair;
import app.response.ParamUtils;
import app.response.ResponseHandler;
import v4.Checks;
import x1.HttpClient;

public final class NotificationFragment extends BaseFragment {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycler_notifications);

        progressBar = (ProgressBar)root.findViewById(R.id.pbNotification);
        progressBar.setVisibility(View.VISIBLE);

        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        NameValuePair[] parameters = new NameValuePair[]{
                new NameValuePair("iu", MainActivity.userId),
                new NameValuePair("ai",
                        Settings.Secure.getString(this.requireContext().getContentResolver(), "android_id")),
        };
        List paramsList = ParamUtils.toList(parameters);
        System.out.println( (" =================== " + paramsList));
        HttpClient.INSTANCE.request("https://backend.example/app/index.php/notifications/getnotification", paramsList).enqueue(new ResponseHandler(7, this));
    }
}
