/*
 * Maps a bottom-navigation item id to a new fragment instance and asks the dashboard activity to
 * show it. Each selection builds a fresh fragment, so every tab switch starts that tab from a new
 * instance.
 */
package app.handlers;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordetra.tucomodin.DashboardActivity;
import com.tordetra.tucomodin.R;

import app.screens.HomeFragment;
import app.screens.MainFragment;
import app.screens.NotificationFragment;
import app.screens.PaymentFragment;
import app.screens.ScannerFragment;

/**
 * Merged listener; kind 9 is the dashboard's bottom navigation, which loads the tab of the picked item.
 */
public final class NavigationItemListener implements BottomNavigationView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public NavigationItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The target must be the dashboard activity; any other object makes this cast throw.
        DashboardActivity activity = (DashboardActivity) target;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            activity.loadFragment(new HomeFragment());
        } else if (id == R.id.nav_payments) {
            activity.loadFragment(new PaymentFragment());
        } else if (id == R.id.nav_notifications) {
            activity.loadFragment(new NotificationFragment());
        } else if (id == R.id.nav_scanner) {
            activity.loadFragment(new ScannerFragment());
        } else if (id == R.id.nav_profile) {
            activity.loadFragment(new MainFragment());
        }
        // Returning true for every id, including unknown ones, tells the navigation view to mark
        // the picked item as selected.
        return true;
    }
}
