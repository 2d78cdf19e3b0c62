/*
 * Exercises ShareDialog's targets: WeChat from a real course page, and copy link, QQ and Qzone
 * from a dialog built on a ShareVo made in the test. tap resets the last click time first, so a
 * click that comes soon after another is not ignored. show attaches a new dialog and waits until
 * its view exists. QQ and Qzone are checked through the last call name and Bundle recorded on
 * Tencent, not through any started activity.
 */
package net.calleno.app.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.tauth.Tencent;

import java.time.Duration;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.course.CourseDetailsActivity;
import net.calleno.app.business.model.ShareVo;
import net.calleno.app.utils.ViewExtKt;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ShareDialogTest extends AppTestBase {

    static void tap(View dialog, int id) {
        ViewExtKt.setLastClickTime(0);
        dialog.findViewById(id).performClick();
    }

    static void idle() {
        // Runs pending work, then moves the main looper's clock on by 100 ms so that work posted
        // with a short delay, such as the toast, also runs.
        TestSupport.waitUntil(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View show(FragmentActivity host, ShareVo vo) {
        ShareDialog dialog = new ShareDialog(vo);
        dialog.onShow(host.getSupportFragmentManager().beginTransaction());
        TestSupport.waitUntil(() -> dialog.getView() != null);
        return dialog.getView();
    }

    @Test
    public void courseSharedToWeChatReachesTheSdkOnceTheThumbnailLoads() {
        CourseDetailsActivity details = Robolectric.buildActivity(CourseDetailsActivity.class,
                new Intent().putExtra("BUSINESS_TYPE", "1")).setup().get();
        // A filled-in title shows the course has loaded; only then is the toolbar action with id
        // 0, which opens the share dialog, triggered.
        TestSupport.waitUntil(() -> !details.getMBinding().title.getText().toString().isEmpty());
        details.getMBinding().toolbar.getMenu().performIdentifierAction(0, 0);
        ShareDialog[] dialog = new ShareDialog[1];
        // The one-slot array lets the lambda keep the dialog it finds; the dialog is added
        // asynchronously, so the search repeats until one is attached.
        TestSupport.waitUntil(() -> (dialog[0] = (ShareDialog) details.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialog).findFirst().orElse(null)) != null);

        // Clearing the log means the SDK message checked below can only come from this tap.
        ShadowLog.clear();
        tap(dialog[0].getView(), R.id.wechatBtn);
        // Robolectric has no WeChat: the SDK gets the request (sent only from Glide's onResourceReady) and refuses it
        TestSupport.waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed for wechat app signature check failed")));
        // No activity is started, yet IS_SHARE is set, so the share attempt is recorded even
        // though the SDK refused the request.
        assertNull(shadowOf(details).getNextStartedActivity());
        assertTrue(SPUtils.getInstance().getBoolean("IS_SHARE"));
    }

    @Test
    public void copyLinkQqAndQzone() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The image lives on the test server, so any attempt to load it stays local.
        String img = "http://127.0.0.1:" + TestSupport.server().port() + "/static/cover1.png";
        ShareVo vo = new ShareVo(1, "T", "C", img, "http://x/page");

        // The copy button puts the page URL on the clipboard and confirms with a toast; idle lets
        // the toast appear before its text is read.
        tap(show(host, vo), R.id.otherBtn);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://x/page", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        idle();
        assertEquals("已复制到剪切板", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        tap(show(host, vo), R.id.qqBtn);
        assertEquals("shareToQQ", Tencent.lastShare);
        Bundle qq = Tencent.lastParams;
        assertEquals(1, qq.getInt("req_type"));
        assertEquals("T", qq.getString("title"));
        assertEquals("C", qq.getString("summary"));
        assertEquals("http://x/page", qq.getString("targetUrl"));
        assertEquals(img, qq.getString("imageUrl"));
        assertEquals("Calleno", qq.getString("appName"));
        // QQ gets the web image under imageUrl and no cflag.
        assertFalse(qq.containsKey("cflag"));

        tap(show(host, vo), R.id.spaceBtn);
        assertEquals("shareToQzone", Tencent.lastShare);
        Bundle qzone = Tencent.lastParams;
        // Qzone differs from QQ: type 3, the same image passed as imageLocalUrl instead, and cflag
        // set to 1.
        assertEquals(3, qzone.getInt("req_type"));
        assertEquals(img, qzone.getString("imageLocalUrl"));
        assertNull(qzone.getString("imageUrl"));
        assertEquals(1, qzone.getInt("cflag"));
    }
}
