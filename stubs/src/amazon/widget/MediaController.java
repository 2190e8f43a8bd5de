// Stand-in for amazon.widget.MediaController (the device OS's media controller widget, outside code,
// not served): the platform's media controller.
package amazon.widget;

import android.content.Context;

public class MediaController extends android.widget.MediaController {
    public MediaController(final Context context) {
        super(context);
    }
}
