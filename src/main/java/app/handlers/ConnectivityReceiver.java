/*
 * On every broadcast it receives, reads the active network from ConnectivityManager. It sets
 * LiveDataHolder's value to true only when a network exists and is connected, so having no active
 * network reports offline to observers.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import w1.LiveDataHolder;

/**
 * Merged receiver; kind 3 is the dashboard's connectivity receiver, which posts whether the device is
 * online to LiveDataHolder.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ConnectivityReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // setValue, unlike postValue, notifies observers synchronously and must be called on the
        // main thread.
        LiveDataHolder.liveData.setValue(network != null && network.isConnected());
    }
}
