/*
 * Holds typed references to the sixteen views with ids in the activity_read layout, from the
 * DrawerLayout root down to a RecyclerView and an InertiaScrollTextView, and supplies static
 * factories that inflate that layout or attach to an existing root. The four inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.activity_read; the two non-deprecated ones
 * first fill in DataBindingUtil's default component. bind follows the same path through the
 * library's bind call. Callers read the public final fields after inflation and never reassign
 * them.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.widget.scrolltext.InertiaScrollTextView;
import net.calleno.app.R;

public abstract class ActivityReadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chapterRv;

  @NonNull
  public final InertiaScrollTextView content;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView directory;

  @NonNull
  public final TextView directoryLeft;

  @NonNull
  public final TextView directoryRight;

  @NonNull
  public final LinearLayout drawerContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout mainBody;

  @NonNull
  public final TextView nightBtn;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must match each
   * argument to its field by position. Swapping two of the many TextView arguments would still
   * compile.
   */
  protected ActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView chapterRv, InertiaScrollTextView content, TextView contentTitle, TextView directory, TextView directoryLeft, TextView directoryRight, LinearLayout drawerContent, DrawerLayout drawerLayout, LinearLayout footer, LinearLayout mainBody, TextView nightBtn, TextView textLeft, TextView textRight, TextView textSize, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterRv = chapterRv;
    this.content = content;
    this.contentTitle = contentTitle;
    this.directory = directory;
    this.directoryLeft = directoryLeft;
    this.directoryRight = directoryRight;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.footer = footer;
    this.mainBody = mainBody;
    this.nightBtn = nightBtn;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.textSize = textSize;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // parameters from one.
    return ViewDataBinding.<ActivityReadBinding>inflateInternal(inflater, R.layout.activity_read, null, false, component);
  }

  public static ActivityReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_read inflation. The library uses the layout
    // id passed here to pick the binding class.
    return (ActivityReadBinding)bind(component, view, R.layout.activity_read);
  }
}
