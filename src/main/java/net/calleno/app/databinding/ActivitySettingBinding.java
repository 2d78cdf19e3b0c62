/*
 * Exposes the views with ids in the activity_setting layout as public final fields: an ImageView,
 * a Switch, a SuperTextView and seven TextViews. It also exposes the IncludeToolbarBinding of the
 * layout's included toolbar. Static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_setting, and bind ends in the library's lookup for the same id. The concrete
 * subclass fills every field, including the child binding, through the protected constructor.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.widget.view.SuperTextView;
import net.calleno.app.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final SuperTextView codeBtn;

  @NonNull
  public final TextView feedbackBtn;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final TextView protocolBtn;

  @NonNull
  public final Switch recBtn;

  @NonNull
  public final TextView scoreBtn;

  /**
   * Holds a whole child binding rather than a view, so the toolbar's views are reached through
   * that object's own fields. The subclass forwards invalidation, pending checks and the lifecycle
   * owner to it.
   */
  @NonNull
  public final IncludeToolbarBinding setting;

  /**
   * _localFieldCount counts the observable fields the subclass tracks. The included binding is one
   * of them, which is why the subclass passes 1.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, SuperTextView codeBtn, TextView feedbackBtn, TextView loginBtn, TextView logoutBtn, TextView nickName, TextView policyBtn, TextView protocolBtn, Switch recBtn, TextView scoreBtn, IncludeToolbarBinding setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.codeBtn = codeBtn;
    this.feedbackBtn = feedbackBtn;
    this.loginBtn = loginBtn;
    this.logoutBtn = logoutBtn;
    this.nickName = nickName;
    this.policyBtn = policyBtn;
    this.protocolBtn = protocolBtn;
    this.recBtn = recBtn;
    this.scoreBtn = scoreBtn;
    this.setting = setting;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and goes through the deprecated overload, so both paths inflate
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the root comes back detached, with no layout parameters
    // taken from a parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the subclass from the layout id. The cast relies on view being the root of
    // an activity_setting inflation.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
