/*
 * Empty class whose only member is an injectable no-argument constructor.
 */
package com.amazon.shoptv.ui.background;

import javax.inject.Inject;

public class BackgroundManager {

    @Inject
    public BackgroundManager() { }

}
