/*
 * Typed holder for the activity_feedback views: two EditTexts, the toolbar, the image RecyclerView
 * and a SubmitButton, exposed as public final fields. Every static inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or bind with R.layout.activity_feedback. That call
 * builds the concrete subclass and passes the located views to the protected constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.widget.view.SubmitButton;
import net.calleno.app.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAdvice;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final SubmitButton tvSubmit;

  /**
   * _localFieldCount, the number of observable fields the subclass watches, is forwarded to
   * ViewDataBinding; the views are stored as given.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAdvice, EditText etContact, Toolbar publicToolbar, RecyclerView rvImageList, SubmitButton tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAdvice = etAdvice;
    this.etContact = etContact;
    this.publicToolbar = publicToolbar;
    this.rvImageList = rvImageList;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_feedback hierarchy for the cast to hold.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
