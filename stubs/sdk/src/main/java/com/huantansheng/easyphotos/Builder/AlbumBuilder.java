// Stand-in for EasyPhotos' AlbumBuilder: a small album listing MediaStore images, returning the picked ones.
package com.huantansheng.easyphotos.Builder;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private int count = 1;

    /**
     * The image engine is ignored in this stub, while EasyPhotos uses it to draw the album's
     * images.
     */
    public AlbumBuilder(FragmentActivity activity, ImageEngine imageEngine) {
        this.activity = activity;
    }

    /**
     * Ignored here; EasyPhotos keeps the authority for the camera's file URIs.
     */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                photos.add(new Photo(c.getString(1), ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0))));
            }
        }
        String[] names = new String[photos.size()];
        for (int i = 0; i < names.length; i++) names[i] = photos.get(i).name;
        boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    ArrayList<Photo> result = new ArrayList<>();
                    for (int i = 0; i < checked.length && result.size() < count; i++) if (checked[i]) result.add(photos.get(i));
                    // isOriginal is always false in this stub.
                    callback.onResult(result, false);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .show();
    }
}
