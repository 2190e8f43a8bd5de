package com.amazon.tv.carousel;

import android.content.Context;

import com.amazon.sics.IFileIdentifier;
import com.amazon.tv.sics.ImageManager;
import com.amazon.tv.uilibrary.R;
import com.amazon.tv.util.ResourceImageLoader;

/**
 * Loads images from the application's resource collection so that the app module does not need
 * to provide a list of images nor does it need to deal with finding the proper file on the filesystem.
 */
public final class DefaultMissingImageFactory extends MissingImageFactory {

    private final Context mContext;
    private final ImageManager mImageManager;
    public static DefaultMissingImageFactory sInstance;

    public DefaultMissingImageFactory(Context applicationContext, ImageManager imageManager) {
        // Holds the application context rather than the one passed in, so the factory keeps no
        // shorter-lived context.
        mContext = applicationContext.getApplicationContext();
        mImageManager = imageManager;

        final ResourceImageLoader instance = ResourceImageLoader.getInstance(applicationContext);
        // The path must be registered here before getMissingImage looks it up by the same file
        // name.
        instance.register(instance.getPath("missing_image_unknown.png"), R.drawable.missing_image_unknown);
    }

    @Override
    public final IFileIdentifier getMissingImage() {
        final ResourceImageLoader instance = ResourceImageLoader.getInstance(mContext);
        return mImageManager.getImageId(instance.getPath("missing_image_unknown.png"));
    }
}
