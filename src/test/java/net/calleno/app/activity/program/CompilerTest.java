/*
 * Checks the code editor screen, `CompilerActivity`. It covers writing a program, running it and
 * saving it under a title, and then the program tab reloading its own list. A second test opens an
 * example, inserts a symbol with the symbol bar, shows a compile error and ignores a blank title.
 * `withText` finds views by their text. `submitTitle` drives the save dialog. `openTab` and
 * `serverPrograms` come from `ProgramTabTest` and give the tab's binding and the server's current
 * lists. The server's answer is the expected value throughout.
 */
package net.calleno.app.activity.program;

import static net.calleno.app.activity.program.ProgramTabTest.openTab;
import static net.calleno.app.activity.program.ProgramTabTest.serverPrograms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.databinding.ActivityCompilerBinding;
import net.calleno.app.databinding.FragmentProgramBinding;
import net.calleno.app.widget.dialog.BottomInputBarDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CompilerTest extends AppTestBase {

    /**
     * Depth-first search from `view` that returns the first `TextView`, or subclass, whose text
     * equals `text`, or null when none does. A parent is checked before its children.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps save, waits for a `BottomInputBarDialog` fragment to be added and then finds it by
     * type. It types the title into that dialog and submits. It does not wait for the save itself.
     */
    static void submitTitle(CompilerActivity compiler, String title) {
        compiler.getMBinding().btnProgramCompilerSave.performClick();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> compiler.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BottomInputBarDialog));
        View bar = compiler.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BottomInputBarDialog).findFirst().get().getView();
        ((EditText) bar.findViewById(R.id.et_value)).setText(title);
        bar.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void createRunSaveAndTheListReloads() {
        TestSupport.login("13900050003");
        // A one-slot array lets `openTab` hand back the main activity along with the tab's
        // binding.
        MainActivity[] main = new MainActivity[1];
        FragmentProgramBinding tab = openTab(main);
        tab.btnCreateProgram.performClick();
        Intent intent = shadowOf(main[0]).getNextStartedActivity();
        // Creating a program passes no `program` extra; the editor starts from its own template.
        assertNull(intent.getParcelableExtra("program"));

        CompilerActivity compiler = Robolectric.buildActivity(CompilerActivity.class, intent).setup().get();
        ActivityCompilerBinding b = compiler.getMBinding();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> b.etProgramCompilerEditor.getText().toString().contains("Hello World"));
        b.tvProgramCompilerRun.performClick();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> b.tvProgramCompilerResult.getText().toString().contains("Hello World"));

        submitTitle(compiler, "hello-t5");
        // The activity sets `RESULT_OK` only after the save succeeds, so this wait also marks the
        // point where the server has the program.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> shadowOf(compiler).getResultCode() == Activity.RESULT_OK);
        assertEquals("hello-t5", serverPrograms().getMine().get(0).getTitle());
        assertTrue(serverPrograms().getMine().get(0).getCode().contains("Hello World"));

        // Robolectric does not return results between activities by itself. Delivering `RESULT_OK`
        // for the same intent is what makes the tab reload its list.
        shadowOf(main[0]).receiveResult(intent, Activity.RESULT_OK, null);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> tab.programMine.getChildCount() == 1);
        assertEquals("hello-t5", ((TextView) tab.programMine.getChildAt(0)).getText().toString());
    }

    @Test
    public void showsTheProgramInsertsSymbolsShowsCompileErrorsAndIgnoresABlankTitle() {
        TestSupport.login("13900050004");
        // Opens an example directly, with the server's first example as the `program` extra.
        Intent intent = new Intent().putExtra("program", serverPrograms().getExample().get(0));
        CompilerActivity compiler = Robolectric.buildActivity(CompilerActivity.class, intent).setup().get();
        ActivityCompilerBinding b = compiler.getMBinding();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> withText(b.getRoot(), serverPrograms().getExample().get(0).getTitle()) != null);
        assertEquals(serverPrograms().getExample().get(0).getCode(), b.etProgramCompilerEditor.getText().toString());

        b.etProgramCompilerEditor.setText("class Main  x }");
        // The cursor lands between the two spaces. In "class Main  x }", index 11 follows "class
        // Main " (positions 0 to 10), so inserting "{" there gives "class Main { x }".
        b.etProgramCompilerEditor.setSelection(11);
        withText(b.getRoot(), "{").performClick();
        assertEquals("class Main { x }", b.etProgramCompilerEditor.getText().toString());

        b.tvProgramCompilerRun.performClick();
        // The missing brace makes the compiler's output include an "<identifier> expected" error.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> b.tvProgramCompilerResult.getText().toString().contains("<identifier> expected"));

        submitTitle(compiler, "   ");
        TestSupport.waitUntil(() -> true);
        // A title of only spaces is dropped: the result stays `RESULT_CANCELED` and nothing is
        // saved to the server's list.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(compiler).getResultCode());
        assertTrue(serverPrograms().getMine().isEmpty());
    }
}
