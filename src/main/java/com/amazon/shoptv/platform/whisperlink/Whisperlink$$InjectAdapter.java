/*
 * Dagger binding that supplies Whisperlink instances by calling its no-argument constructor; there
 * are no fields to inject.
 */
package com.amazon.shoptv.platform.whisperlink;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class Whisperlink$$InjectAdapter extends Binding<Whisperlink>
    implements Provider<Whisperlink> {

    public Whisperlink$$InjectAdapter() {
        // The true argument marks this as a singleton binding, matching @Singleton on Whisperlink.
        super("com.amazon.shoptv.platform.whisperlink.Whisperlink", "members/com.amazon.shoptv.platform.whisperlink.Whisperlink",
                true, Whisperlink.class);
    }

    @Override
    public final Whisperlink get() {
        return new Whisperlink();
    }
}
