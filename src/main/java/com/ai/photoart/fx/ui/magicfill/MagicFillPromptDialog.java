package com.ai.photoart.fx.ui.magicfill;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogMagicFillPromptBinding;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoeditor.fx.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import api.model.PromptsRequest;

import app.rx.SchedulerTransformers;

public class MagicFillPromptDialog extends BaseBottomSheetDialogFragment {

    private DialogMagicFillPromptBinding binding;
    private String promptText;
    private boolean showHistory;
    private PromptSelectListener callback;
    private Disposable historyDisposable;

    private final HashSet<String> shownPrompts = new HashSet<>();

    public static void showDialog(FragmentManager manager, String prompt, boolean showSearchHistory,
                                  PromptSelectListener listener) {
        try {
            MagicFillPromptDialog dialog = new MagicFillPromptDialog();
            dialog.promptText = prompt;
            dialog.showHistory = showSearchHistory;
            dialog.callback = listener;
            dialog.show(manager, "");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMagicFillPromptBinding.inflate(inflater, container, false);
        setTopOffset(getResources().getDimensionPixelOffset(R.dimen.title_height_dp50) / 2);
        setCancelable(false);
        bindListeners();
        observeHistory();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelHistoryLoad();
    }

    private void observeHistory() {
        AppPrefs.getInstance().liveData.getSearchHistoryLive().observe(this, this::updateHistoryVisibility);
    }

    private void updateHistoryVisibility(ArrayList<String> historyList) {
        binding.btnHistory.setVisibility(historyList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private void cancelHistoryLoad() {
        if (null != historyDisposable && !historyDisposable.isDisposed()) {
            historyDisposable.dispose();
        }
    }

    private void bindListeners() {
        binding.btnBack.setOnClickListener(this::onCancelClick);
        binding.btnHistory.setOnClickListener(this::onHistoryClick);
        binding.btnOk.setOnClickListener(this::onConfirmClick);
        binding.btnAiOptimize.setOnClickListener(this::onOptimizeClick);
        binding.btnReloadOptimize.setOnClickListener(this::onOptimizeKeyboardClick);
        binding.btnClearHistory.setOnClickListener(this::onShowInputClick);
        binding.btnClear.setOnClickListener(this::onClearPromptClick);
        binding.etPrompt.setText(promptText);
        binding.etPrompt.requestFocus();
        binding.etPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                promptText = s.toString();
                refreshState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshState();

        if (showHistory) {
            binding.btnHistory.performClick();
        }
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    private void onHistoryClick(View view) {
        cancelHistoryLoad();
        List<String> list = AppPrefs.getSearchHistory(getContext());
        showPrompts(list, true);
    }

    private void onConfirmClick(View view) {
        dismissAllowingStateLoss();
        if (null != callback) {
            callback.onPromptSelected(promptText);
        }
    }

    private void onOptimizeClick(View view) {
        binding.btnAiOptimize.setVisibility(View.GONE);
        binding.lyOptimizeStatus.setVisibility(View.VISIBLE);
        binding.tvOptimizeStatus.setText(R.string.optimizing_prompt);
        binding.ivOptimizing.setVisibility(View.VISIBLE);
        binding.ivOptimizing.playAnimation();

        binding.lyPromptList.setVisibility(View.GONE);

        loadHistory();

        binding.etPrompt.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
        imm.hideSoftInputFromWindow(binding.etPrompt.getWindowToken(), 0);
    }

    private void onOptimizeKeyboardClick(View view) {
        binding.btnAiOptimize.setVisibility(View.GONE);
        binding.lyOptimizeStatus.setVisibility(View.VISIBLE);
        binding.tvOptimizeStatus.setText(R.string.optimizing_prompt);
        binding.ivOptimizing.setVisibility(View.VISIBLE);
        binding.ivOptimizing.playAnimation();

        binding.lyPromptList.setVisibility(View.GONE);

        loadHistory();

        binding.etPrompt.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
        imm.hideSoftInputFromWindow(binding.etPrompt.getWindowToken(), 0);
    }

    private void onShowInputClick(View view) {
        binding.btnAiOptimize.setVisibility(View.VISIBLE);
        binding.lyOptimizeStatus.setVisibility(View.GONE);

        binding.lyPromptList.setVisibility(View.GONE);

        AppPrefs.getInstance().clearSearchHistory(getContext());
    }

    private void onClearPromptClick(View view) {
        promptText = "";
        binding.etPrompt.setText("");
    }

    private void loadHistory() {
        cancelHistoryLoad();
        historyDisposable = PhotoTaskRepository.getInstance().submitPrompt(promptText)
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(this::onHistoryLoaded, this::onHistoryError);
    }

    private void onHistoryLoaded(PromptsRequest promptsRequest) throws Exception {
        showPrompts(promptsRequest.getPrompts(), false);
        shownPrompts.addAll(promptsRequest.getPrompts());
    }

    private void onHistoryError(Throwable throwable) throws Exception {
        showPrompts(new ArrayList<>(), false);
    }

    private void showPrompts(@NonNull List<String> list, boolean history) {
        binding.btnAiOptimize.setVisibility(View.GONE);
        binding.lyOptimizeStatus.setVisibility(history ? View.GONE : View.VISIBLE);
        binding.tvOptimizeStatus.setText(list.isEmpty() ? R.string.unexpected_please_reload : R.string.add_descriptive_words);
        binding.ivOptimizing.setVisibility(View.GONE);

        binding.lyPromptList.setVisibility(View.VISIBLE);

        if (list.size() > 0) {
            binding.tvPrompt0.setVisibility(View.VISIBLE);
            binding.tvPrompt0.setText(list.get(0));
            binding.tvPrompt0.setOnClickListener(v -> onSuggestionFirstClick(list, v));
        } else {
            binding.tvPrompt0.setVisibility(View.GONE);
        }

        if (list.size() > 1) {
            binding.tvPrompt1.setVisibility(View.VISIBLE);
            binding.tvPrompt1.setText(list.get(1));
            binding.tvPrompt1.setOnClickListener(v -> onSuggestionSecondClick(list, v));
        } else {
            binding.tvPrompt1.setVisibility(View.GONE);
        }

        if (list.size() > 2) {
            binding.tvPrompt2.setVisibility(View.VISIBLE);
            binding.tvPrompt2.setText(list.get(2));
            binding.tvPrompt2.setOnClickListener(v -> onSuggestionThirdClick(list, v));
        } else {
            binding.tvPrompt2.setVisibility(View.GONE);
        }

        binding.btnReloadOptimize.setVisibility(history ? View.GONE : View.VISIBLE);
        binding.btnClearHistory.setVisibility(history ? View.VISIBLE : View.GONE);
    }

    private void refreshState() {
        int length = 0;
        if (!TextUtils.isEmpty(promptText)) {
            binding.etFakePrompt.setText(promptText);
            length = promptText.length();
        } else {
            binding.etFakePrompt.setText(binding.etPrompt.getHint());
        }
        binding.tvMaxLength.setText(length + StringDecoder.decode("", ""));
        binding.tvMaxLength.setTextColor(getResources().getColor(length >= 500 ? R.color.color_red : R.color.transparent_50p));

        cancelHistoryLoad();
        if (shownPrompts.contains(promptText)) {
            binding.btnAiOptimize.setVisibility(View.GONE);
            binding.lyOptimizeStatus.setVisibility(View.VISIBLE);
            binding.tvOptimizeStatus.setText(R.string.your_prompt_is_perfect);
            binding.ivOptimizing.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(promptText) && !TextUtils.isEmpty(promptText.trim())) {
            binding.btnAiOptimize.setVisibility(View.VISIBLE);
            binding.lyOptimizeStatus.setVisibility(View.GONE);
        } else {
            binding.btnAiOptimize.setVisibility(View.GONE);
            binding.lyOptimizeStatus.setVisibility(View.GONE);
        }

        binding.lyPromptList.setVisibility(View.GONE);
    }

    private void onSuggestionFirstClick(List<String> list, View view) {
        binding.etPrompt.setText(list.get(0));
        binding.etPrompt.setSelection(list.get(0).length());
        binding.etPrompt.requestFocus();
    }

    private void onSuggestionSecondClick(List<String> list, View view) {
        binding.etPrompt.setText(list.get(1));
        binding.etPrompt.setSelection(list.get(1).length());
        binding.etPrompt.requestFocus();
    }

    private void onSuggestionThirdClick(List<String> list, View view) {
        binding.etPrompt.setText(list.get(2));
        binding.etPrompt.setSelection(list.get(2).length());
        binding.etPrompt.requestFocus();
    }

    public interface PromptSelectListener {

        void onPromptSelected(String prompt);
    }
}
