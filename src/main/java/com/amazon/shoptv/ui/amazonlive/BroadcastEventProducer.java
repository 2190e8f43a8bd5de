/*
 * Contract for a serializable source of showcased-ASIN events: start and stop control production,
 * and one listener receives each new ASIN.
 */
package com.amazon.shoptv.ui.amazonlive;

import java.io.Serializable;

interface BroadcastEventProducer extends Serializable {
    interface ShowcaseItemEventListener {
        void onNewShowcasedAsin(String showcaseAsin);
    }

    void start();
    void stop();
    void setListener(ShowcaseItemEventListener listener);
}
