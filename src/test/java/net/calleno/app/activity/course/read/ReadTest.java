/*
 * Tests the chapter reader end to end against the test server. Markdown is rendered with code
 * highlighted and the current chapter marked in the catalog. Reading progress and reading time are
 * reported and restored on reopening. Previous, next and the catalog move between chapters, and
 * night mode and text size are kept in preferences. Chapter images load, with GIFs animating. Each
 * test opens the reader through open, which waits for both the content and the chapter list to be
 * filled.
 */
package net.calleno.app.activity.course.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.gson.JsonParser;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.business.repository.SimpleRepository;
import net.calleno.app.databinding.ActivityReadBinding;
import net.calleno.app.network.service.CourseServices;
import net.calleno.app.network.service.UserService;
import net.calleno.app.utils.ViewExtKt;
import net.calleno.app.widget.dialog.ShareDialog;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

public class ReadTest extends AppTestBase {
    /**
     * Returns the controller rather than the activity so tests can drive pause, stop and destroy
     * themselves.
     */
    static ActivityController<ReadActivity> open(String course, String chapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.Companion.start(host, course, chapter);
        ActivityController<ReadActivity> c = Robolectric.buildActivity(ReadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TestSupport.waitUntil(() -> c.get().getMBinding().content.length() > 0 && c.get().getMBinding().chapterRv.getChildCount() > 0);
        return c;
    }

    /**
     * Resets the last-click time first, because the app's double-tap guard would otherwise ignore
     * a tap soon after the previous one; idling a second lets the resulting load run.
     */
    static void tap(View view) {
        ViewExtKt.setLastClickTime(0);
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    static String title(ReadActivity a) {
        return a.getMBinding().contentTitle.getText().toString();
    }

    /**
     * Idles 100 ms so the list lays out, then reads the title text color of one row, which is how
     * the current chapter is marked.
     */
    static int color(RecyclerView rv, int row) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.title)).getCurrentTextColor();
    }

    @Test
    public void readerRendersChapterReportsProgressAndTimeAndRestoresIt() throws Exception {
        // Logs in first so progress and reading time are stored under a user who can be queried.
        TestSupport.login("13900020011");
        ActivityController<ReadActivity> controller = open("1", "1011");
        ActivityReadBinding b = controller.get().getMBinding();
        assertEquals("1.1 安装 JDK", title(controller.get()));
        String text = b.content.getText().toString();
        // The markdown must be rendered: the code block's text is there but its ``` fences are
        // not.
        assertTrue(text.startsWith("安装 JDK") && text.contains("public class Version") && !text.contains("```"));
        // Colored spans show that the code block was syntax highlighted.
        assertTrue(((Spanned) b.content.getText()).getSpans(0, text.length(), ForegroundColorSpan.class).length > 0);
        // The catalog is nested: the first row holds its own list of sections, and section 0 is
        // the open chapter.
        RecyclerView section = b.chapterRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chapterRv);
        assertEquals(Color.parseColor("#2F7BF6"), color(section, 0));

        // Scrolls to half the content height, so the reported progress should come out near 0.5.
        b.content.scrollTo(0, b.content.getScrollHeight() / 2);
        SimpleRepository repo = new SimpleRepository();
        // Polls the server until it has stored more than 0.4 for this chapter.
        TestSupport.waitUntil(() -> repo.getService(CourseServices.class).queryChapterDetails("1011").blockingGet().getProgress() > 0.4);
        // Stays on the page just over a second, so at least one whole second of reading is counted
        // when pause and stop report the time.
        Thread.sleep(1100);
        controller.pause().stop();
        TestSupport.waitUntil(() -> JsonParser.parseString(repo.getService(UserService.class).getUserInfo().blockingGet())
                .getAsJsonObject().get("learnDuration").getAsInt() >= 1);
        controller.destroy();

        // Reopening the same chapter must bring back the scroll position, to within 2 px of the
        // halfway point.
        ActivityReadBinding again = open("1", "1011").get().getMBinding();
        TestSupport.waitUntil(() -> again.content.getScrollY() > 0);
        assertEquals(again.content.getScrollHeight() / 2, again.content.getScrollY(), 2);
    }

    @Test
    public void previousNextAndCatalogMoveBetweenChapters() {
        ReadActivity activity = open("1", "1011").get();
        ActivityReadBinding b = activity.getMBinding();
        // From 1.1, next goes to 1.2 and then across the chapter boundary into chapter two, which
        // the catalog then marks at row 1.
        tap(b.directoryRight);
        TestSupport.waitUntil(() -> title(activity).equals("1.2 第一个程序"));
        tap(b.directoryRight);
        TestSupport.waitUntil(() -> title(activity).equals("第二章 变量"));
        assertEquals(Color.parseColor("#2F7BF6"), color(b.chapterRv, 1));
        tap(b.directoryLeft);
        TestSupport.waitUntil(() -> title(activity).equals("1.2 第一个程序"));
        // Opens the catalog and taps row 1, which lands on chapter two, as next did.
        tap(b.directory);
        tap(b.chapterRv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title));
        TestSupport.waitUntil(() -> title(activity).equals("第二章 变量"));
        assertEquals(Color.parseColor("#2F7BF6"), color(b.chapterRv, 1));
        tap(b.directoryRight);
        TestSupport.waitUntil(() -> title(activity).equals("3.1 定义方法"));
        // From 3.1, two taps of next reach 4.1, and one previous goes back to 3.2.
        tap(b.directoryRight);
        tap(b.directoryRight);
        TestSupport.waitUntil(() -> title(activity).equals("4.1 创建数组"));
        tap(b.directoryLeft);
        TestSupport.waitUntil(() -> title(activity).equals("3.2 重载"));
    }

    @Test
    public void nightModeTextSizeLimitsAndShare() {
        // The preferences are written before opening, so the screen starts in night mode at size
        // 10; the button then offers the day label.
        SPUtils.getInstance().put("IS_WHITE", false);
        SPUtils.getInstance().put("MD_TEXT_SIZE", 10f);
        ReadActivity activity = open("4", "401").get();
        ActivityReadBinding b = activity.getMBinding();
        assertEquals("白天", b.nightBtn.getText().toString());
        assertEquals(10f, b.content.getTextSize(), 0.01);
        // The tap must both relabel the button and store the new mode.
        tap(b.nightBtn);
        assertEquals("夜间", b.nightBtn.getText().toString());
        assertTrue(SPUtils.getInstance().getBoolean("IS_WHITE", false));
        // Two taps down from 10 end at 8, both in the stored preference and in the view.
        tap(b.textLeft);
        tap(b.textLeft);
        assertEquals(8f, SPUtils.getInstance().getFloat("MD_TEXT_SIZE"), 0.01);
        assertEquals(8f, b.content.getTextSize(), 0.01);
        // The preference is changed behind the screen's back; two taps up from 18 end at 20.
        SPUtils.getInstance().put("MD_TEXT_SIZE", 18f);
        tap(b.textRight);
        tap(b.textRight);
        assertEquals(20f, SPUtils.getInstance().getFloat("MD_TEXT_SIZE"), 0.01);
        assertEquals(20f, b.content.getTextSize(), 0.01);
        // Toolbar menu item 0 opens the share dialog.
        b.toolbar.getMenu().performIdentifierAction(0, 0);
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShareDialog));
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void aTapOnAChapterThatFitsTheScreenLeavesItOpenable() {
        TestSupport.login("13900020012");
        ActivityController<ReadActivity> controller = open("1", "1012");
        // Remembers how long the server log is, so only requests made after this point are
        // searched.
        int mark = TestSupport.server().log().size();
        // A bare ACTION_UP at (10, 10) stands in for a tap on the page and must make the reader
        // post progress.
        controller.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        TestSupport.waitUntil(() -> TestSupport.server().log().stream().skip(mark).anyMatch(l -> l.startsWith("POST /api/v1/learn/updateLearnProgress")));
        controller.pause().stop().destroy();
        // After the progress is saved, reopening the same chapter still opens it rather than
        // moving on.
        assertEquals("1.2 第一个程序", title(open("1", "1012").get()));
    }

    @Test
    public void chapterImagesLoadAndAnimatedGifsPlay() {
        // Chapter 402 holds two images, which markdown renders as async drawable spans.
        Spanned text = (Spanned) open("4", "402").get().getMBinding().content.getText();
        AsyncDrawableSpan[] images = text.getSpans(0, text.length(), AsyncDrawableSpan.class);
        assertEquals(2, images.length);
        TestSupport.waitUntil(() -> images[0].getDrawable().hasResult() && images[1].getDrawable().hasResult());
        // The span order is not relied on: the GIF is the one whose URL ends in .gif, the PNG is
        // the other.
        AsyncDrawable gif = images[0].getDrawable().getDestination().endsWith(".gif") ? images[0].getDrawable() : images[1].getDrawable();
        AsyncDrawable png = gif == images[0].getDrawable() ? images[1].getDrawable() : images[0].getDrawable();
        assertTrue(((GifDrawable) gif.getResult()).isRunning());
        assertTrue(png.getResult() instanceof BitmapDrawable);
    }
}
