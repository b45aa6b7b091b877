/*
 * Binds list rows for a RecyclerView, where one int fixed at construction picks both the row
 * layout and how each list element is cast and shown. onCreateViewHolder inflates the layout for
 * that kind, and onBindViewHolder fills the row from the element at that position. Every bound row
 * passes its element to the supplied callback when tapped. The list and callback are kept as
 * passed, so the list's element type must match the kind.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordetra.tucomodin.R;

import java.util.List;

import app.data.CarouselItem;
import app.data.PaymentItem;
import kotlin.jvm.functions.Function1;

/**
 * One adapter for two lists: kind 0 shows the payments, kind 1 the promotions. A tap hands the row's
 * item to onClick.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final List items;
    public final Function1 onClick;
    public final int kind;

    public ItemAdapter(List items, Function1 onClick, int kind) {
        this.items = items;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any kind other than 0 gets the promotion layout, which matches the else branch in
        // onBindViewHolder.
        int layout = kind == 0 ? R.layout.item_payment : R.layout.item_promotion;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        View row = holder.itemView;
        if (kind == 0) {
            // The cast throws ClassCastException if the list holds elements of a type the kind
            // does not expect.
            PaymentItem payment = (PaymentItem) item;
            ((TextView) row.findViewById(R.id.txtSequence)).setText("Cuota " + payment.sequence);
            ((TextView) row.findViewById(R.id.txtPaymentAmount)).setText("$ " + payment.payment);
            ((TextView) row.findViewById(R.id.txtExpiration)).setText("Vence: " + payment.expiration);
            ((TextView) row.findViewById(R.id.txtStatus)).setText(payment.statusPayment);
        } else {
            CarouselItem promotion = (CarouselItem) item;
            ((TextView) row.findViewById(R.id.txtPromotion)).setText(promotion.description);
            Glide.with(row.getContext()).load(promotion.carruselImg).into((ImageView) row.findViewById(R.id.imgPromotion));
        }
        // The listener is replaced on every bind, so a recycled row always hands over the element
        // it now shows, not the one it was first bound to.
        row.setOnClickListener(view -> onClick.invoke(item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
