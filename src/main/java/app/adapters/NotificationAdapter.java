/*
 * Shows notifications in a RecyclerView, filling each row's title, text and date from the element
 * at that position and loading its image either over the network or from inline data. All
 * positions share one row layout, and onBindViewHolder does all the work for each row. The list is
 * kept as passed and read by position.
 */
package app.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordetra.tucomodin.R;

import java.util.List;

import app.data.NotificationItem;

/**
 * The notifications list: title, text, date and image of each notification. The image comes as a URL
 * or as base64 data.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Holder> {
    public final List<NotificationItem> items;

    public NotificationAdapter(List<NotificationItem> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        NotificationItem item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.txtNotificationTitle)).setText(item.title);
        ((TextView) row.findViewById(R.id.txtNotificationText)).setText(item.notification);
        ((TextView) row.findViewById(R.id.txtNotificationDate)).setText(item.date);
        ImageView image = row.findViewById(R.id.imgNotification);
        // A value that begins with "http" is treated as a URL and passed to Glide, which loads it
        // asynchronously into the view.
        if (item.image.startsWith("http")) {
            Glide.with(row.getContext()).load(item.image).into(image);
        } else if (!item.image.isEmpty()) {
            // Any other non-empty value is decoded as base64 and then into a bitmap on the calling
            // thread. An empty string sets no image at all.
            byte[] data = Base64.decode(item.image, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            image.setImageBitmap(bitmap);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
