package com.amazon.shoptv.ui.launcher.components;

/**
 * Simple display of a message prompt telling the user that content is not available to them.
 */
public final class BlockedRowAdapter extends MessageRowAdapter {
    protected BlockedRowAdapter() {
        // Passes null for all four MessageRowAdapter arguments.
        super(null, null, null, null);
    }
}
