package com.amazon.shoptv.platform.weblabs;

/** Weblabs was updated from the backend, or an override was changed from settings. */
public interface WeblabChangedEvent {
    /**
     * Carries no detail of what changed, so listeners re-read each Weblab.
     */
    void onWeblabChanged();
}
