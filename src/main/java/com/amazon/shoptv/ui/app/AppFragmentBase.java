package com.amazon.shoptv.ui.app;

import com.amazon.shoptv.application.DaggerFragment;

/**
 * Base class for all app fragments.
 */
public abstract class AppFragmentBase extends DaggerFragment implements AppNavDisplayEventListener {
}
