/*
 * Wraps a SeekBar with a numeric label inflated from a layout, keeping the label in step with the
 * bar's value and passing every bar event on to one optional outside listener. The wrapper
 * registers itself as the inner bar's listener, rewrites the label on each change, and shows it
 * when a drag starts. Hiding the label is left to callers through fadeOutText. setMax and
 * setProgress write both the stored fields and the inner bar, while getProgress reads the bar
 * itself.
 */
package com.velritia.collage.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;

public class TextSeekBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    private final String tag = "TextSeekBar";
    private AlphaAnimation fadeAnimation = null;
    private TextView progressText;
    private final int textPadding = 30;
    private int max = 100;
    private int progress = 0;
    private int margin = 0;
    private int progressOffset;

    private SeekBar seekBar;
    private SeekBar.OnSeekBarChangeListener listener;

    public TextSeekBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TextSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TextSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_text_seek_bar,this);
        seekBar = findViewById(R.id.seek_bar);
        progressText = findViewById(R.id.tv_progress);
        progressText.setBackground(null);
        // The wrapper holds the inner bar's listener slot itself; outside code registers through
        // setOnSeekBarChangeListener and is called after the label update.
        seekBar.setOnSeekBarChangeListener(this);

        margin = AppUtils.dpToPx(getContext(), 19);
        // First estimate from the screen width, used until layout is known: a 1080 px screen at
        // density 3 gives a margin of 57 px and 78 px for 26 dp, so 1080 - 114 - 78 = 888.
        progressOffset = AppUtils.getScreenWidth(getContext()) - margin*2 - AppUtils.dpToPx(getContext(), 26);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call, so the offset is recomputed from the real view width
                // once and later size changes do not update it.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                progressOffset = getWidth() - margin*2 - AppUtils.dpToPx(getContext(), 26);
            }
        });
    }

    /**
     * Cancels any scheduled fade and shows the label at once; called when a drag starts so the
     * value stays visible while the thumb moves.
     */
    private void hideText() {
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        progressText.clearAnimation();
        progressText.setVisibility(VISIBLE);
    }

    private void setTextProgress(int progress) {
        progressText.setText(String.valueOf(progress));
    }

    /**
     * Fades the label out over 150 ms after a 300 ms delay, first cancelling any fade already
     * scheduled so only the latest one hides it; returns quietly if the label was never found.
     */
    public void fadeOutText() {
        if (progressText == null) {
            return;
        }
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        progressText.clearAnimation();
        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(150);
        fadeAnimation.setStartOffset(300);
        // With fill-after off the view goes back to full alpha when the animation ends, so the end
        // listener hides it with INVISIBLE, which keeps its layout space, and resets alpha to 1
        // for the next show.
        fadeAnimation.setFillAfter(false);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressText.setAlpha(1);
                progressText.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        progressText.startAnimation(fadeAnimation);
    }

    public int getMax() {
        return max;
    }

    /**
     * Reads the inner bar rather than the stored field, so it reflects drags and the bar's
     * clamping of values to its range.
     */
    public int getProgress() {
        return seekBar.getProgress();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        setTextProgress(progress);
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        hideText();
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }

    public void setMax(int max) {
        this.max = max;
        seekBar.setMax(max);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the label directly after the bar instead of relying on the bar's change callback; the
     * outside listener may still receive that change with fromUser false.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        seekBar.setProgress(progress);
        setTextProgress(progress);
    }

    /**
     * The text stays until the next progress change writes the number back.
     */
    public void setTextProgressString(String progressString) {
        progressText.setText(progressString);
    }

}
