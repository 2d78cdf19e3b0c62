package net.calleno.app.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

import net.calleno.app.AppTestBase;
import net.calleno.app.R;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.activity.course.read.ReadActivity;
import net.calleno.app.business.model.CourseType;
import net.calleno.app.business.model.WebViewParams;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.databinding.ActivityCourseDetailsBinding;
import net.calleno.app.databinding.FragmentDirectoryBinding;
import net.calleno.app.databinding.FragmentSynopsisBinding;
import net.calleno.app.network.service.CourseServices;
import net.calleno.app.utils.ViewExtKt;
import net.calleno.app.widget.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class CourseDetailsTest extends AppTestBase {
    /**
     * The start helper writes its intent from a plain host activity; that intent builds the real
     * screen, and the wait holds until the pager has an adapter, so the tab fragments can be
     * looked up.
     */
    static CourseDetailsActivity open(String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CourseDetailsActivity.Companion.start(host, id);
        CourseDetailsActivity activity = Robolectric.buildActivity(CourseDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.waitUntil(() -> activity.getMBinding().viewPage.getAdapter() != null);
        return activity;
    }

    static <F extends Fragment> F page(CourseDetailsActivity activity, Class<F> type) {
        // Returns the first attached fragment of the type, and fails with the type as the message
        // when none is attached yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type);
    }

    static void tap(View view) {
        ViewExtKt.setLastClickTime(0);
        // Both the general click time and the login click time are cleared; the clock then moves
        // on 100 ms so work the click delays has run.
        ViewExtKt.setLastLoginClickTime(0);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Consumes one recorded start, so each call sees the next activity; returns null when
        // nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void loggedInUserSeesCourseFavouritesItSharesItAndStartsLearning() {
        // The login runs before the screen opens, so the screen starts with an active user in
        // Room.
        TestSupport.login("13900020001");
        CourseDetailsActivity activity = open("1");
        ActivityCourseDetailsBinding b = activity.getMBinding();
        assertEquals("Java 入门", b.title.getText().toString());
        assertEquals("12.8k人学习", b.number.getText().toString());
        assertEquals("2 小时", b.time.getText().toString());
        assertEquals("简介", b.tabLayout.getTitleView(0).getText().toString());
        assertEquals("目录", b.tabLayout.getTitleView(1).getText().toString());
        FragmentSynopsisBinding synopsis = page(activity, SynopsisFragment.class).getMBinding();
        assertEquals("从安装 JDK 到写出第一个程序。", synopsis.introduce.getText().toString());
        // The recommendation list's adapter is a BaseQuickAdapter, and its first item must be the
        // expected related course.
        assertEquals("面向对象编程", ((CourseType) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                synopsis.courseRv.getAdapter()).getData().get(0)).getTitle());
        assertEquals("收藏", b.collectBtn.getText().toString());
        tap(b.collectBtn);
        assertEquals("已收藏", b.collectBtn.getText().toString());
        Map<String, Object> page = new HashMap<>();
        page.put("pageIndex", 1);
        // Polls page 1 of the server's favourites until course 1 is among them, passing a fresh
        // copy of the map on each poll.
        TestSupport.waitUntil(() -> new SimpleRepository().getService(CourseServices.class).collectList(new HashMap<>(page))
                .blockingGet().getRecords().stream().anyMatch(c -> "1".equals(c.getId())));
        // Performing the toolbar menu item with id 0 must bring up a ShareDialog.
        b.toolbar.getMenu().performIdentifierAction(0, 0);
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog));
        tap(b.learnBtn);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("1", read.getStringExtra("BUSINESS_TYPE"));
        // The learn button opens the reader for course 1 at chapter 1011.
        assertEquals("1011", read.getStringExtra("CHAPTER"));
    }

    @Test
    public void catalogOpensChaptersWithContentBehindTheLoginGate() {
        TestSupport.login("13900020002");
        // The user stays in Room while IS_LOGIN says logged out, and the screen must then send
        // chapter taps and the learn button to LoginActivity.
        SPUtils.getInstance().put("IS_LOGIN", false);
        CourseDetailsActivity activity = open("1");
        activity.getMBinding().viewPage.setCurrentItem(1);
        RecyclerView rv = page(activity, DirectoryFragment.class).getMBinding().directoryRv;
        TestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Scrolling, then advancing the clock, lays out row 1 before its view holder is looked up.
        rv.scrollToPosition(1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        tap(rv.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
        tap(activity.getMBinding().learnBtn);
        assertEquals(LoginActivity.class.getName(), startedClass(activity));

        SPUtils.getInstance().put("IS_LOGIN", true);
        tap(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent read = shadowOf(activity).getNextStartedActivity();
        // Once logged in, row 1 opens the reader at chapter 102, while tapping row 0 starts
        // nothing.
        assertEquals("102", read.getStringExtra("CHAPTER"));
        rv.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        tap(rv.findViewHolderForAdapterPosition(0).itemView);
        assertNull(startedClass(activity));
        RecyclerView children = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(net.calleno.app.R.id.chapterRv);
        // The second entry in row 0's nested chapterRv opens course 1 at chapter 1012.
        tap(children.findViewHolderForAdapterPosition(1).itemView);
        read = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", read.getStringExtra("BUSINESS_TYPE"));
        assertEquals("1012", read.getStringExtra("CHAPTER"));
    }

    @Test
    public void favouriteIsUndoneWhenTheServerRefuses() {
        // For course 2 the server refuses the favourite; the wait ends when the button shows its
        // unfavourited label again.
        CourseDetailsActivity activity = open("2");
        tap(activity.getMBinding().collectBtn);
        TestSupport.waitUntil(() -> "收藏".contentEquals(activity.getMBinding().collectBtn.getText()));
    }

    @Test
    public void synopsisHidesRecommendationsWhenOffAndOpensTheCopyrightSite() {
        // With REC_ENABLE off before the screen opens, the recommendation block must be GONE.
        SPUtils.getInstance().put("REC_ENABLE", false);
        CourseDetailsActivity activity = open("3");
        FragmentSynopsisBinding synopsis = page(activity, SynopsisFragment.class).getMBinding();
        assertEquals(View.GONE, synopsis.llCourseRec.getVisibility());
        assertEquals("Calleno 课堂", synopsis.tvCopyrightName.getText().toString());
        tap(synopsis.llCopyright);
        Intent web = shadowOf(activity).getNextStartedActivity();
        WebViewParams params = (WebViewParams) web.getSerializableExtra("BUSINESS_TYPE");
        assertEquals("Calleno 课堂", params.getTitle());
        assertTrue(params.getUrl().endsWith("/web/copyright"));
        SPUtils.getInstance().put("REC_ENABLE", true);
    }

    static void touch(View window, int action, float x, float y) {
        // Down time and event time are both now, and the last argument is a meta state of 0; the
        // 20 ms clock step lets each event be handled before the next.
        window.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        // A view counts only when it has a visible area whose height equals its full height, so a
        // partly clipped block counts as off screen.
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void tabsShowInTheCodesColoursAndTheSynopsisScrollsToItsCopyright() {
        CourseDetailsActivity activity = open("2");
        ActivityCourseDetailsBinding b = activity.getMBinding();
        assertEquals(activity.getColor(R.color.colorPrimary), b.tabLayout.getTitleView(0).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.color_989898), b.tabLayout.getTitleView(1).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.colorPrimary), b.tabLayout.getIndicatorColor());
        assertTrue(b.tabLayout.getIndicatorWidth() > 0); // the library draws none at mdpi without a width

        FragmentSynopsisBinding synopsis = page(activity, SynopsisFragment.class).getMBinding();
        // Waits for recommendation rows so the synopsis has its full height before the visibility
        // check.
        TestSupport.waitUntil(() -> synopsis.courseRv.getChildCount() > 0);
        assertFalse(wholeOnScreen(synopsis.llCopyright));
        View window = activity.getWindow().getDecorView();
        int[] pager = new int[2];
        b.viewPage.getLocationInWindow(pager);
        // The drag runs up the pager's horizontal centre from 10 px above its bottom to 10 px
        // below its top; for a pager at y 200 with height 1000, from is 1190 and to is 210.
        float x = pager[0] + b.viewPage.getWidth() / 2f, from = pager[1] + b.viewPage.getHeight() - 10, to = pager[1] + 10;
        touch(window, MotionEvent.ACTION_DOWN, x, from);
        // Ten moves of a tenth of the distance each, so the scroll receives a steady drag instead
        // of one jump.
        for (int step = 1; step <= 10; step++) touch(window, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10);
        touch(window, MotionEvent.ACTION_UP, x, to);
        assertTrue(wholeOnScreen(synopsis.llCopyright));

        int[] block = new int[2];
        synopsis.llCopyright.getLocationInWindow(block);
        // A tap 20 px inside the block's top-left corner, sent through the window as a real touch
        // would be, instead of performClick.
        touch(window, MotionEvent.ACTION_DOWN, block[0] + 20, block[1] + 20);
        touch(window, MotionEvent.ACTION_UP, block[0] + 20, block[1] + 20);
        assertEquals(WebActivity.class.getName(), startedClass(activity));
    }
}
