/*
 * Shows the home screen: a greeting, a credit summary and a carousel, reloaded on every resume and
 * by the refresh icon. onResume sends two requests. The carousel request goes through Dispatcher
 * with CarouselResponseHandler wrapped twice. The loan request answers to ClickOrDataHandler kind
 * 0, which writes into the TextViews found in onCreateView. observeData attaches a ResultCallback
 * of kind 2 to the shared LiveDataHolder.liveData for this view's lifecycle.
 */
package app.screens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import T2.JsonDeserializer;
import kotlin.collections.CollectionsKt;
import c3.Dispatcher;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Pair;
import app.handlers.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import w1.LiveDataHolder;
import com.github.kittinunf.fuel.Fuel;
import z1.CallbackWrapper;
import com.github.kittinunf.fuel.core.Request;

public final class HomeFragment extends Fragment {

    public boolean hasLoaded;
    public TextView txtName;
    public TextView txtAvailable;
    public TextView txtLimitCredit;
    public TextView txtTotalAmount;
    public RecyclerView recyclerView;

    public final void observeData() {
        Context requireContext = this.requireContext();

        LiveData liveData = LiveDataHolder.liveData;
        LifecycleOwner owner = this.getViewLifecycleOwner();

        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        } else {
            ResultCallback callback = new ResultCallback(this, 2, requireContext);
            ObserverWrapper observer = new ObserverWrapper(callback);
            // One observer per view: an earlier one of this view is replaced.
            liveData.removeObservers(owner);
            liveData.observe(owner, observer);
        }
    }

    public final void showMessage(String message) {
        View view = getView();
        if (view != null) {
            // 0 is Snackbar.LENGTH_LONG. When there is no view, e.g. after onDestroyView, the
            // message is dropped.
            Snackbar.make(view, message, 0).show();
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        txtName = (TextView)root.findViewById(R.id.txtHello);
        txtAvailable = (TextView)root.findViewById(R.id.txtAvailable);
        txtTotalAmount = (TextView)root.findViewById(R.id.txtTotalAmount);
        txtLimitCredit = (TextView)root.findViewById(R.id.txtLimitCredit);

        ImageView refresh = (ImageView)root.findViewById(R.id.historyRefresh);
        recyclerView = (RecyclerView)root.findViewById(R.id.rv);

        // The refresh icon calls onResume directly, so both requests are sent again and
        // super.onResume runs again as well.
        refresh.setOnClickListener(v -> onResume());
        observeData();

        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();

        String userId = MainActivity.userId;
        List params = CollectionsKt.listOf(new Pair("iu", userId));
        Fuel client = Fuel.INSTANCE;
        Request carouselRequest = client.post("https://backend.example/app/index.php/carrusel/carrusel", params);
        CarouselResponseHandler handler = new CarouselResponseHandler(this);
        // The same handler is wrapped twice, with 0 and 1, to fill the two callback slots
        // Dispatcher takes alongside JsonDeserializer(3).
        Dispatcher.dispatch(carouselRequest, new JsonDeserializer(3), new CallbackWrapper(0, handler), new CallbackWrapper(1, handler));
        String loanUserId = MainActivity.userId;
        // This answer also overwrites MainActivity's user fields, including the userId these
        // requests read.
        client.post("https://backend.example/app/index.php/loand/getLoand", CollectionsKt.listOf(new Pair("iu", loanUserId))).response(new ClickOrDataHandler(this, 0));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // observeData has already run in onCreateView; calling it again here still leaves a single
        // observer because of removeObservers.
        observeData();
    }
}
