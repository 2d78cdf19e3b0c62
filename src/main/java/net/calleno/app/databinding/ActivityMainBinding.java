/*
 * Typed holder for the activity_main views: a ViewPager2 and three LinearLayout tabs, each with a
 * TextView label, exposed as public final fields. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main. That call builds the
 * concrete subclass and passes the found views to the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout compileTab;

  @NonNull
  public final TextView compileTv;

  @NonNull
  public final LinearLayout homeTab;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final LinearLayout personalTab;

  @NonNull
  public final TextView personalTv;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount, the subclass's number of observed fields, goes to ViewDataBinding; the views
   * are stored exactly as given.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout compileTab, TextView compileTv, LinearLayout homeTab, TextView homeTv, LinearLayout personalTab, TextView personalTv, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compileTab = compileTab;
    this.compileTv = compileTv;
    this.homeTab = homeTab;
    this.homeTv = homeTv;
    this.personalTab = personalTab;
    this.personalTv = personalTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, so the caller must attach getRoot(), for example with setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_main hierarchy for the cast to succeed.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
