/*
 * Typed view holder for the activity_collect layout, built on the data binding library's
 * ViewDataBinding. Its only view is the FrameLayout controller. The static inflate and bind
 * methods all funnel into inflateInternal or bind with the layout id. A screen can therefore
 * inflate the layout fresh or wrap a view already inflated from it. Overloads without a component
 * use DataBindingUtil's default component.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controller;

  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout controller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controller = controller;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever component was registered app-wide, or
    // null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // to a parent.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout's own width and height attributes are not applied until the
    // view gets a parent.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_collect, since the layout id passed here decides
    // which binding is built.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
