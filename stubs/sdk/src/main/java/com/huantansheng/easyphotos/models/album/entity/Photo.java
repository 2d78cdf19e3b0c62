// Stand-in for EasyPhotos' Photo (EasyPhotos is not served).
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * Holds only a name and a uri, unlike EasyPhotos' fuller Photo.
 */
public class Photo {
    public String name;
    public Uri uri;

    public Photo(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }
}
