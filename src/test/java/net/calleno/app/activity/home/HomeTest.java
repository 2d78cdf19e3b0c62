/*
 * Tests the home tab as reached from a cold start: splash with consent given, then the main
 * screen. The home list shows the banner, the advert and the course sections. Taps on courses,
 * "more", the advert, search and banner pages open the expected screens. A refresh reloads the
 * sections with only one advert, and the view model's results are pushed directly to show how
 * missing or empty section lists are handled.
 */
package net.calleno.app.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.course.CourseDetailsActivity;
import net.calleno.app.activity.course.CourseListActivity;
import net.calleno.app.activity.course.WebActivity;
import net.calleno.app.activity.search.SearchActivity;
import net.calleno.app.activity.splash.SplashActivity;
import net.calleno.app.business.course.CourseViewModel;
import net.calleno.app.business.model.HomeCourseType;
import net.calleno.app.business.model.HomeDataVo;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.business.model.WebViewParams;
import net.calleno.app.utils.ViewExtKt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class HomeTest extends AppTestBase {
    private MainActivity main;
    private RecyclerView list;

    /** The app's way in: splash (consent given, adverts fetched), its countdown, then main's home tab. */
    @Before
    public void setUp() {
        ViewExtKt.setLastClickTime(0); // the double-tap guard starts at 0 in a new process
        // Consent is stored beforehand, so the splash goes straight to its countdown.
        SPUtils.getInstance().put("IS_AGREE", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes on its own once the countdown ends, and the intent it started leads
        // to the main screen.
        TestSupport.waitUntil(splash::isFinishing);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        list = main.findViewById(R.id.newsRv);
        // More than one item means the sections have arrived as well as the advert.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> data().size() > 1);
    }

    private List<HomeCourseType> data() {
        return ((HomeLearnAdapter) list.getAdapter()).getData();
    }

    /**
     * Scrolls to the position and waits until it is laid out, because rows off screen have no
     * view.
     */
    private View row(int adapterPosition) {
        list.scrollToPosition(adapterPosition);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> list.getLayoutManager().findViewByPosition(adapterPosition) != null);
        return list.getLayoutManager().findViewByPosition(adapterPosition);
    }

    /**
     * Takes the next activity the main screen started and checks its class before returning the
     * intent.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeListsSectionsWithTheAdvertSecondAndOpensWhatIsTapped() {
        // Four items, the second being the advert at position ADP0001.
        assertEquals(4, data().size());
        assertEquals("ADP0001", data().get(1).getAdvert().getAdvertPositionCode());
        assertEquals("Java 基础", data().get(2).getTitle());
        // Adapter positions are not data indices here: position 0 is the banner and position 1 the
        // 教程 section.
        View section = row(1);
        assertEquals("教程", ((TextView) section.findViewById(R.id.title)).getText().toString());
        RecyclerView courses = section.findViewById(R.id.learnRv);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> courses.getChildCount() > 0);
        assertEquals("Java 入门", ((TextView) courses.getChildAt(0).findViewById(R.id.title)).getText().toString());
        courses.getChildAt(0).performClick();
        assertEquals("1", next(CourseDetailsActivity.class).getStringExtra("BUSINESS_TYPE"));
        // "More" opens the course list for that section's type, with ID "0".
        section.findViewById(R.id.moreBtn).performClick();
        Intent more = next(CourseListActivity.class);
        assertEquals("教程", more.getStringExtra("BUSINESS_TYPE"));
        assertEquals("0", more.getStringExtra("ID"));
        // Clears the log so that only the sendReq caused by tapping row 2 is found under the SDK's
        // tag.
        ShadowLog.clear();
        row(2).performClick();
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        main.findViewById(R.id.searchBtn).performClick();
        next(SearchActivity.class);
    }

    @Test
    public void bannerOpensAWebPageForHttpAndCourseDetailsForTheAppScheme() {
        Banner<?, ?> banner = row(0).findViewById(R.id.headBanner);
        // The banner holds two real pages; its ViewPager2's first child is the RecyclerView that
        // holds the page views.
        assertEquals(2, banner.getRealCount());
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The page at position 1, an http link, opens the web page with its title and URL.
        pages.getLayoutManager().findViewByPosition(1).performClick();
        WebViewParams params = (WebViewParams) next(WebActivity.class).getSerializableExtra("BUSINESS_TYPE");
        assertEquals("Java 入门公开课", params.getTitle());
        assertTrue(params.getUrl().endsWith("/web/open-class"));
        // Moving to position 2 without animation shows the page with the app-scheme link, which
        // opens course details for id 3.
        banner.setCurrentItem(2, false);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> pages.getLayoutManager().findViewByPosition(2) != null);
        pages.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals("3", next(CourseDetailsActivity.class).getStringExtra("BUSINESS_TYPE"));
    }

    @Test
    public void refreshingReloadsTheSectionsWithTheAdvertOnce() {
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        // Waits for the first load's refresh to end, because autoRefresh does nothing while a
        // refresh is running.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> refresh.getState() == RefreshState.None);
        int mark = TestSupport.server().log().size();
        refresh.autoRefresh();
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> TestSupport.server().log().stream().skip(mark).anyMatch(l -> l.startsWith("GET /api/v1/home/get"))
                && refresh.getState() == RefreshState.None);
        assertEquals(4, data().size());
        assertEquals(2, data().get(1).getType());
        // Exactly one item of type 2 after a refresh, so the advert was not added a second time.
        assertEquals(1, data().stream().filter(t -> t.getType() == 2).count());

        Fragment home = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // Gets the fragment's own view model and pushes results into its LiveData, skipping the
        // network.
        MutableLiveData<Resource<HomeDataVo>> result = (MutableLiveData<Resource<HomeDataVo>>) new ViewModelProvider(home).get(CourseViewModel.class).getHomeDataResult();
        result.setValue(Resource.success(new HomeDataVo(null, null))); // no sections: the old ones stay, with their one advert
        assertEquals(4, data().size());
        // An empty section list clears the sections and leaves only the advert, type 2.
        result.setValue(Resource.success(new HomeDataVo(null, new ArrayList<>())));
        assertEquals(List.of(2), data().stream().map(HomeCourseType::getType).collect(Collectors.toList()));
    }
}
