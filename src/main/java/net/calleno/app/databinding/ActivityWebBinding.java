/*
 * Holds typed handles for the four views of the activity_web layout, plus static ways to obtain a
 * binding. The inflate overloads inflate R.layout.activity_web, and bind wraps a view that is
 * already inflated. Each short overload fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that takes a component. Those overloads end in
 * ViewDataBinding.inflateInternal or bind. A subclass resolves the views and supplies them once
 * through the constructor.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.widget.webview.X5ViewWebView;
import net.calleno.app.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final X5ViewWebView webView;

  /**
   * Receives views already found by the subclass; the fields are final, so they stay fixed for the
   * binding's lifetime.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView closeBtn, TextView moreBtn, Toolbar toolbar, X5ViewWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.moreBtn = moreBtn;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the layout is not added to root, but root is still used to build
    // the inflated view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the XML layout params of the root view have no
    // parent to be applied against; the caller must add the returned root itself.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an inflated activity_web layout.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
