/*
 * Callback that receives a CONNECTED or DISCONNECTED status from NetworkReceiver.
 */
package com.amazon.shoptv.ui.app;

public interface NetworkConnectivityEventListener {
  void connectionStateChanged(NetworkReceiver.ConnectivityStatus status);
}
