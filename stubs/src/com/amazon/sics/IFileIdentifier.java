// Stand-in for com.amazon.sics.IFileIdentifier (SICS image cache, outside code, not served):
// names one image: where it comes from and where its downloaded file lives.
package com.amazon.sics;

public interface IFileIdentifier {
    /** The image's source: a URL, or a local path for images that need no download. */
    String getFilename();

    /** The path of the image's file in the download cache. */
    String getDlFilename();
}
