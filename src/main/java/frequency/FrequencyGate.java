/*
 * Compares the stored prompt count with maxTimes: with maxTimes 3, counts 0 to 2 allow the prompt;
 * maxTimes 0 or less never does.
 */
package frequency;

import android.content.Context;

import com.ai.photoart.fx.settings.AppPrefs;

/**
 * Limits how often a prompt is offered: it may show while it has been shown fewer times than
 * the given limit.
 */
public final class FrequencyGate {

    private FrequencyGate() {
    }

    public static boolean canShowPrompt(Context context, int maxTimes) {
        return AppPrefs.PromptPrefs.getPromptCount(context) < maxTimes;
    }
}
