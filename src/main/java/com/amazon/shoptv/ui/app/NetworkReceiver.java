package com.amazon.shoptv.ui.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last known status per receiver instance. Before the first CONNECTED broadcast,
 * listeners are told DISCONNECTED.
 */
public class NetworkReceiver extends BroadcastReceiver {
  private boolean mIsConnected;

  private List<NetworkConnectivityEventListener> mNetworkConnectivityEventListeners
      = new ArrayList<>();

  public enum ConnectivityStatus {
    CONNECTED,
    DISCONNECTED
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();

    if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
      NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);

      // A missing extra or an intermediate state such as CONNECTING leaves the previous status in
      // place. Listeners are still notified with that unchanged status.
      if (networkInfo != null
          && networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
        mIsConnected = true;
      } else if (networkInfo != null
          && networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
        mIsConnected = false;
      }

      notifyNetworkConnectivityEventListeners();
    }
  }

  /**
   * Add a listener to the list of listeners that are notified when there is a network connection
   * status change
   * @param listener the {@link NetworkConnectivityEventListener} that wants to be notified of
   *                 network connection status changes.
   */
  public void addNetworkConnectivityEventListener(NetworkConnectivityEventListener listener) {
    // A listener that is already registered is ignored, so each listener is notified once per
    // broadcast.
    if (!mNetworkConnectivityEventListeners.contains(listener)) {
      mNetworkConnectivityEventListeners.add(listener);
    }
  }

  /**
   * Remove a listener from the list of listeners that are notified when there is a network
   * connection status change.
   * @param listener the {@link NetworkConnectivityEventListener} that wants to be removed from the
   *                 list of listeners
   */
  public void removeNetworkConnectivityEventListener(NetworkConnectivityEventListener listener) {
    if (listener != null) {
      mNetworkConnectivityEventListeners.remove(listener);
    }
  }

  /**
   * Notify all listeners of a network connection status change.
   */
  public void notifyNetworkConnectivityEventListeners() {
    // Listeners are called in the order they were added, on the thread that delivered the
    // broadcast.
    for (NetworkConnectivityEventListener listener : mNetworkConnectivityEventListeners) {
      listener.connectionStateChanged(mIsConnected ? ConnectivityStatus.CONNECTED :
          ConnectivityStatus.DISCONNECTED);
    }
  }
}
