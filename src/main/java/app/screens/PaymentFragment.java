package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b0.o_2;

import com.tordetra.tucomodin.MainActivity;
import com.tordetra.tucomodin.R;

import java.util.List;

import app.response.l_2;
import i4.c_2;
import v4.g_2;
import x1.a_2;

public final class PaymentFragment extends o_2 {

    public RecyclerView recyclerView;
    public TextView messageView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        g_2.e(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_payments, container, false);
        recyclerView = (RecyclerView)root.findViewById(R.id.recycler_payments);
        messageView = (TextView)root.findViewById(R.id.txtMsgPayments);

        List params = l_2.t((new c_2("iu", MainActivity.userId)));
        a_2.b.a("https://backend.example/app/index.php/payment/payment", params).b(new PaymentClickHandler(this, 0));

        return root;
    }
}
