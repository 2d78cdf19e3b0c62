/*
 * Abstract binding for the fragment_collect layout. It exposes the included toolbar's binding, a
 * RecyclerView and a SmartRefreshLayout. Static inflate overloads load R.layout.fragment_collect
 * through ViewDataBinding.inflateInternal, and bind overloads wrap an existing root view.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and call the deprecated
 * ones. The subclass resolves all three members and passes them once to the constructor.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class FragmentCollectBinding extends ViewDataBinding {
  /**
   * Binding of the included toolbar layout rather than a view; its own views are reached through
   * this object.
   */
  @NonNull
  public final IncludeToolbarBinding collect;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Members are stored as final, so a subclass must supply every member at construction, including
   * the nested toolbar binding.
   */
  protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeToolbarBinding collect, RecyclerView newsRv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collect = collect;
    this.newsRv = newsRv;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the fragment_collect root is added to root; with false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent, so the caller places the returned root itself.
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, null, false, component);
  }

  public static FragmentCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_collect layout.
    return (FragmentCollectBinding)bind(component, view, R.layout.fragment_collect);
  }
}
