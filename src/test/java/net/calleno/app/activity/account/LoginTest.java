/*
 * Drives LoginActivity through its view binding against the API server. Covered cases: requesting
 * a code and the countdown on the send button; a login that stores the user in Room and sets
 * IS_LOGIN; local checks that shake a field; the consent prompt shown when the agreement box is
 * unticked; and an error dialog for a wrong code. Codes come from the server log through
 * TestSupport.smsCode, and the logged-in user is read back from Room.
 */
package net.calleno.app.activity.account;

import static net.calleno.app.TestSupport.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;

import java.time.Duration;

import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.databinding.ActivityLoginBinding;
import net.calleno.app.room.LearnRoomDatabase;
import net.calleno.app.room.table.UserInfo;
import net.calleno.app.utils.ViewExtKt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTestBase {
    private LoginActivity activity;
    private ActivityLoginBinding b;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        b = activity.mBinding;
    }

    /**
     * Clears the click guard and clicks without idling the looper, so the checks that follow see
     * only what the click handler set synchronously.
     */
    private static void click(View v) {
        ViewExtKt.setLastClickTime(0);
        v.performClick();
    }

    private String sendCode(String phone) {
        b.phone.setText(phone);
        tap(b.btn);
        // The wait ends once the server has logged a code and the button shows the countdown,
        // digits followed by " S".
        TestSupport.waitUntil(() -> TestSupport.smsCode(phone) != null && b.btn.getText().toString().matches("\\d+ S"));
        return TestSupport.smsCode(phone);
    }

    private static UserInfo activeUser() {
        return LearnRoomDatabase.Companion.get().getUserInfoDao().getActiveUserInfo();
    }

    @Test
    public void codeFromServerLogsIn() {
        String code = sendCode("13900030001");
        // 60, 59 or 58 are all accepted, because the countdown may tick while the wait polls.
        assertTrue(b.btn.getText().toString(), b.btn.getText().toString().matches("(60|59|58) S"));
        assertFalse(b.btn.isEnabled());
        b.code.setText(code);
        b.protocol.setChecked(true);
        tap(b.loginBtn);
        TestSupport.waitUntil(() -> activeUser() != null);
        assertEquals("13900030001", activeUser().getMobile());
        assertTrue(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
        // the user is stored before the result reaches the main thread, which then closes the screen
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), activity::isFinishing);
    }

    @Test
    public void badPhoneOrShortCodeShakes() {
        // One digit shorter than the numbers used elsewhere, so the phone field shakes, the button
        // stays enabled and no code is requested.
        b.phone.setText("1390003000");
        click(b.btn);
        assertNotNull(b.phone.getAnimation());
        assertTrue(b.btn.isEnabled());
        b.phone.setText("13900030002");
        // A three-digit code is rejected locally: the code field shakes, and the log shows that
        // the server never received this phone.
        b.code.setText("123");
        b.protocol.setChecked(true);
        click(b.loginBtn);
        assertNotNull(b.code.getAnimation());
        assertNull(TestSupport.smsCode("1390003000"));
        assertFalse(String.join("\n", TestSupport.server().log()).contains("13900030002"));
    }

    @Test
    public void consentPromptAgreeLogsIn() {
        b.code.setText(sendCode("13900030003"));
        tap(b.loginBtn);
        DialogFragment prompt = null;
        // The last DialogFragment in the manager is taken as the prompt, since the agreement box
        // was left unticked.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) prompt = (DialogFragment) f;
        assertNotNull(prompt);
        TextView confirm = prompt.requireView().findViewById(net.calleno.app.R.id.prompt_confirm);
        assertEquals("同意", confirm.getText().toString());
        // Nothing is stored until the prompt is confirmed.
        assertNull(activeUser());
        tap(confirm);
        // Confirming ticks the agreement box and continues the login without a second tap.
        assertTrue(b.protocol.isChecked());
        TestSupport.waitUntil(() -> activeUser() != null);
        assertEquals("13900030003", activeUser().getMobile());
    }

    @Test
    public void wrongCodeShowsServerError() {
        String code = sendCode("13900030004");
        // Whichever of the two codes differs from the real one is entered, so the server always
        // rejects it.
        b.code.setText(code.equals("111111") ? "222222" : "111111");
        b.protocol.setChecked(true);
        tap(b.loginBtn);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码错误"));
        assertNull(activeUser());
        assertFalse(SPUtils.getInstance().getBoolean("IS_LOGIN", false));
    }

    /**
     * Collects text depth-first, one line per TextView; other leaf views add nothing, and a null
     * view gives an empty string.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
