/*
 * Static helper that tints a progress bar with the app's accent colour and ignores a null bar.
 */
package theme;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.ai.photoeditor.fx.R;

/**
 * Gives a progress bar the app's accent colour.
 */
public final class ProgressBarTheme {

    private ProgressBarTheme() {
    }

    public static void apply(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        // One tint list serves both the determinate progress and the indeterminate animation, so
        // the bar keeps its colour in either mode.
        ColorStateList tint = ColorStateList.valueOf(
                ContextCompat.getColor(progressBar.getContext(), R.color.colorAccent));
        progressBar.setProgressTintList(tint);
        progressBar.setIndeterminateTintList(tint);
    }
}
