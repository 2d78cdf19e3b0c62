/*
 * Checks that an app layout inflates through the generated R class under AppTheme, and that the
 * theme resolves AppCompat's colorPrimary to the app's own colorPrimary resource.
 */
package net.calleno.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    @Test
    public void inflatesAnAppLayoutThroughRWithTheAppCompatTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        assertTrue(view.findViewById(R.id.prompt_confirm) instanceof android.widget.Button);
        android.util.TypedValue value = new android.util.TypedValue();
        // With resolveRefs true, a reference is followed to the end, so value.data holds the
        // colour value itself and not a resource id.
        assertTrue(context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true));
        assertEquals(context.getColor(R.color.colorPrimary), value.data);
    }
}
