/*
 * Gives typed access to the eight views of the fragment_personal layout, and to the ways of
 * obtaining them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_personal, while bind attaches to a view tree that already exists. Overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). Each constructor argument
 * lands in a public final field, so the view references stay fixed for the binding's life.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class FragmentPersonalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView serviceBtn;

  @NonNull
  public final TextView settingBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * A subclass passes the views it has already located in the inflated tree, and _localFieldCount
   * is the number of observable fields the binding watches. The view parameters are positional and
   * several share a type, so the subclass must pass them in exactly this order.
   */
  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, RecyclerView contentRv, TextView nickName, TextView serviceBtn, TextView settingBtn, Toolbar toolbar, TextView userDesc, LinearLayout userLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentRv = contentRv;
    this.nickName = nickName;
    this.serviceBtn = serviceBtn;
    this.settingBtn = settingBtn;
    this.toolbar = toolbar;
    this.userDesc = userDesc;
    this.userLayout = userLayout;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  public static FragmentPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a fragment_personal tree.
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
