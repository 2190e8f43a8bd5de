package com.amazon.shoptv.ui.cart;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.amazon.shoptv.application.DaggerBroadcastReceiver;
import com.amazon.shoptv.dagger2.DaggerComponentUtil;
import com.amazon.shoptv.platform.ApplicationComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Application-wide singleton, so every listener registered here sees the same cart count.
 */
@Singleton
public class CartCountReceiver extends DaggerBroadcastReceiver implements ApplicationComponent {
    private static final String TAG = CartCountReceiver.class.getCanonicalName();

    @Inject
    Context mContext;

    private List<CartCountEventListener> mCartCountEventListeners;
    private int mCartCount;

    /**
     * The same string serves as both the action and the extra key; onReceive and
     * createCartCountIntent must keep them identical.
     */
    private static final String CART_COUNT_RECEIVED_ACTION =
            "com.amazon.mshop.CART_COUNT_RECEIVED_ACTION";

    @Inject
    public CartCountReceiver() {
        mCartCountEventListeners = new ArrayList<>();
        // Reads 0 until the first matching broadcast arrives.
        mCartCount = 0;
    }

    /**
     * Registers this one instance for the cart count broadcast, so its listeners hear of it.
     */
    @Override
    public void start() {
        mContext.registerReceiver(this, new IntentFilter(CART_COUNT_RECEIVED_ACTION));
    }

    @Override
    public void injectBroadcastReceiver() {
        DaggerComponentUtil.getApplicationComponent().inject(this);
    }

    public int getCartCount() {
        return mCartCount;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass call runs before the intent is read.
        super.onReceive(context, intent);
        Log.v(TAG, "Received Cart Count Broadcast");
        if (intent.getAction().equals(CART_COUNT_RECEIVED_ACTION)) {
            // A missing extra yields 0, which listeners receive as an empty cart.
            mCartCount = intent.getIntExtra("CART_COUNT_RECEIVED_ACTION", 0);
            notifyCartCountEventListener();
        }
    }

    /**
     * Add a specific CartCountEventListener to the list of listeners
     * @param listener specific CartCountEventListener to add
     */
    public void addCartCountEventListener(CartCountEventListener listener) {
        // Keeps each listener once, so no listener is notified twice per broadcast.
        if (!mCartCountEventListeners.contains(listener)) {
            mCartCountEventListeners.add(listener);
        }
    }

    /**
     * Trigger receivedCartCount on all CartCount Listeners currently in the list
     */
    public void notifyCartCountEventListener() {
        // Iterates the live ArrayList, so a listener that adds or removes listeners inside
        // receivedCartCount triggers ConcurrentModificationException.
        for (CartCountEventListener listener : mCartCountEventListeners) {
            listener.receivedCartCount(mCartCount);
        }
    }

    /**
     * Remove a listener from the list of CartCountListeners
     * @param listener to remove from the mCartCountEventListeners
     */
    public void removeCartCountEventListener(CartCountEventListener listener) {
        mCartCountEventListeners.remove(listener);
    }

    /**
     * Builds an intent that onReceive accepts, with the count under the matching extra key.
     */
    public static Intent createCartCountIntent(int count) {
        Intent intent = new Intent(CART_COUNT_RECEIVED_ACTION);
        intent.putExtra("CART_COUNT_RECEIVED_ACTION", count);
        return intent;
    }
}
