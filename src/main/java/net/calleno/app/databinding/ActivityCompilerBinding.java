/*
 * Typed view holder for the activity_compiler layout. It holds the save and run buttons, the code
 * editor, the toolbar and the result text. It also holds two variables: a Consumer of String and
 * the ProgramItem being edited. ActivityCompilerBindingImpl implements the abstract setters,
 * pushing program's title and code into views and calling the consumer when a symbol view is
 * tapped. The getters only read the stored fields. Inflate and bind overloads end in
 * inflateInternal or bind with the layout id, and the ones without a component use
 * DataBindingUtil's default.
 */
package net.calleno.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.Deprecated;
import java.lang.Object;
import net.calleno.app.business.model.ProgramItem;
import net.calleno.app.widget.view.SubmitButton;
import net.calleno.app.R;

public abstract class ActivityCompilerBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnProgramCompilerSave;

  @NonNull
  public final EditText etProgramCompilerEditor;

  @NonNull
  public final Toolbar publicToolbar;

  @NonNull
  public final TextView tvProgramCompilerResult;

  @NonNull
  public final SubmitButton tvProgramCompilerRun;

  /**
   * Set through setCharConsumer; while it is null, taps on the symbol views do nothing.
   */
  @Bindable
  protected Consumer<String> mCharConsumer;

  /**
   * A null program empties the editor and title text on the next binding pass.
   */
  @Bindable
  protected ProgramItem mProgram;

  protected ActivityCompilerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnProgramCompilerSave, EditText etProgramCompilerEditor, Toolbar publicToolbar, TextView tvProgramCompilerResult, SubmitButton tvProgramCompilerRun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProgramCompilerSave = btnProgramCompilerSave;
    this.etProgramCompilerEditor = etProgramCompilerEditor;
    this.publicToolbar = publicToolbar;
    this.tvProgramCompilerResult = tvProgramCompilerResult;
    this.tvProgramCompilerRun = tvProgramCompilerRun;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; they do not touch the
   * views at once.
   */
  public abstract void setCharConsumer(@Nullable Consumer<String> charConsumer);

  @Nullable
  public Consumer<String> getCharConsumer() {
    return mCharConsumer;
  }

  public abstract void setProgram(@Nullable ProgramItem program);

  @Nullable
  public ProgramItem getProgram() {
    return mProgram;
  }

  @NonNull
  public static ActivityCompilerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompilerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // to a parent.
    return ViewDataBinding.<ActivityCompilerBinding>inflateInternal(inflater, R.layout.activity_compiler, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompilerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the layout's own width and height attributes are not applied until the
    // view gets a parent.
    return ViewDataBinding.<ActivityCompilerBinding>inflateInternal(inflater, R.layout.activity_compiler, null, false, component);
  }

  public static ActivityCompilerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompilerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_compiler, since the layout id passed here
    // decides which binding is built.
    return (ActivityCompilerBinding)bind(component, view, R.layout.activity_compiler);
  }
}
