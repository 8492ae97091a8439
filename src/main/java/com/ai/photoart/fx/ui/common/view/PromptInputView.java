/*
 * Wraps an inflated prompt layout in a FrameLayout and keeps its length counter and clear button
 * in step with the text. Every edit reaches onPromptEdited through the text watcher, whether it
 * was typed, cleared or set from code. onPromptEdited refreshes the counter and clear button, then
 * forwards the text to the listener unless notifyChanges is off. initPrompt turns that flag off
 * only around its own setText, so a preset prompt can be shown without telling the listener. The
 * keyboard methods focus the field and ask the input method to show the keyboard on it.
 */
package com.ai.photoart.fx.ui.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ViewPromptInputBinding;

/**
 * The prompt box of the generation pages: the text with its length and a clear button, and a button that asks
 * for the prompt assistant.
 */
public class PromptInputView extends FrameLayout {

    public interface PromptInputListener {
        void onPromptChanged(@NonNull String prompt);

        void onPromptAssistantRequest();
    }

    private ViewPromptInputBinding binding;
    @Nullable
    private PromptInputListener callback;
    /**
     * Read on every edit. initPrompt clears it only for the span of its setText call and sets it
     * back to true, so it is true at all other times.
     */
    private boolean notifyChanges = true;

    public PromptInputView(@NonNull Context context) {
        super(context);
        init();
    }

    public PromptInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PromptInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewPromptInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Clearing goes through setText, so the watcher still refreshes the counter, hides this
        // button and tells the listener of the empty prompt.
        binding.btnClear.setOnClickListener(v -> binding.etPrompt.setText(""));
        binding.btnAssistant.setOnClickListener(v -> {
            if (callback != null) {
                callback.onPromptAssistantRequest();
            }
        });
        binding.etPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including changes made by setText from code, which is
                // why initPrompt silences the listener through a flag rather than by removing the
                // watcher.
                onPromptEdited(s.toString());
            }
        });
        // No text has been set yet, so the watcher has not run; this puts the counter at 0 and
        // hides the clear button from the start.
        refreshState("");
    }

    private void onPromptEdited(String text) {
        refreshState(text);
        if (notifyChanges && callback != null) {
            callback.onPromptChanged(text);
        }
    }

    private void refreshState(String text) {
        // The count is the number of UTF-16 chars in the Java string, so a character outside the
        // Basic Multilingual Plane counts as two.
        binding.tvCount.setText(String.valueOf(text.length()));
        binding.btnClear.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setCallback(@Nullable PromptInputListener callback) {
        this.callback = callback;
    }

    /**
     * Puts the first prompt in the box, with the cursor at its end.
     *
     * @param notify whether the listener hears of it as a change
     */
    public void initPrompt(@Nullable String prompt, boolean notify) {
        // setText calls the watcher synchronously, so the flag must be set before that call and
        // restored after it; this way only that one change is silenced.
        notifyChanges = notify;
        setPromptText(prompt);
        notifyChanges = true;
    }

    public void setPromptHint(@Nullable String hint) {
        binding.etPrompt.setHint(hint);
    }

    public void setPromptText(@Nullable String prompt) {
        // Null becomes empty text, and the selection index comes from the same string, so the
        // cursor never lies past the end.
        String text = prompt == null ? "" : prompt;
        binding.etPrompt.setText(text);
        binding.etPrompt.setSelection(text.length());
    }

    /**
     * Lets the window resize for the keyboard and opens it on the prompt after the delay.
     */
    public void setupKeyboard(@NonNull Window window, long delayMs) {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, which keeps the box
        // visible above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        postDelayed(() -> showKeyboard(window), delayMs);
    }

    public void showKeyboard(@NonNull Window window) {
        // The input method shows itself for the focused view, so focus comes first; SHOW_IMPLICIT
        // marks the request as not made directly by the user.
        binding.etPrompt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.etPrompt, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
