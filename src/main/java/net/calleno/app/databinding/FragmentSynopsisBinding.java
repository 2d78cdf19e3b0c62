/*
 * Gives typed access to seven views of the fragment_synopsis layout, which has no layout
 * variables. Each view is fixed in a public final field at construction. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.fragment_synopsis, and bind attaches to a
 * tree that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class FragmentSynopsisBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final LinearLayout llCopyright;

  @NonNull
  public final LinearLayout llCourseRec;

  @NonNull
  public final TextView tvCopyrightDesc;

  @NonNull
  public final ImageView tvCopyrightLogo;

  @NonNull
  public final TextView tvCopyrightName;

  /**
   * Arguments are positional and several share a type, so swapping tvCopyrightDesc and
   * tvCopyrightName still compiles but wires the wrong TextView to each field.
   */
  protected FragmentSynopsisBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView courseRv, TextView introduce, LinearLayout llCopyright, LinearLayout llCourseRec, TextView tvCopyrightDesc, ImageView tvCopyrightLogo, TextView tvCopyrightName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRv = courseRv;
    this.introduce = introduce;
    this.llCopyright = llCopyright;
    this.llCourseRec = llCourseRec;
    this.tvCopyrightDesc = tvCopyrightDesc;
    this.tvCopyrightLogo = tvCopyrightLogo;
    this.tvCopyrightName = tvCopyrightName;
  }

  @NonNull
  public static FragmentSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<FragmentSynopsisBinding>inflateInternal(inflater, R.layout.fragment_synopsis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSynopsisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach binding.getRoot() itself.
    return ViewDataBinding.<FragmentSynopsisBinding>inflateInternal(inflater, R.layout.fragment_synopsis, null, false, component);
  }

  public static FragmentSynopsisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSynopsisBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_synopsis tree, because the result is cast to this type.
    return (FragmentSynopsisBinding)bind(component, view, R.layout.fragment_synopsis);
  }
}
