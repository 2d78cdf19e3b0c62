package net.calleno.app.widget.advert;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;

import net.calleno.app.business.model.CourseAdVo;

public class AdvertContainerView extends FrameLayout {
    private CourseAdVo advert;

    public AdvertContainerView(Context context) {
        super(context);
    }

    public AdvertContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public AdvertContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public AdvertContainerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // Views inflated from XML start with no advert, so they stay GONE until setAdvert is
        // called.
        onInitAdvert(null);
    }

    public AdvertContainerView(Context context, CourseAdVo courseAdVo) {
        this(context);
        // The field is assigned before onInitAdvert runs, so onMeasure sees the same advert.
        this.advert = courseAdVo;
        onInitAdvert(courseAdVo);
    }

    protected void onInitAdvert(CourseAdVo courseAdVo) {
        setVisibility(courseAdVo == null ? GONE : VISIBLE);
    }

    // Sizes the view to the advert's aspect ratio, no wider than the advert itself
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        if (this.advert != null) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // With UNSPECIFIED the given size means nothing and ScreenUtils.getScreenWidth() is used
            // instead. Example: a 600-wide, 1200-high advert in 360 px gives 360 by 720.
            int min = (int) Math.min(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? (float) ScreenUtils.getScreenWidth() : (float) size, this.advert.getWidth());
            float height = ((float) min) * (this.advert.getHeight() / this.advert.getWidth());
            // EXACTLY pins the parent measure to the computed size.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setAdvert(CourseAdVo courseAdVo) {
        this.advert = courseAdVo;
        onInitAdvert(courseAdVo);
        // The measured size depends on the advert, so a new one needs a fresh layout pass.
        requestLayout();
    }
}
