/*
 * Drives SplashActivity under Robolectric through three entry paths: a first launch where the
 * privacy dialog is agreed, a refusal followed by agreement in a second dialog, and a later launch
 * with consent already stored. Each test stores IS_AGREE in SPUtils before building the activity,
 * because setup() runs the activity and it decides there whether to show PrivacyDialog. Dialogs
 * are fragments, so dialog() finds them through the fragment manager. next() waits for the
 * activity to finish before reading the intent it started.
 */
package net.calleno.app.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.AppTestBase;
import net.calleno.app.TestSupport;
import net.calleno.app.utils.AdvertHelper;
import net.calleno.app.widget.dialog.PrivacyDialog;
import net.calleno.app.widget.dialog.RefuseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTestBase {

    /**
     * Returns the first attached fragment of the given type, or null when none is attached; a null
     * result is how the tests see that a dialog is not showing.
     */
    private static <T extends Fragment> T dialog(SplashActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static Intent next(SplashActivity activity) {
        // The activity starts its next screen at the end of its flow and then finishes, so waiting
        // for isFinishing keeps getNextStartedActivity from being read too early.
        TestSupport.waitUntil(() -> activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAgreeCountsDownAndOpensMain() {
        SPUtils.getInstance().put("IS_AGREE", false);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PrivacyDialog privacy = dialog(activity, PrivacyDialog.class);
        assertNotNull(privacy);
        privacy.requireView().findViewById(R.id.agreeBtn).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE", false));
        TextView tick = activity.findViewById(R.id.tick);
        List<String> shown = new ArrayList<>();
        // Polls the counter and records a text only when it is non-empty and differs from the last
        // recorded one, so repeated polls of one second collapse into one entry; e.g. polls
        // reading "", 3秒, 3秒, 2秒, 1秒 record [3秒, 2秒, 1秒].
        TestSupport.waitUntil(() -> {
            String text = tick.getText().toString();
            if (!text.isEmpty() && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) shown.add(text);
            return activity.isFinishing();
        });
        // Each step of the countdown must appear exactly once and in order before the activity
        // finishes.
        assertEquals(List.of("3秒", "2秒", "1秒"), shown);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingThenAgreeingStoresConsentAndFetchesAdverts() {
        SPUtils.getInstance().put("IS_AGREE", false);
        // Marks how many requests the test server has logged so far, so the later check looks only
        // at requests made after this point.
        int mark = TestSupport.server().log().size();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialog(activity, PrivacyDialog.class).requireView().findViewById(R.id.agreeNoBtn).performClick();
        // The refuse dialog appears asynchronously after the refusal, so the test waits for it; by
        // then the privacy dialog is gone and consent is still false.
        TestSupport.waitUntil(() -> dialog(activity, RefuseDialog.class) != null);
        assertNull(dialog(activity, PrivacyDialog.class));
        assertFalse(SPUtils.getInstance().getBoolean("IS_AGREE", false));
        RefuseDialog refuse = dialog(activity, RefuseDialog.class);
        refuse.requireView().findViewById(R.id.agreeBtn).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("IS_AGREE", false));
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        // Agreement leads to the adverts being loaded, so AdvertHelper can resolve code ADP0001 to
        // the title the test server serves.
        assertEquals("每日一练", AdvertHelper.getAdvertByCode("ADP0001").getTitle());
        // skip(mark) drops the log entries from before this test; a listAdvertForApp request must
        // appear among the new ones.
        assertTrue(TestSupport.server().log().stream().skip(mark).anyMatch(l -> l.contains("listAdvertForApp")));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndTheCounterTapSkipsTheWait() {
        SPUtils.getInstance().put("IS_AGREE", true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(dialog(activity, PrivacyDialog.class));
        TextView tick = activity.findViewById(R.id.tick);
        // Waits for the first tick, so the tap lands while the countdown is running; the tap must
        // finish the activity at once, with no further waiting.
        TestSupport.waitUntil(() -> "3秒".equals(tick.getText().toString()));
        tick.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
