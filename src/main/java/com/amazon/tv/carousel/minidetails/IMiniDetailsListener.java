/*
 * Callbacks for focus entering or leaving mini details and for clicks.
 */
package com.amazon.tv.carousel.minidetails;

public interface IMiniDetailsListener {

    void onEnterMiniDetails();

    void onLeaveMiniDetails();

    void onMiniDetailsItemClicked();
}
