// Stand-in for com.amazon.sics.ISicsImage (SICS image cache, outside code, not served):
// one image in the cache, with its current and requested state.
package com.amazon.sics;

import android.graphics.drawable.Drawable;

public interface ISicsImage {
    IFileIdentifier getFileIdentifier();

    SicsImageState getImageState(SicsOperationProgress progress);

    /** Asks for the image to reach the state; applied when the cache's transaction commits. */
    void requestImageState(SicsImageState state);

    /** Higher priorities load first. */
    void requestPriority(long priority);

    Object getUserObject();

    void setUserObject(Object userObject);

    /** A drawable of the decoded image, or null unless the image is Available. */
    Drawable getDrawable();
}
