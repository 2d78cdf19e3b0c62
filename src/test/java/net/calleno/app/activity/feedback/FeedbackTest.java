/*
 * Tests the feedback screen against a fake device album and the test server's log. Album answers
 * media queries with ten PNG files written to a temp directory in setUp. pick goes through the add
 * cell, the permission dialog and the album dialog, submit fills both fields and taps send, and
 * tip reads the latest dialog's message. The tests cover posting text with images, deleting
 * images, a required content field, server errors followed by a retry, and the limit of eight
 * images.
 */
package net.calleno.app.activity.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.widget.dialog.PermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackTest extends AppTestBase {
    /** The device's album: MediaStore answering with ten images on disk. */
    public static class Album extends ContentProvider {
        /**
         * Written by setUp before the provider is registered; query and openFile both read the
         * files from here.
         */
        static File dir;

        @Override public boolean onCreate() { return true; }
        /**
         * A path ending in "media" returns all ten rows; a path ending in a number from 1 to 10
         * returns that one row; any other ending returns an empty cursor. For example, …/media/3
         * gives the single row id 3, IMG_3.png.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_display_name", "_data"});
            String last = uri.getLastPathSegment();
            for (int i = 1; i <= 10; i++) {
                if (last.equals("media") || last.equals(String.valueOf(i))) c.addRow(new Object[]{i, "IMG_" + i + ".png", new File(dir, "IMG_" + i + ".png").getPath()});
            }
            return c;
        }
        /**
         * Turns the id in the URI into its file, so id 7 opens IMG_7.png read-only; a missing file
         * throws FileNotFoundException.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(new File(dir, "IMG_" + ContentUris.parseId(uri) + ".png"), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * The album is only read, so every write returns nothing and changes nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;
    private FeedbackActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Ten small files whose first byte is their number, so no two images have the same
        // content.
        Album.dir = Files.createTempDirectory("album").toFile();
        for (int i = 1; i <= 10; i++) Files.write(new File(Album.dir, "IMG_" + i + ".png").toPath(), new byte[]{(byte) i, 1, 2, 3});
        // Registers the album under the "media" authority before the screen starts.
        Robolectric.setupContentProvider(Album.class, "media");
        FeedbackActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        // The intent is read from the application's record of started activities.
        activity = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Takes the last child of the latest dialog's first content view as its message; any other
     * layout gives "".
     */
    private String tip() {
        View card = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        View last = card instanceof ViewGroup ? ((ViewGroup) card).getChildAt(((ViewGroup) card).getChildCount() - 1) : null;
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }

    /**
     * Counts feedback posts in the server log; tests compare before and after, since the log also
     * holds earlier requests.
     */
    private int feedbackPosts() {
        return (int) TestSupport.server().log().stream().filter(l -> l.startsWith("POST /api/v1/feedback/post")).count();
    }

    /** Taps the add cell, agrees to the permission dialog when it shows, and picks these album rows. */
    private void pick(int... rows) {
        // The add cell is always the adapter's last item, so its position is the count minus one.
        RecyclerView list = activity.findViewById(R.id.rvImageList);
        int add = list.getAdapter().getItemCount() - 1;
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> list.findViewHolderForAdapterPosition(add) != null);
        list.findViewHolderForAdapterPosition(add).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A permission dialog shows only when permissions are still missing; granting them before
        // pressing next lets the album open.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialog) {
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                f.requireView().findViewById(R.id.nextBtn).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // The album is a multi-choice AlertDialog; the rows are checked in the given order, then
        // confirmed.
        AlertDialog album = ShadowAlertDialog.getLatestAlertDialog();
        for (int row : rows) shadowOf(album).clickOnItem(row);
        album.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String content, String contact) {
        ((EditText) activity.findViewById(R.id.etAdvice)).setText(content);
        ((EditText) activity.findViewById(R.id.etContact)).setText(contact);
        activity.findViewById(R.id.tvSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textAndTwoImagesArePostedTogether() {
        // Picks four album rows, which land at list positions 0 to 3.
        pick(0, 3, 5, 6);
        // Copied now, because the adapter's list changes as images are deleted.
        List<Uri> picked = new ArrayList<>(activity.getAdapter().getImageList());
        RecyclerView list = activity.findViewById(R.id.rvImageList);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> list.findViewHolderForAdapterPosition(1) != null);
        // This view holder is taken before the first delete, while it still shows position 1.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delete).performClick();
        // After the first delete, this stale holder shows the old second image, which is now at
        // position 0; removing it leaves the third and fourth picks.
        second.findViewById(R.id.btn_delete).performClick(); // before the list is drawn again
        assertEquals(picked.subList(2, 4), activity.getAdapter().getImageList());
        assertEquals(2, activity.getAdapter().getImageList().size());
        int posts = feedbackPosts();
        // The server logs each post with its content, contact and image count, which the next
        // check matches.
        submit("课程很好", "qq 10086");
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> feedbackPosts() == posts + 1);
        assertTrue(TestSupport.server().log().stream().anyMatch(l ->
                l.matches("feedback #\\d+: \\{\"content\":\"课程很好\",\"contact\":\"qq 10086\",\"images\":2,.*")));
        // On success a tip appears and the screen finishes.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> "提交成功".equals(tip()));
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), activity::isFinishing);
    }

    @Test
    public void contentIsRequiredAndServerErrorsShow() {
        int posts = feedbackPosts();
        // Empty content is refused on the device: the tip appears and nothing is posted.
        submit("", "");
        assertEquals("请输入反馈内容", tip());
        // A single space passes the local check and is posted, and the server's refusal shows as a
        // second dialog carrying the same message.
        submit(" ", "");
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> feedbackPosts() == posts + 1);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> ShadowDialog.getShownDialogs().size() > 1 && tip().contains("请输入反馈内容"));
        assertFalse(activity.isFinishing());

        // Attaches three images before the next attempts.
        pick(0, 1, 2);
        TextView button = activity.findViewById(R.id.tvSubmit);
        // Submits only once the button reads 提交 again.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> "提交".contentEquals(button.getText()));
        submit(" ", "");
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> feedbackPosts() == posts + 2);
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> "提交".contentEquals(button.getText()));
        // A retry with real content posts all three images.
        submit("重试", "qq 1");
        TestSupport.waitUntilClockRuns(Duration.ofMillis(20), () -> feedbackPosts() == posts + 3);
        assertTrue(TestSupport.server().log().stream().anyMatch(l -> l.matches("feedback #\\d+: \\{\"content\":\"重试\",\"contact\":\"qq 1\",\"images\":3,.*")));
    }

    @Test
    public void aNinthImageIsRefused() {
        // Six images, then three more, would make nine; the whole second batch is refused with a
        // tip and the six stay.
        pick(0, 1, 2, 3, 4, 5);
        pick(6, 7, 8);
        assertEquals("最多只能上传8张图片哦！", tip());
        assertEquals(6, activity.getAdapter().getImageList().size());
        // Two more reach eight, and the item count of eight shows the add cell is gone at the
        // limit.
        pick(6, 7);
        assertEquals(8, activity.getAdapter().getImageList().size());
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.rvImageList)).getAdapter().getItemCount());
    }
}
