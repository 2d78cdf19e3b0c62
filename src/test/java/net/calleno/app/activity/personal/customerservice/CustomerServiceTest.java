/*
 * Checks the customer service screen. It shows an email, QQ and WeChat contact fetched from the
 * server, and tapping one copies it to the clipboard with a tip dialog. `open` starts the screen
 * through its companion helper and builds it from the recorded intent. `copy` taps a view, then
 * checks the clipboard and the dialog's last text against each other. The second test points the
 * shared `RetrofitManager` at a dead address to force the fallback contacts. It then restores the
 * original instance so later tests in the same process reach the real server again.
 */
package net.calleno.app.activity.personal.customerservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.network.RetrofitManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

public class CustomerServiceTest extends AppTestBase {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private CustomerServiceCenterActivity open() {
        // The activity is written in Kotlin, so its static-style `start` helper is reached through
        // `Companion`.
        CustomerServiceCenterActivity.Companion.start(Robolectric.buildActivity(Activity.class).setup().get());
        return Robolectric.buildActivity(CustomerServiceCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private String text(CustomerServiceCenterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view; returns the clipboard's text, after checking the tip that names it. */
    private String copy(CustomerServiceCenterActivity activity, int id) {
        activity.findViewById(id).performClick();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        ViewGroup card = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(copied + " 已复制到粘贴板", ((TextView) card.getChildAt(card.getChildCount() - 1)).getText().toString());
        return copied;
    }

    @Test
    public void showsTheServersContactAndCopiesIt() {
        CustomerServiceCenterActivity activity = open();
        // The email is compared last-known to first, so the wait ends only after the server's
        // answer has replaced whatever the screen shows first.
        TestSupport.waitUntil(() -> text(activity, R.id.tvEmail).equals("service@calleno.example"));
        assertEquals("10001000", text(activity, R.id.tvQq));
        assertEquals("calleno_service", text(activity, R.id.tvWechat));
        assertEquals("10001000", copy(activity, R.id.tvQq));
        // Tapping the WeChat title copies the same value as the WeChat text itself.
        assertEquals("calleno_service", copy(activity, R.id.tvWechatTitle));
    }

    @Test
    public void serverFailingShowsTheDefaultContact() {
        // The manager is shared by every request in the app. Swapping its `Retrofit` affects all
        // later requests until the `finally` block puts the old one back.
        RetrofitManager manager = RetrofitManager.Companion.getRetrofitManager();
        Retrofit retrofit = manager.getRetrofit();
        // nothing answers on port 9 of this machine: every request fails
        manager.setRetrofit(retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build());
        try {
            CustomerServiceCenterActivity activity = open();
            // These expected values are the screen's own fallback contacts, shown once the request
            // has failed.
            TestSupport.waitUntil(() -> text(activity, R.id.tvEmail).equals("support@mail.example"));
            assertEquals("123456789", text(activity, R.id.tvQq));
            assertEquals("head_main", copy(activity, R.id.tvWechat));
        } finally {
            manager.setRetrofit(retrofit);
        }
    }
}
