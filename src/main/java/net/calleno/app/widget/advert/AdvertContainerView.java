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
        onInitAdvert((CourseAdVo) null);
    }

    public AdvertContainerView(Context context, CourseAdVo courseAdVo) {
        this(context);
        // The field is assigned before onInitAdvert runs, so onMeasure sees the same advert.
        this.advert = courseAdVo;
        onInitAdvert(courseAdVo);
    }

    protected void onInitAdvert(CourseAdVo courseAdVo) {
        // 8 is GONE, which takes no layout space. 0 is VISIBLE.
        setVisibility(courseAdVo == null ? 8 : 0);
    }

    // Sizes the view to the advert's aspect ratio, no wider than the advert itself
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec = heightMeasureSpec;
        if (this.advert != null) {
            int size = MeasureSpec.getSize(widthMeasureSpec);
            // Mode 0 is UNSPECIFIED, where the given size means nothing and ScreenUtils.getScreenWidth() is used
            // instead. Example: a 600-wide, 1200-high advert in 360 px gives 360 by 720.
            int min = (int) Math.min(MeasureSpec.getMode(widthMeasureSpec) == 0 ? (float) ScreenUtils.getScreenWidth() : (float) size, this.advert.getWidth());
            float height = ((float) min) * (this.advert.getHeight() / this.advert.getWidth());
            // 1073741824 is EXACTLY, which pins the parent measure to the computed size.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(min, 1073741824);
            heightSpec = MeasureSpec.makeMeasureSpec((int) height, 1073741824);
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
