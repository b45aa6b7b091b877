package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b0.BaseFragment;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import a.ListFactory;
import i4.NameValuePair;
import v4.Checks;
import x1.HttpClient;

public final class PaymentFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public TextView messageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Checks.checkParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_payments, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycler_payments);
        messageView = (TextView)root.findViewById(R.id.txtMsgPayments);

        List params = ListFactory.listOf((new NameValuePair("iu", MainActivity.userId)));
        HttpClient.INSTANCE.request("https://backend.example/app/index.php/payment/payment", params).enqueue(new PaymentClickHandler(this, 0));

        return root;
    }
}
