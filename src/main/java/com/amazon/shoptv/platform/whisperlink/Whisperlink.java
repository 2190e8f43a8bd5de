/*
 * Declares an injectable singleton whose empty constructor Dagger calls; it holds no state.
 */
package com.amazon.shoptv.platform.whisperlink;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whisperlink service
 */
@Singleton
public class Whisperlink {

    @Inject
    public Whisperlink() {
    }
}
