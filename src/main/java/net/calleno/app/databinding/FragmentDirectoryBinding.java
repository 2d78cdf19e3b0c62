/*
 * Abstract binding for the fragment_directory layout, exposing its RecyclerView. Static inflate
 * overloads load R.layout.fragment_directory through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an already inflated root. The overloads that lack a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.R;

public abstract class FragmentDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView directoryRv;

  /**
   * Stores the RecyclerView found by the subclass once, as a final field.
   */
  protected FragmentDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView directoryRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directoryRv = directoryRv;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params for the inflated view and does
    // not gain it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectoryBinding>inflateInternal(inflater, R.layout.fragment_directory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the returned root to a
    // container.
    return ViewDataBinding.<FragmentDirectoryBinding>inflateInternal(inflater, R.layout.fragment_directory, null, false, component);
  }

  public static FragmentDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view's layout is fragment_directory.
    return (FragmentDirectoryBinding)bind(component, view, R.layout.fragment_directory);
  }
}
