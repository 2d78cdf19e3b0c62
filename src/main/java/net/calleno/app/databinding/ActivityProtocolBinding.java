/*
 * Exposes the two views with ids in the activity_protocol layout, a Toolbar and an X5ViewWebView,
 * as final fields, and offers static factories that either inflate that layout or attach to a root
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_protocol, and bind ends in the library's bind lookup for the same layout id.
 * The concrete subclass that the library creates fills the fields through the protected
 * constructor.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.widget.webview.X5ViewWebView;
import net.calleno.app.R;

public abstract class ActivityProtocolBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar photoToolbar;

  @NonNull
  public final X5ViewWebView webView;

  /**
   * The fields are final and set only here, so a subclass must pass views it has already found in
   * the layout. _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar photoToolbar, X5ViewWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoToolbar = photoToolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers can avoid the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProtocolBinding>inflateInternal(inflater, R.layout.activity_protocol, null, false, component);
  }

  public static ActivityProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProtocolBinding)bind(component, view, R.layout.activity_protocol);
  }
}
