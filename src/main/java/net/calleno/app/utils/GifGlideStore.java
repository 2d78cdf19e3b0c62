/*
 * Serves as the GlideStore for Markwon's Glide images plugin. load builds a drawable request for
 * an AsyncDrawable's destination, and cancel clears a target through the RequestManager given to
 * the constructor. Any loaded drawable that is Animatable, such as a GIF, starts as soon as it is
 * ready, so animated images in rendered markdown play with no further calls.
 */
package net.calleno.app.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.GlideException;

import kotlin.jvm.internal.Intrinsics;

import io.noties.markwon.image.glide.GlideImagesPlugin;

import com.bumptech.glide.request.target.Target;

public class GifGlideStore implements GlideImagesPlugin.GlideStore {
    private final RequestManager requestManager;

    public GifGlideStore(RequestManager requestManager) {
        Intrinsics.checkNotNullParameter(requestManager, "requestManager");
        this.requestManager = requestManager;
    }

    public void cancel(Target<?> target) {
        Intrinsics.checkNotNullParameter(target, "target");
        this.requestManager.clear(target);
    }

    public RequestBuilder<Drawable> load(io.noties.markwon.image.AsyncDrawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        // The destination string is the model Glide loads at the end of the chain below.
        String destination = drawable.getDestination();
        // Starts animated drawables as soon as they are ready
        return this.requestManager.asDrawable().listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide and the target as usual.
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof Animatable) {
                    ((Animatable) resource).start();
                }
                // False means the event is not consumed, so Glide still delivers the resource to
                // the target; this listener only starts the animation.
                return false;
            }
        }).load(destination);
    }
}
