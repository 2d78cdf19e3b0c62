/*
 * Typed holder for the activity_customer_service views: eight public final fields for the toolbar,
 * the heading, three value TextViews and their titles. It also holds the @Bindable mContactInfo
 * variable, whose setter the concrete subclass supplies. The static inflate and bind overloads
 * create that subclass through ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_customer_service, and fall back to DataBindingUtil.getDefaultComponent() when
 * no component is passed. Setting a ContactInfo is what fills tvEmail, tvQq and tvWechat on the
 * next rebind.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.business.model.ContactInfo;
import net.calleno.app.R;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final TextView tvCustomerServiceCenter;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTitle;

  /**
   * Read by the subclass's executeBindings; it is written by setContactInfo, which also requests
   * the rebind that pushes it into the views.
   */
  @Bindable
  protected ContactInfo mContactInfo;

  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar publicToolbar, TextView tvCustomerServiceCenter, TextView tvEmail, TextView tvEmailTitle, TextView tvQq, TextView tvQqTitle, TextView tvWechat, TextView tvWechatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publicToolbar = publicToolbar;
    this.tvCustomerServiceCenter = tvCustomerServiceCenter;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvQq = tvQq;
    this.tvQqTitle = tvQqTitle;
    this.tvWechat = tvWechat;
    this.tvWechatTitle = tvWechatTitle;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind. Null is allowed and
   * leaves the three value views empty.
   */
  public abstract void setContactInfo(@Nullable ContactInfo contactInfo);

  @Nullable
  public ContactInfo getContactInfo() {
    // Returns the last value stored, not what the views show; the views may lag until the pending
    // rebind runs.
    return mContactInfo;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_customer_service hierarchy for the cast to hold.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
