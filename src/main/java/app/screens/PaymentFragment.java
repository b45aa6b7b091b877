/*
 * Builds the payments screen and, during onCreateView, posts the user id to the payment endpoint.
 * The answer goes to PaymentClickHandler kind 0, which passes it to the UI thread. Because the
 * request is sent from onCreateView rather than onResume, it runs once each time the view is
 * created.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.github.kittinunf.fuel.Fuel;

public final class PaymentFragment extends Fragment {

    public RecyclerView recyclerView;
    public TextView messageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_payments, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycler_payments);
        messageView = (TextView)root.findViewById(R.id.txtMsgPayments);

        List params = CollectionsKt.listOf((new Pair("iu", MainActivity.userId)));
        Fuel.INSTANCE.post("https://backend.example/app/index.php/payment/payment", params).response(new PaymentClickHandler(this, 0));

        return root;
    }
}
