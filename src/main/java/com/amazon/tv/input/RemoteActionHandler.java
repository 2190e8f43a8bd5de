package com.amazon.tv.input;

import android.content.Context;
import android.view.KeyEvent;

/**
 * The RemoteActionHandler abstract class is derived to handle 'D-pad'
 * key codes from the remote control. The directional and select buttons
 * are dispatched to dedicated callbacks, Menu and Play/Pause are ignored,
 * and every other key is passed to onKeyCode().
 */
public abstract class RemoteActionHandler {

  public final boolean handleKeyDown(final Context context, final int keyCode,
                                     final KeyEvent event) {
    // Only key-down events are dispatched; key-up and any other action are reported as unhandled.
    if (event.getAction() != KeyEvent.ACTION_DOWN) {
      return false;
    }
    switch(keyCode) {
      case KeyEvent.KEYCODE_DPAD_LEFT:
        // Left, right and select get a long-press flag taken from the repeat count; up and down
        // get none.
        return onLeftButton(event.getRepeatCount() > 0);
      case KeyEvent.KEYCODE_DPAD_RIGHT:
        return onRightButton(event.getRepeatCount() > 0);
      case KeyEvent.KEYCODE_DPAD_UP:
        return onUpButton();
      case KeyEvent.KEYCODE_DPAD_DOWN:
        return onDownButton();
      case KeyEvent.KEYCODE_DPAD_CENTER:
        return onSelectButton(event.getRepeatCount() > 0);
      // Menu and Play/Pause return false here, so they never reach onKeyCode().
      case KeyEvent.KEYCODE_MENU:
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        return false;
      default:
        return onKeyCode(context, keyCode, event);
    }
  }


  protected abstract boolean onSelectButton(final boolean longPress);

  protected abstract boolean onLeftButton(final boolean longPress);

  protected abstract boolean onRightButton(final boolean longPress);

  protected abstract boolean onUpButton();

  protected abstract boolean onDownButton();

  protected abstract boolean onKeyCode(final Context context, final int keyCode,
                                       final KeyEvent event);
}
