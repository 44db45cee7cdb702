// Stand-in for the media picker library's picked item.
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaItem {
    private final Uri uri;

    MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** The picked item's uri as a string (for example a content:// uri). */
    public String getPath() {
        return uri.toString();
    }
}
