package net.calleno.app.utils;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;

import g2.q_2;

import g9.i_2;

import j7.a_2;

import x2.h_2;

/**
 * Loads each image destination as a drawable through one request manager, and cancels targets
 * through that same manager.
 */
public class GifGlideStore implements a_2.c_2 {
    private final k_2 requestManager;

    public GifGlideStore(k_2 requestManager) {
        i_2.e(requestManager, "requestManager");
        this.requestManager = requestManager;
    }

    public void cancel(h_2<?> target) {
        i_2.e(target, "target");
        this.requestManager.e(target);
    }

    public j_2<Drawable> load(h7.a_2 drawable) {
        i_2.e(drawable, "drawable");
        String destination = drawable.b();
        i_2.d(destination, "drawable.destination");
        // Starts animated drawables as soon as they are ready
        j_2<Drawable> request = this.requestManager.c().p0(new w2.h_2<Drawable>() {
            public boolean onLoadFailed(q_2 exception, Object model, h_2<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            public boolean onResourceReady(Drawable resource, Object model, h_2<Drawable> target, e2.a_2 dataSource, boolean isFirstResource) {
                if (resource instanceof Animatable) {
                    ((Animatable) resource).start();
                }
                // Returning false lets Glide still deliver the resource to the target. This
                // listener only starts the animation.
                return false;
            }
        }).F0(destination);
        i_2.d(request, "requestManager.asDrawabl…       .load(destination)");
        return request;
    }
}
