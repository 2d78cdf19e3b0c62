/*
 * Gives typed access to the eight views with ids in the activity_search layout: an EditText, a
 * RecyclerView, a Toolbar, two LinearLayouts and four TextViews. Static factories either inflate
 * that layout or attach to an existing root. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.activity_search, and bind ends in the library's
 * lookup for the same layout id. The concrete subclass fills every field once through the
 * protected constructor.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout historyList;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument becomes a final field. The subclass passes them already cast from its bindings
   * array, so the argument order here must match its call exactly.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clearBtn, TextView emptyView, LinearLayout historyLayout, LinearLayout historyList, TextView searchBtn, EditText searchEdit, RecyclerView searchRv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.emptyView = emptyView;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
    this.searchRv = searchRv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, so callers
    // that need no custom component can avoid the deprecated signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching subclass. The cast holds when view is the
    // root of an activity_search inflation.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
