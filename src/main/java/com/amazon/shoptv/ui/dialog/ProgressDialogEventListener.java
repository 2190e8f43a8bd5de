/*
 * Callback that DialogUtils runs right after its delayed dialog dismissal.
 */
package com.amazon.shoptv.ui.dialog;

public interface ProgressDialogEventListener {

    void dialogDismissed();
}
