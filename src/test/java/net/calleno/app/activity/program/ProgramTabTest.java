/*
 * Checks the program tab of the main screen. It lists example programs and, for a logged-in user,
 * the user's own programs, each list inside a section hidden when it is empty. The static helpers
 * are shared with `CompilerTest`. `service` reaches the program API, `serverPrograms` fetches both
 * lists as the expected values, and `openTab` opens the tab and waits for the examples to load.
 * One test saves a program first, then deletes it by long press. The other runs logged out, where
 * create leads to login and an example opens the compiler.
 */
package net.calleno.app.activity.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.business.model.ProgramData;
import net.calleno.app.business.model.ProgramItem;
import net.calleno.app.business.repository.RxLiveData;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.databinding.FragmentProgramBinding;
import net.calleno.app.network.service.ProgramServices;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProgramTabTest extends AppTestBase {

    static ProgramServices service() {
        // Builds a new repository on every call, so each request goes through the app's own
        // network setup and the current login.
        return new SimpleRepository().getService(ProgramServices.class);
    }

    static ProgramData serverPrograms() {
        // Waits for the `getAllProgram` call and returns its data, holding both the example and
        // the own-program lists as the server has them right now.
        return TestSupport.await(RxLiveData.of(service().getAllProgram())).data;
    }

    /** Opens the main screen and taps the program tab; returns the tab's binding once its list has loaded. */
    static FragmentProgramBinding openTab(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        main[0].tabClick(main[0].findViewById(R.id.compileTab));
        ProgramFragment[] tab = new ProgramFragment[1];
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> (tab[0] = (ProgramFragment) main[0].getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProgramFragment).findFirst().orElse(null)) != null
                && tab[0].getMBinding().programExample.getChildCount() > 0);
        return tab[0].getMBinding();
    }

    static View section(View list) {
        // The visibility that is checked belongs to the list's parent, the section around it, not
        // to the list itself.
        return (View) list.getParent();
    }

    @Test
    public void listsProgramsAndLongPressDeletesAnOwnProgram() {
        TestSupport.login("13900050001");
        // A null id makes the item a new program on save.
        ProgramItem own = new ProgramItem(null, "mine-t5", "java", "class A {}");
        // Saving before the tab opens means the first load already includes this program.
        TestSupport.await(RxLiveData.of(service().saveOrUpdate(own)));

        FragmentProgramBinding tab = openTab(new MainActivity[1]);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> tab.programMine.getChildCount() == 1);
        assertEquals(serverPrograms().getExample().get(0).getTitle(), ((TextView) tab.programExample.getChildAt(0)).getText().toString());
        assertEquals("mine-t5", ((TextView) tab.programMine.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, section(tab.programExample).getVisibility());
        assertEquals(View.VISIBLE, section(tab.programMine).getVisibility());

        tab.programMine.getChildAt(0).performLongClick();
        // The first entry of the long-press dialog deletes the program; both the row and the
        // server copy must disappear.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(50), () -> tab.programMine.getChildCount() == 0);
        assertTrue(serverPrograms().getMine().isEmpty());
        // With no own programs left, the whole section is hidden.
        assertEquals(View.GONE, section(tab.programMine).getVisibility());
    }

    @Test
    public void createAsksALoggedOutUserToLogInAndOpeningAProgramOpensTheCompiler() {
        // No login here, so the own-program section is hidden from the start.
        MainActivity[] main = new MainActivity[1];
        FragmentProgramBinding tab = openTab(main);
        assertEquals(View.GONE, section(tab.programMine).getVisibility());
        assertEquals(View.VISIBLE, section(tab.programExample).getVisibility());
        // examples are not deletable
        assertTrue(!tab.programExample.getChildAt(0).isLongClickable());

        tab.btnCreateProgram.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main[0]).getNextStartedActivity().getComponent().getClassName());

        tab.programExample.getChildAt(0).performClick();
        Intent intent = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(CompilerActivity.class.getName(), intent.getComponent().getClassName());
        ProgramItem example = intent.getParcelableExtra("program");
        // The example passed to the compiler must equal the server's first example; this relies on
        // `ProgramItem`'s equality.
        assertEquals(serverPrograms().getExample().get(0), example);
    }
}
