/*
 * Checks the settings screen: the user header, version label, recommendation switch and the links
 * to other pages. It also covers two confirm prompts, one for logout and one for removing the
 * account. Each test logs in with its own number and opens the screen through its companion
 * helper. `opened` reads the next started intent as "class extra" or as a data URI. `confirm`
 * checks a prompt's text and taps confirm. Because Robolectric only records started services, it
 * then builds and runs `LoginStatusService` by hand, and afterwards asserts that the shared
 * preferences and the Room user table show a logged-out user.
 */
package net.calleno.app.activity.personal.setting;

import static net.calleno.app.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.activity.feedback.FeedbackActivity;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.service.LoginStatusService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingTest extends AppTestBase {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void login(String phone) {
        assertEquals(1, TestSupport.login(phone).status);
    }

    private SettingActivity open() {
        // opened over a FragmentActivity, as from the main screen
        SettingActivity.Companion.start(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * An explicit intent yields its class name, a space and its `BUSINESS_TYPE` extra, which reads
     * as "null" when the extra is absent. An implicit intent with no component yields its data
     * URI.
     */
    private String opened() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() + " " + intent.getStringExtra("BUSINESS_TYPE") : intent.getDataString();
    }

    /** Taps the prompt's confirm after checking its text; then runs the logout service the app started. */
    private void confirm(SettingActivity activity, int textId, String text) {
        assertEquals(text, ((TextView) activity.getMPromptDialog().requireView().findViewById(textId)).getText().toString());
        tap(activity.getMPromptDialog().requireView().findViewById(R.id.prompt_confirm));
        // The confirm tap only asks for the service; the test fetches that request and checks that
        // `SERVICE_TYPE` is 1 before running it.
        Intent service = TestSupport.startedService(LoginStatusService.class);
        assertEquals(1, service.getIntExtra("SERVICE_TYPE", -1));
        // Robolectric does not run a started service by itself. The service is created and given
        // one start command (flags 0, start id 1), so its logout work runs synchronously here.
        Robolectric.buildService(LoginStatusService.class, service).create().startCommand(0, 1);
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        // After the service runs, no user is active in the Room database; the header of a reopened
        // screen depends on this.
        assertNull(LearnRoomDatabase.Companion.get().getUserInfoDao().getActiveUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowTheUserAndOpenTheirPages() {
        login("13900040011");
        SettingActivity activity = open();
        // The expected name is read from the same database the screen uses, not hard-coded.
        String nick = LearnRoomDatabase.Companion.get().getUserInfoDao().getActiveUserInfo().getNickName();
        assertEquals(nick, ((TextView) activity.findViewById(R.id.nickName)).getText().toString());
        // The version text is the second child of the `codeBtn` row.
        assertEquals("V1.0.3", ((TextView) ((ViewGroup) activity.findViewById(R.id.codeBtn)).getChildAt(1)).getText().toString());

        View rec = activity.findViewById(R.id.recBtn);
        tap(rec);
        // Each read passes the default opposite to the expected value, so a missing key fails the
        // assertion instead of passing by accident. For example, `getBoolean("REC_ENABLE", true)`
        // returns true, and fails, if the first tap never wrote the key.
        assertFalse(SPUtils.getInstance().getBoolean("REC_ENABLE", true));
        tap(rec);
        assertTrue(SPUtils.getInstance().getBoolean("REC_ENABLE", false));

        tap(activity.findViewById(R.id.feedbackBtn));
        assertEquals(FeedbackActivity.class.getName() + " null", opened());
        tap(activity.findViewById(R.id.scoreBtn));
        // Rating opens an implicit market URI for the app's package, so `opened` returns its data
        // string.
        assertEquals("market://details?id=net.calleno.app", opened());
        tap(activity.findViewById(R.id.protocolBtn));
        // The protocol screen gets the agreement URL resource as its `BUSINESS_TYPE` extra; the
        // privacy link below uses the same screen with another URL.
        assertEquals(ProtocolActivity.class.getName() + " " + app.getString(R.string.user_agreement_url), opened());
        tap(activity.findViewById(R.id.policyBtn));
        assertEquals(ProtocolActivity.class.getName() + " " + app.getString(R.string.privacy_agreement_url), opened());
    }

    @Test
    public void logoutPromptEndsLoggedOut() {
        login("13900040012");
        SettingActivity activity = open();
        tap(activity.findViewById(R.id.loginBtn));
        confirm(activity, R.id.prompt_msg, "是否确认退出登录？");

        // A second screen is opened after logout so its views are set up from the logged-out
        // state.
        SettingActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.loginBtn).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.logoutBtn).getVisibility());
        assertEquals("未登录", ((TextView) again.findViewById(R.id.nickName)).getText().toString());
    }

    @Test
    public void accountCancelRemovesTheAccountAndLogsOut() {
        login("13900040013");
        SettingActivity activity = open();
        tap(activity.findViewById(R.id.logoutBtn));
        confirm(activity, R.id.prompt_title, "账号注销");
        // The server log must contain a line saying an account with some numeric id and this phone
        // number was removed.
        assertTrue(TestSupport.server().log().stream().anyMatch(l -> l.matches("account \\d+ \\(13900040013\\) removed")));
        // The toast is posted to the main looper, so the looper is run before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("注销成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
