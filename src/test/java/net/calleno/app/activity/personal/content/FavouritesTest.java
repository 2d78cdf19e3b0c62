/*
 * Checks the favourites list that `CollectActivity` shows for a non-zero type. Each test logs in
 * with its own phone number, so each user starts with their own set of favourites on the test
 * server. `open` starts the screen through its own start helper and waits on the fragment's view
 * model until the list request has finished. It then returns the list view, whose adapter the
 * tests inspect. One test adds a favourite through a standalone view model first and expects it
 * listed and tappable. The other expects the empty view and its link to the full course list.
 */
package net.calleno.app.activity.personal.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.course.CourseDetailsActivity;
import net.calleno.app.activity.course.CourseListActivity;
import net.calleno.app.activity.course.adapter.CourseListAdapter;
import net.calleno.app.business.model.CourseType;
import net.calleno.app.business.personal.PersonalViewModel;
import net.calleno.app.business.repository.Resource;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends AppTestBase {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * `TestSupport.login` returns a result whose status must be 1; any other status fails the test
     * here, before any screen opens.
     */
    private void login(String phone) {
        assertEquals(1, TestSupport.login(phone).status);
    }

    /** Opens my favourites (CollectActivity, non-zero type) once its list has loaded. */
    private androidx.recyclerview.widget.RecyclerView open() {
        // Calls the real `start` helper from a throwaway activity. The intent it records, rather
        // than one built by hand, is then used to build `CollectActivity`, so the helper's extras
        // are covered too.
        CollectActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // For type 1 the activity is expected to place a `CollectFragment` in its controller
        // container.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.controller);
        assertEquals(CollectFragment.class, fragment.getClass());
        assertEquals("我的收藏", ((TextView) fragment.requireView().findViewById(R.id.title)).getText().toString());
        // The provider is keyed on the fragment, so this returns the view model held for that
        // fragment. The wait below reads that model's list result.
        LiveData<Resource<List<CourseType>>> result = new ViewModelProvider(fragment).get(PersonalViewModel.class).getCollectListResult();
        // the pull-to-refresh animation that requests the list runs on the looper's clock
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> result.getValue() != null && result.getValue().status != 0);
        assertEquals(1, result.getValue().status);
        return fragment.requireView().findViewById(R.id.newsRv);
    }

    @Test
    public void listsTheCoursesFavourited() {
        login("13900040001");
        // This view model is attached to no screen; it only sends the "add favourite" request for
        // course "3" before the list opens.
        PersonalViewModel model = new PersonalViewModel(app);
        model.postCollectCreate("3");
        assertEquals(1, TestSupport.await(model.getCollectCreateResult()).status);

        androidx.recyclerview.widget.RecyclerView list = open();
        CourseListAdapter adapter = (CourseListAdapter) list.getAdapter();
        assertEquals(1, adapter.getData().size());
        CourseType course = adapter.getData().get(0);
        assertEquals("集合与泛型", course.getTitle());
        // The adapter can hold the data before the row is laid out, so this waits for a view
        // holder before clicking it.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The course's id, "3", travels to the details screen as the `BUSINESS_TYPE` string extra.
        assertEquals("3", details.getStringExtra("BUSINESS_TYPE"));
    }

    @Test
    public void noFavouritesShowsTheEmptyViewLeadingToEveryCourse() {
        // A number that has never favourited anything, so the loaded list is expected to be empty.
        login("13900040002");
        CourseListAdapter adapter = (CourseListAdapter) open().getAdapter();
        assertEquals(0, adapter.getData().size());
        assertEquals("还没有收藏课程哦~", ((TextView) adapter.getEmptyLayout().findViewById(R.id.title)).getText().toString());
        // The empty layout's action text is the only way forward here, and it leads to the full
        // course list.
        Intent list = TestSupport.tapToOpen(adapter.getEmptyLayout().findViewById(R.id.actionText));
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
    }
}
