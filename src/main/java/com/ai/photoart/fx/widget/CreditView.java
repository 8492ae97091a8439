/*
 * Shows a credit count. When a later value differs from the previous one, it floats a signed label
 * with the difference up and out of view over 800 ms.
 */
package com.ai.photoart.fx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ViewCreditBinding;

/**
 * The user's credit balance; a change of the balance floats the difference above the count.
 */
public class CreditView extends FrameLayout {

    private static final long CHANGE_ANIM_DURATION = 800L;

    private ViewCreditBinding binding;
    /**
     * -1 means no balance has been shown yet, so the first setCredits sets the count without an
     * animation.
     */
    private int credits = -1;

    public CreditView(@NonNull Context context) {
        super(context);
        init();
    }

    public CreditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewCreditBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvCreditAnim.setVisibility(GONE);
    }

    public void setCredits(int credits) {
        int previous = this.credits;
        this.credits = credits;
        binding.tvCredit.setText(String.valueOf(credits));
        // Example: going from 10 to 7 floats "-3", while going from -1 to 7 only sets the text.
        if (previous >= 0 && previous != credits) {
            showChange(credits - previous);
        }
    }

    private void showChange(int change) {
        // Any running animation is cancelled and the label reset, so quick changes restart the
        // float with the newest difference.
        binding.tvCreditAnim.animate().cancel();
        binding.tvCreditAnim.setText(change > 0 ? "+" + change : String.valueOf(change));
        binding.tvCreditAnim.setAlpha(1f);
        binding.tvCreditAnim.setTranslationY(0f);
        binding.tvCreditAnim.setVisibility(VISIBLE);
        binding.tvCreditAnim.animate()
                .alpha(0f)
                .translationY(-binding.lyCredit.getHeight())
                .setDuration(CHANGE_ANIM_DURATION)
                .withEndAction(() -> binding.tvCreditAnim.setVisibility(GONE))
                .start();
    }
}
