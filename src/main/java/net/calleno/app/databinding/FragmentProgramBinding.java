/*
 * Gives typed access to the six views with IDs in the fragment_program layout, plus two nullable
 * Boolean layout variables. The views are fixed at construction. The getters here read the two
 * variables, but writes go through the abstract setters, whose implementation also flags the
 * change and requests a rebind. Every static inflate and bind overload resolves to
 * R.layout.fragment_program, using DataBindingUtil.getDefaultComponent() unless a component is
 * given.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class FragmentProgramBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreateProgram;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout programExample;

  @NonNull
  public final LinearLayout programMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Boolean mHasExampleProgram;

  @Bindable
  protected Boolean mHasMineProgram;

  protected FragmentProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCreateProgram, LinearLayout container, LinearLayout programExample, LinearLayout programMine, SmartRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateProgram = btnCreateProgram;
    this.container = container;
    this.programExample = programExample;
    this.programMine = programMine;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so assigning the
   * field directly would leave the views showing the old state.
   */
  public abstract void setHasExampleProgram(@Nullable Boolean hasExampleProgram);

  @Nullable
  public Boolean getHasExampleProgram() {
    return mHasExampleProgram;
  }

  /**
   * Same contract as setHasExampleProgram, applied to the second flag.
   */
  public abstract void setHasMineProgram(@Nullable Boolean hasMineProgram);

  @Nullable
  public Boolean getHasMineProgram() {
    return mHasMineProgram;
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentProgramBinding>inflateInternal(inflater, R.layout.fragment_program, null, false, component);
  }

  public static FragmentProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_program tree, since the result is cast to this type.
    return (FragmentProgramBinding)bind(component, view, R.layout.fragment_program);
  }
}
