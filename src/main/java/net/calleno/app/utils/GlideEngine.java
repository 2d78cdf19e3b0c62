/*
 * Implements the EasyPhotos ImageEngine on Glide as a lazily created singleton obtained through
 * Companion.getInstance. Every method begins a request with Glide.with(context). getCacheBitmap
 * waits for a bitmap of the requested size, while the other methods load into an ImageView:
 * loadGif and loadPhoto cross-fade, and loadGifAsBitmap does not.
 */
package net.calleno.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutionException;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class GlideEngine implements ImageEngine {
    public static final Companion Companion = new Companion(null);
    /**
     * Set once by getInstance and never cleared.
     */
    private static GlideEngine instance;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final GlideEngine getInstance() {
            // Double-checked locking. The outer check skips the lock once an instance exists. The
            // inner check stops two threads that both saw null from each creating an instance.
            if (GlideEngine.instance == null) {
                synchronized (GlideEngine.class) {
                    if (GlideEngine.instance == null) {
                        GlideEngine.instance = new GlideEngine();
                    }
                }
            }
            return GlideEngine.instance;
        }
    }

    private GlideEngine() {
    }

    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // get() blocks the calling thread until the load ends. A failed load surfaces as
        // ExecutionException and an interrupt as InterruptedException.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }

    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gifUri, "gifUri");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // asGif decodes the uri as an animated GIF, which then fades in.
        Glide.with(context).asGif().load(gifUri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * Unlike loadGif, this uses the same request path as getCacheBitmap and adds no transition.
     */
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gifUri, "gifUri");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // asBitmap decodes a single still frame, so the GIF does not animate here.
        Glide.with(context).asBitmap().load(gifUri).into(imageView);
    }

    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // With no asBitmap or asGif, Glide picks the drawable type from the data, so an animated
        // file can still animate.
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
