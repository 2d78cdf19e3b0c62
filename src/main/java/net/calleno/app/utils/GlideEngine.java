package net.calleno.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.b_2;

import g9.g_2;
import g9.i_2;

import java.util.concurrent.ExecutionException;

import p2.d_2;

import r4.a_2;

import t8.t_2;

/**
 * Single shared instance, created on first getInstance call.
 */
public final class GlideEngine implements r4.a_2 {
    public static final Companion Companion = new Companion(null);
    private static GlideEngine instance;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(g_2 marker) {
            this();
        }

        public final GlideEngine getInstance() {
            if (GlideEngine.instance == null) {
                synchronized (GlideEngine.class) {
                    // Checked again inside the lock so that two threads that both pass the first
                    // check create only one instance.
                    if (GlideEngine.instance == null) {
                        GlideEngine.instance = new GlideEngine((g_2) null);
                    }
                    t_2 unit = t_2.a;
                }
            }
            return GlideEngine.instance;
        }
    }

    private GlideEngine() {
    }

    public /* synthetic */ GlideEngine(g_2 marker) {
        this();
    }

    /**
     * Blocks the calling thread until the load finishes. Interruption or load failure reaches the
     * caller as the declared exceptions.
     */
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        i_2.e(context, "context");
        i_2.e(uri, "uri");
        Object bitmap = b_2.u(context).b().C0(uri).I0(width, height).get();
        i_2.d(bitmap, "with(context).asBitmap()\u2026bmit(width, height).get()");
        return (Bitmap) bitmap;
    }

    public void loadGif(Context context, Uri gifUri, ImageView imageView) {
        i_2.e(context, "context");
        i_2.e(gifUri, "gifUri");
        i_2.e(imageView, "imageView");
        b_2.u(context).d().C0(gifUri).J0(d_2.h()).A0(imageView);
    }

    /**
     * Unlike loadGif, this uses the same request path as getCacheBitmap and adds no J0 option.
     */
    public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
        i_2.e(context, "context");
        i_2.e(gifUri, "gifUri");
        i_2.e(imageView, "imageView");
        b_2.u(context).b().C0(gifUri).A0(imageView);
    }

    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        i_2.e(context, "context");
        i_2.e(uri, "uri");
        i_2.e(imageView, "imageView");
        b_2.u(context).i(uri).J0(d_2.h()).A0(imageView);
    }
}
