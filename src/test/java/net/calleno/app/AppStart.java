/*
 * Runs a full app start under Robolectric and prints what appears instead of asserting. It starts
 * the API server and launches the splash screen. It accepts the privacy dialog, waits out the
 * countdown, then replays the splash screen's next intent into MainActivity. Once the home list
 * and its nested learnRv have rows, it idles for two seconds, prints the visible view tree and
 * writes a PNG of the window under target.
 */
package net.calleno.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import net.calleno.app.activity.splash.SplashActivity;
import net.calleno.app.widget.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: launches the app as its host does and shows the home tab (not a test of the normal run). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        System.out.println("stand-in server on port " + TestSupport.server().port());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element holder, because the lambda below can only assign into an effectively final
        // array; the wait leaves the last PrivacyDialog of the fragment list in it.
        PrivacyDialog[] privacy = new PrivacyDialog[1];
        TestSupport.waitUntil(() -> {
            for (Fragment f : splash.getSupportFragmentManager().getFragments())
                if (f instanceof PrivacyDialog) privacy[0] = (PrivacyDialog) f;
            // The dialog must also have created its view, or requireView below would throw.
            return privacy[0] != null && privacy[0].getView() != null;
        });
        print(privacy[0].getDialog().getWindow().getDecorView(), "", "privacy dialog:");
        privacy[0].requireView().findViewById(R.id.agreeBtn).performClick();
        TextView tick = splash.findViewById(R.id.tick);
        String[] last = {""};
        TestSupport.waitUntil(() -> {
            // The countdown is printed only when its text changes, so each tick shows once however
            // often the looper is polled.
            if (!tick.getText().toString().equals(last[0])) System.out.println("countdown: " + (last[0] = tick.getText().toString()));
            return splash.isFinishing();
        });
        // Robolectric starts no activity by itself, so the intent the splash screen recorded is
        // used to build MainActivity here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.newsRv);
        // The clock moves in 100 ms steps so delayed posts can fire; the wait needs more than two
        // adapter items and at least one laid-out row in the second child's learnRv.
        TestSupport.waitUntilClockRuns(Duration.ofMillis(100), () -> list.getAdapter().getItemCount() > 2 && list.getChildCount() > 1
                && ((RecyclerView) list.getChildAt(1).findViewById(R.id.learnRv)).getChildCount() > 0);
        long end = System.currentTimeMillis() + 2000; // lets the images arrive
        while (System.currentTimeMillis() < end) TestSupport.waitUntil(() -> true);
        View decor = main.getWindow().getDecorView();
        print(decor, "", "home tab:");
        // The bitmap takes the laid-out decor size set by the w360dp-h740dp qualifier;
        // Bitmap.createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", "AppStart-home.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void print(View view, String indent, String title) {
        // A view that is hidden or has no visible area is skipped together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return; // off screen
        if (title != null) System.out.println(indent + title);
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + "  " + ((TextView) view).getText().toString().replace('\n', ' '));
        if (!(view instanceof ViewGroup)) return;
        // Children of a RecyclerView are indented and titled with their item index; children of
        // any other group keep the parent's indent and get no title.
        boolean isList = view instanceof RecyclerView;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++)
            print(group.getChildAt(i), isList ? indent + "  " : indent, isList ? indent + "  - item " + i : null);
    }
}
