/*
 * Tests the course list screen: a category shows its own courses in a two-column grid and opens
 * course details, and the tutorial type lists every course, where a refresh replaces the rows with
 * page one instead of adding to them. Each test opens the screen through its own start method and
 * waits for the asynchronous load to fill the adapter.
 */
package net.calleno.app.activity.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.course.adapter.CourseListAdapter;
import net.calleno.app.business.model.CourseType;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class CourseListTest extends AppTestBase {

    /**
     * Starts the screen the way the app does: a throwaway host calls start, and the intent it
     * records is used to build the real activity, so the extras go through the start method.
     */
    private static CourseListActivity open(String type, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseListActivity.Companion.start(host, type, id);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
    }

    /**
     * Collects the adapter's titles in order, so a whole page can be checked with one list
     * comparison.
     */
    private static List<String> titles(CourseListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (CourseType c : adapter.getData()) titles.add(c.getTitle());
        return titles;
    }

    @Test
    public void categoryShowsItsCoursesInTwoColumnsAndOpensDetails() {
        CourseListActivity activity = open("Java 基础", "1");
        RecyclerView rv = activity.getMBinding().courseRv;
        CourseListAdapter adapter = (CourseListAdapter) rv.getAdapter();
        // The data loads asynchronously, so the adapter is empty until this condition holds.
        TestSupport.waitUntil(() -> !adapter.getData().isEmpty());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Java 入门", "面向对象编程"), titles(adapter));
        // Lets the main looper run for 100 ms so the grid lays out rows; without this,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("12.8k人学习", ((TextView) first.itemView.findViewById(R.id.learnNum)).getText().toString());
        // Tapping a course should open its details, passing the course id "1" under BUSINESS_TYPE.
        first.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("BUSINESS_TYPE"));
    }

    @Test
    public void tutorialListsEveryCourseAndRefreshReplacesWithPageOne() {
        // With the tutorial type the id is not used, and all four courses are listed.
        CourseListActivity activity = open("教程", "ignored");
        CourseListAdapter adapter = (CourseListAdapter) activity.getMBinding().courseRv.getAdapter();
        TestSupport.waitUntil(() -> !adapter.getData().isEmpty());
        assertEquals(List.of("Java 入门", "面向对象编程", "集合与泛型", "并发编程基础"), titles(adapter));
        // Appends a row the server never sent, so a refresh that appended rows would leave five.
        CourseType stale = new CourseType();
        stale.setTitle("stale");
        adapter.getData().add(stale);
        // The refresh listener is read from the layout's private field and called directly, as if
        // the user pulled down.
        SmartRefreshLayout layout = activity.getMBinding().refreshLayout;
        ((OnMultiListener) ReflectionHelpers.getField(layout, "mOnMultiListener")).onRefresh(layout);
        // Waiting for exactly four rows shows that the refresh dropped the stale row and put in
        // page one.
        TestSupport.waitUntil(() -> adapter.getData().size() == 4);
        assertEquals(List.of("Java 入门", "面向对象编程", "集合与泛型", "并发编程基础"), titles(adapter));
    }
}
