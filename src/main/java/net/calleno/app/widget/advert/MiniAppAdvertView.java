/*
 * Shows an advert's cover image inside the sizing container and opens the advert through
 * PublicMethodKt.onToApplets when the image is tapped. The parent's constructors and setAdvert
 * call onInitAdvert. The layout is inflated on the first non-null advert and reused for later
 * ones.
 */
package net.calleno.app.widget.advert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.calleno.app.R;
import net.calleno.app.business.model.CourseAdVo;
import net.calleno.app.utils.PublicMethodKt;

public class MiniAppAdvertView extends AdvertContainerView {
    public MiniAppAdvertView(Context context) {
        super(context);
    }

    public MiniAppAdvertView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MiniAppAdvertView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public MiniAppAdvertView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public MiniAppAdvertView(Context context, CourseAdVo courseAdVo) {
        super(context, courseAdVo);
    }

    protected void onInitAdvert(CourseAdVo courseAdVo) {
        super.onInitAdvert(courseAdVo);
        if (courseAdVo != null) {
            // Looking the image up first prevents a second copy of the layout on repeated calls;
            // inflate attaches to this view, so the lookup after it finds the image.
            ImageView imageView = findViewById(R.id.img_ad);
            if (imageView == null) {
                LayoutInflater.from(getContext()).inflate(R.layout.layout_advert_mini_app, this, true);
                imageView = findViewById(R.id.img_ad);
            }
            // Glide.with(this) ties the request to the host of this view.
            Glide.with(this).load(courseAdVo.getCoverUrl()).into(imageView);
            // Each call replaces the listener, so a tap opens the most recent advert.
            imageView.setOnClickListener(view -> onAdvertClick(courseAdVo, view));
        }
    }

    private static void onAdvertClick(CourseAdVo courseAdVo, View view) {
        PublicMethodKt.onToApplets(courseAdVo);
    }
}
