/*
 * Markwon plugin that sends link taps to DefaultLinkResolver and removes the break line under
 * headings.
 */
package net.calleno.app.activity.course.read;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.core.MarkwonTheme;

public final class AppMarkdownPlugin extends AbstractMarkwonPlugin {
    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
        builder.linkResolver(new DefaultLinkResolver());
    }

    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        builder.headingBreakHeight(0);
        // One factor per heading level 1 to 6, from 1.1 times the text size down to 1.0.
        builder.headingTextSizeMultipliers(new float[]{1.1f, 1.08f, 1.06f, 1.04f, 1.02f, 1f});
    }

}
