// Stand-in for material BottomNavigationView: a horizontal row with one clickable TextView per item of the menu
// resource named by app:menu. Picking an item calls the listener with that MenuItem and marks the item selected
// (darker, bold text) unless the listener returns false.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int UNSELECTED_COLOR = Color.GRAY;

    private final Menu menu;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        int menuAttr = getResources().getIdentifier("menu", "attr", context.getPackageName());
        if (attrs != null && menuAttr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[] {menuAttr});
            int menuRes = values.getResourceId(0, 0);
            values.recycle();
            if (menuRes != 0) {
                popup.inflate(menuRes);
            }
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView itemView = new TextView(context);
            itemView.setText(item.getTitle());
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(4, 24, 4, 24);
            itemView.setTextColor(UNSELECTED_COLOR);
            itemView.setClickable(true);
            itemView.setOnClickListener(v -> pick(item));
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Picks the item with this id as a tap would; unknown ids are ignored. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            pick(item);
        }
    }

    private void pick(MenuItem item) {
        if (listener != null && !listener.onNavigationItemSelected(item)) {
            return;
        }
        for (int i = 0; i < menu.size(); i++) {
            boolean selected = menu.getItem(i) == item;
            TextView itemView = (TextView) getChildAt(i);
            itemView.setSelected(selected);
            itemView.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            itemView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
