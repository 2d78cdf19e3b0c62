/*
 * Checks the personal tab of the main screen in both login states, on top of the `AppTestBase`
 * setup. `openTab` opens the main screen, switches to the tab and hands back the fragment's
 * binding. `menu` and `tapToOpen` then read the header, the two-row menu and the buttons from that
 * binding. A logged-in user sees their name, a masked phone number and menu rows that open their
 * own screens. A logged-out user is sent to login from the header and from each row.
 */
package net.calleno.app.activity.personal;

import static net.calleno.app.TestSupport.tapToOpen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.activity.account.LoginActivity;
import net.calleno.app.activity.personal.content.CollectActivity;
import net.calleno.app.activity.personal.customerservice.CustomerServiceCenterActivity;
import net.calleno.app.activity.personal.setting.SettingActivity;
import net.calleno.app.databinding.FragmentPersonalBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonalTabTest extends AppTestBase {

    /**
     * Builds a fully set-up main screen, clicks the tab view and searches the fragment manager for
     * the `PersonalFragment`. If no such fragment was added, it fails with an `AssertionError`
     * rather than returning null.
     */
    private static FragmentPersonalBinding openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = main.findViewById(R.id.personalTab);
        tab.performClick();
        // The tab click commits a fragment transaction on the main looper, so the looper must run
        // before the fragment exists in the manager's list.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof PersonalFragment) return ((PersonalFragment) f).mBinding;
        throw new AssertionError("no personal tab");
    }

    /**
     * `findViewHolderForAdapterPosition` returns null for a row that is not laid out yet, so this
     * throws a `NullPointerException` unless the list has drawn that position.
     */
    private static View menu(FragmentPersonalBinding b, int position) {
        return b.contentRv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertOpens(String screen, Intent intent) {
        assertEquals(screen, intent.getComponent().getClassName());
    }

    @Test
    public void loggedInShowsUserAndOpensItsScreens() {
        // Logging in before the screen is built lets the header and menu read the logged-in state
        // on their first draw.
        TestSupport.login("13900030021");
        FragmentPersonalBinding b = openTab();
        assertTrue(b.getRoot().isShown());
        assertEquals("用户0021", b.nickName.getText().toString());
        // The expected value keeps the first two and last two digits of the login number and masks
        // the rest.
        assertEquals("13 ****** 21", b.userDesc.getText().toString());
        assertEquals(2, b.contentRv.getAdapter().getItemCount());
        assertEquals("我的学习", ((TextView) menu(b, 0).findViewById(R.id.title)).getText().toString());
        assertEquals("我的收藏", ((TextView) menu(b, 1).findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) menu(b, 0).findViewById(R.id.icon)).getDrawable());
        Intent learn = tapToOpen(menu(b, 0));
        assertOpens(CollectActivity.class.getName(), learn);
        // The first row opens `CollectActivity` with `BUSINESS_TYPE` 0, and the next assertion
        // expects the second row to pass 1. The same activity serves both rows.
        assertEquals(0, learn.getIntExtra("BUSINESS_TYPE", -1));
        assertEquals(1, tapToOpen(menu(b, 1)).getIntExtra("BUSINESS_TYPE", -1));
        assertOpens(SettingActivity.class.getName(), tapToOpen(b.settingBtn));
        assertOpens(CustomerServiceCenterActivity.class.getName(), tapToOpen(b.serviceBtn));
        // While logged in, tapping the header is expected to start no screen.
        assertNull(tapToOpen(b.userLayout));
    }

    @Test
    public void loggedOutHeaderAndMenuLeadToLogin() {
        // Without a login call, this test sees the logged-out header and menu.
        FragmentPersonalBinding b = openTab();
        assertEquals("登录/注册", b.nickName.getText().toString());
        assertOpens(LoginActivity.class.getName(), tapToOpen(b.userLayout));
        assertOpens(LoginActivity.class.getName(), tapToOpen(menu(b, 0)));
        assertOpens(LoginActivity.class.getName(), tapToOpen(menu(b, 1)));
    }
}
