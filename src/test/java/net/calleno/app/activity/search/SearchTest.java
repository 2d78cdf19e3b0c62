/*
 * Checks the search screen. Searching by button or by the keyboard's search action lists matches.
 * A blank keyword is ignored, a keyword with no matches shows the empty view, and past keywords
 * form a history that reopening the screen shows and the clear button empties. The search request
 * is confirmed through the test server's log. `mark` remembers the log size when a keyword is
 * typed, so only requests made after that count. `tap` waits past the app's double-tap guard, and
 * `setUp` resets that guard, because it is shared state across tests.
 */
package net.calleno.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.course.CourseDetailsActivity;
import net.calleno.app.activity.home.LearnChildAdapter;
import net.calleno.app.business.course.CourseRepositoryImpl;
import net.calleno.app.utils.ViewExtKt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchTest extends AppTestBase {
    private SearchActivity activity;
    /**
     * Index into the server log from which search requests are counted; it is set by `type` and
     * reset by hand before a history tap.
     */
    private int mark;

    @Before
    public void setUp() {
        ViewExtKt.setLastClickTime(0); // the double-tap guard starts at 0 in a new process
    }

    private void open() {
        activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    /**
     * Compares the history rows' texts, in order, to `expected`; with no arguments it waits for an
     * empty history.
     */
    private void waitForHistory(String... expected) {
        LinearLayout rows = activity.findViewById(R.id.historyList);
        TestSupport.waitUntil(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) shown.add(((TextView) rows.getChildAt(i)).getText().toString());
            return shown.equals(List.of(expected));
        });
    }

    /** Taps as a user does, after the app's 500 ms double-tap guard has passed. */
    private void tap(int id) throws InterruptedException {
        Thread.sleep(510);
        activity.findViewById(id).performClick();
    }

    private EditText type(String keyword) {
        EditText edit = activity.findViewById(R.id.searchEdit);
        edit.setText(keyword);
        // The mark is taken after the text is set, so only a request made by the next action can
        // satisfy `assertResults`.
        mark = TestSupport.server().log().size();
        return edit;
    }

    /** Waits until the search the server answered lists the expected titles. */
    private void assertResults(List<String> expected) {
        RecyclerView rv = activity.findViewById(R.id.searchRv);
        // All three must hold at once: a search request logged after the mark, the result list
        // visible, and its titles equal to `expected`. Old results alone cannot pass the wait.
        TestSupport.waitUntil(() -> TestSupport.server().log().stream().skip(mark).anyMatch(l -> l.startsWith("POST /api/v1/search "))
                && rv.getVisibility() == View.VISIBLE && expected.equals(titles(rv)));
    }

    private List<String> titles(RecyclerView rv) {
        return ((LearnChildAdapter) rv.getAdapter()).getData().stream().map(c -> c.getTitle()).toList();
    }

    @Test
    public void searchListsMatchesKeepsHistoryAndClearsIt() throws InterruptedException {
        TestSupport.login("13900010001");
        open();
        // A fresh user starts with no history.
        waitForHistory();
        type("编程");
        tap(R.id.searchBtn);
        assertResults(List.of("面向对象编程", "并发编程基础"));
        // The history section is hidden while results are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.historyLayout).getVisibility());
        RecyclerView rv = activity.findViewById(R.id.searchRv);
        TestSupport.waitUntil(() -> rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The second result is course "4", whose id becomes the details screen's `BUSINESS_TYPE`.
        assertEquals("4", details.getStringExtra("BUSINESS_TYPE"));
        // The keyboard's search action searches without a tap, so no wait for the double-tap guard
        // is needed.
        type("线程").onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertResults(List.of("并发编程基础"));
        open();
        // The history lists the newest keyword first.
        waitForHistory("线程", "编程");
        // The history row sets the keyword without calling `type`, so the mark is taken here
        // instead.
        mark = TestSupport.server().log().size();
        ((LinearLayout) activity.findViewById(R.id.historyList)).getChildAt(1).performClick();
        assertEquals("编程", ((EditText) activity.findViewById(R.id.searchEdit)).getText().toString());
        assertResults(List.of("面向对象编程", "并发编程基础"));
        open();
        // Searching "编程" again from the history moves it back to the top.
        waitForHistory("编程", "线程");
        tap(R.id.clearBtn);
        waitForHistory();
        // The clear also empties the history the repository returns, not only the rows on screen.
        assertEquals(List.of(), TestSupport.await(new CourseRepositoryImpl().onSearchHistory()).data);
    }

    @Test
    public void blankKeywordsAreIgnoredAndNoMatchShowsTheEmptyView() throws InterruptedException {
        // No login in this test.
        open();
        type("   ");
        tap(R.id.searchBtn);
        TestSupport.waitUntil(() -> true);
        // Leaves time for a request to be sent if the blank keyword had triggered one; the next
        // line then finds none after the mark.
        Thread.sleep(300);
        assertTrue(TestSupport.server().log().stream().skip(mark).noneMatch(l -> l.startsWith("POST /api/v1/search ")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historyLayout).getVisibility());
        type("Kotlin");
        tap(R.id.searchBtn);
        // A keyword with no matches still sends a request, and the list is empty with the empty
        // view shown.
        assertResults(List.of());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}
