package com.fennolor.studio.photolab.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's media store under Robolectric, whose own shadow hands back a blank
 * 100x100 bitmap: getBitmap decodes the picture behind the uri, as a device does.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaStoreMedia {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
