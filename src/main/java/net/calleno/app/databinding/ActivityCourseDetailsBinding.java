/*
 * Typed view holder for the activity_course_details layout. It holds a cover image, title, number
 * and time texts, and a SlidingTabLayout with a ViewPager inside a ConsecutiveScrollerLayout. It
 * also holds a footer with collect and learn buttons, a toolbar and a loading ProgressBar. No
 * variables are declared, so nothing in these views is driven by binding expressions. The
 * constructor only stores the views it is handed. The inflate and bind overloads all end in
 * inflateInternal or bind with the layout id, and those without a component use DataBindingUtil's
 * default.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.widget.view.ConsecutiveScrollerLayout;
import net.calleno.app.R;

public abstract class ActivityCourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView collectBtn;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView learnBtn;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView number;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerId;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Parameters follow the fields' alphabetical order, and the subclass passes views from its slot
   * array in exactly that order, so a reordering here must be matched there.
   */
  protected ActivityCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView collectBtn, ImageView cover, LinearLayout footer, TextView learnBtn, ProgressBar loading, TextView number, ConsecutiveScrollerLayout scrollerId, SlidingTabLayout tabLayout, TextView time, TextView title, Toolbar toolbar, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectBtn = collectBtn;
    this.cover = cover;
    this.footer = footer;
    this.learnBtn = learnBtn;
    this.loading = loading;
    this.number = number;
    this.scrollerId = scrollerId;
    this.tabLayout = tabLayout;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered app-wide, or
    // null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // to a parent.
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout's own width and height attributes are not applied until the
    // view gets a parent.
    return ViewDataBinding.<ActivityCourseDetailsBinding>inflateInternal(inflater, R.layout.activity_course_details, null, false, component);
  }

  public static ActivityCourseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCourseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_course_details, since the layout id passed
    // here decides which binding is built.
    return (ActivityCourseDetailsBinding)bind(component, view, R.layout.activity_course_details);
  }
}
