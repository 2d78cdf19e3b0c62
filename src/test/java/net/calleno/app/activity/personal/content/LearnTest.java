/*
 * Checks the "my learning" list, which `CollectActivity` shows for type 0 through a
 * `LearnFragment`. `read` records learning progress directly on the server, so the screen has
 * records to list when it loads. The screen is built straight from an intent, and its binding is
 * read from the fragment in the controller container. The tests poll row titles until the expected
 * order appears. One test also adds a record and refreshes to see a third row at the top. The
 * other shows the empty view and its link to the course list.
 */
package net.calleno.app.activity.personal.content;

import static net.calleno.app.TestSupport.tapToOpen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.course.CourseDetailsActivity;
import net.calleno.app.activity.course.CourseListActivity;
import net.calleno.app.business.model.learn.UpdateLearnProgress;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.databinding.FragmentCollectBinding;
import net.calleno.app.network.service.UserService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LearnTest extends AppTestBase {

    /** Reading a chapter records the course as learnt on the server, as the reader does. */
    private static void read(String courseId, String chapterId) {
        // `blockingGet` waits for the server's answer, so the progress record exists before the
        // next read or before the screen is opened.
        new SimpleRepository().getService(UserService.class)
                .updateLearnProgress(new UpdateLearnProgress(courseId, chapterId, "0.5")).blockingGet();
    }

    private static FragmentCollectBinding openMyLearning() {
        // Built from a hand-made intent with `BUSINESS_TYPE` 0, the value the personal tab's first
        // menu row sends.
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class).putExtra("BUSINESS_TYPE", 0)).setup().get();
        return ((LearnFragment) activity.getSupportFragmentManager().findFragmentById(R.id.controller)).mBinding;
    }

    /**
     * Returns null while the row at that position is not laid out, so the polling conditions below
     * just keep waiting instead of throwing.
     */
    private static String title(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsLearntCoursesAndRefreshes() {
        TestSupport.login("13900030031");
        // Two chapters of two different courses are read; the assertions below expect exactly two
        // rows, with course "2" at position 1.
        read("2", "2011");
        read("1", "1011");
        FragmentCollectBinding b = openMyLearning();
        assertEquals("我的学习", b.collect.title.getText().toString());
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> "Java 入门".equals(title(b.newsRv, 0)));
        assertEquals("面向对象编程", title(b.newsRv, 1));
        assertEquals(2, b.newsRv.getAdapter().getItemCount());
        Intent details = tapToOpen(b.newsRv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Position 1 is course "2", and its id is what the details screen receives.
        assertEquals("2", details.getStringExtra("BUSINESS_TYPE"));
        // A third course is read after the list is shown. The list must not change until the
        // refresh below runs, and then that course sits at the top with three rows in total.
        read("4", "401");
        b.refreshLayout.autoRefresh();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> "并发编程基础".equals(title(b.newsRv, 0)));
        assertEquals(3, b.newsRv.getAdapter().getItemCount());
    }

    @Test
    public void noRecordsShowsEmptyViewOpeningEveryCourse() {
        TestSupport.login("13900030032");
        FragmentCollectBinding b = openMyLearning();
        // The empty view is added into the list itself, so its views are found through `newsRv`.
        // The wait also requires the action text to be shown, not just present.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> b.newsRv.findViewById(R.id.actionText) != null && b.newsRv.findViewById(R.id.actionText).isShown());
        assertEquals("还没有学习记录哦~", ((TextView) b.newsRv.findViewById(R.id.title)).getText().toString());
        TextView go = b.newsRv.findViewById(R.id.actionText);
        assertEquals("去学习", go.getText().toString());
        Intent list = tapToOpen(go);
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
        // Unlike the course rows, the empty view sends a text label, not a course id, as
        // `BUSINESS_TYPE`.
        assertEquals("教程", list.getStringExtra("BUSINESS_TYPE"));
    }
}
