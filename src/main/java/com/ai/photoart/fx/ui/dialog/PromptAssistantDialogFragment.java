package com.ai.photoart.fx.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.GradientTextUtils;
import com.ai.photoart.fx.databinding.DialogPromptAssistantBinding;
import com.ai.photoart.fx.databinding.ItemRecommendBinding;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.repository.KeywordCache;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoeditor.fx.R;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import billing.BillingType;
import business.BusinessType;
import io.reactivex.disposables.Disposable;
import app.rx.SchedulerTransformers;

public class PromptAssistantDialogFragment extends BaseBottomSheetDialogFragment {

    private DialogPromptAssistantBinding binding;
    private int height;
    private BillingType business;
    private String keyword;
    private String currentKeyword;
    private Disposable subscription;
    private PromptAssistantListener callback;

    public interface PromptAssistantListener {
        void onPromptSelected(String prompt);

        default void onDismiss() {
        }
    }

    private void onPromptsError(Throwable e) throws Exception {
        showPrompts(new ArrayList<>());
    }

    private void onPromptsLoaded(List<String> results) throws Exception {
        if (results != null) {
            showPrompts(results);
        } else {
            showPrompts(new ArrayList<>());
        }
    }

    private void onShowRecommendClicked(View view) {
        binding.lyRecommend.setVisibility(View.GONE);
        binding.lyAssistant.setVisibility(View.VISIBLE);

        // Reload optimize
        binding.btnReloadOptimize.callOnClick();
    }

    private void onClearInputClicked(View view) {
        keyword = null;
        updateInputState();
    }

    public static PromptAssistantDialogFragment showPromptAssistant(
            @NonNull FragmentManager fragmentManager,
            @NonNull BillingType business,
            int height,
            String keyword,
            PromptAssistantListener listener) {
        try {
            PromptAssistantDialogFragment fragment = new PromptAssistantDialogFragment();
            fragment.business = business;
            fragment.height = height;
            fragment.keyword = keyword;
            fragment.callback = listener;
            fragment.show(fragmentManager, StringDecoder.decode("", "")
            );
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPromptAssistantBinding.inflate(inflater, container, false);
        if (null == business) {
            dismissAllowingStateLoss();
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null == business) {
            return;
        }
        // Update content height
        setSheetHeight(height);

        // Setup input view
        setupViews();

        // Load history and recommends
        loadRecommendations();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelRequest();
        if (null != callback) {
            callback.onDismiss();
        }
    }

    public void setSheetHeight(int height) {
        if (getContext() == null || isDetached() || isRemoving() || null == binding) {
            return;
        }
        LinearLayout.LayoutParams bottomLayoutParams =
                (LinearLayout.LayoutParams) binding.lyBottom.getLayoutParams();
        bottomLayoutParams.height = height;
        binding.lyBottom.setLayoutParams(bottomLayoutParams);

        // Update Content height
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) binding.lyContent.getLayoutParams();
        layoutParams.height = AppUtils.getScreenHeight(getContext()) - height - AppUtils.dpToPx(getContext(), 200.0F);
        binding.lyContent.setLayoutParams(layoutParams);
    }

    private void applyStyleKeyword(String keyword) {
        binding.etPrompt.setText(keyword);
        binding.etPrompt.setSelection(keyword.length());
        this.keyword = keyword;

        // Show optimizing
        binding.btnRequest.callOnClick();
    }

    private void showPrompts(@NonNull List<String> prompts) {
        binding.lyOptimizeStatus.setVisibility(prompts.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvOptimizeStatus.setText(prompts.isEmpty() ?
                R.string.unexpected_please_reload : R.string.add_descriptive_words);
        binding.ivOptimizing.setVisibility(View.GONE);
        binding.lyPromptList.setVisibility(View.VISIBLE);
        if (!prompts.isEmpty()) {
            binding.tvPrompt0.setVisibility(View.VISIBLE);
            binding.tvPrompt0.setText(prompts.get(0));
            binding.tvPrompt0.setOnClickListener(v -> onFirstPromptClicked(prompts, v));
        } else {
            binding.tvPrompt0.setVisibility(View.GONE);
        }
        if (prompts.size() > 1) {
            binding.tvPrompt1.setVisibility(View.VISIBLE);
            binding.tvPrompt1.setText(prompts.get(1));
            binding.tvPrompt1.setOnClickListener(v -> onSecondPromptClicked(prompts, v));
        } else {
            binding.tvPrompt1.setVisibility(View.GONE);
        }
        if (prompts.size() > 2) {
            binding.tvPrompt2.setVisibility(View.VISIBLE);
            binding.tvPrompt2.setText(prompts.get(2));
            binding.tvPrompt2.setOnClickListener(v -> onThirdPromptClicked(prompts, v));
        } else {
            binding.tvPrompt2.setVisibility(View.GONE);
        }
        binding.btnReloadOptimize.setVisibility(View.VISIBLE);
    }

    private void onFirstPromptClicked(List<String> prompts, View view) {
        if (null != callback) {
            callback.onPromptSelected(prompts.get(0));
        }
        dismissAllowingStateLoss();
    }

    private void onSecondPromptClicked(List<String> prompts, View view) {
        if (null != callback) {
            callback.onPromptSelected(prompts.get(1));
        }
        dismissAllowingStateLoss();
    }

    private void onThirdPromptClicked(List<String> prompts, View view) {
        if (null != callback) {
            callback.onPromptSelected(prompts.get(2));
        }
        dismissAllowingStateLoss();
    }

    private void showOptimizingState(View view) {
        binding.lyOptimizeStatus.setVisibility(View.VISIBLE);
        binding.tvOptimizeStatus.setText(R.string.optimizing_prompt);
        binding.ivOptimizing.setVisibility(View.VISIBLE);
        binding.ivOptimizing.playAnimation();
        binding.lyPromptList.setVisibility(View.GONE);

        // Start request
        requestPrompts();
    }

    private void updateInputState() {
        Editable editableText = binding.etPrompt.getText();
        int keywordLength = null != keyword ? keyword.length() : 0;
        // Only rewrite the edit box when its text differs from the keyword
        if (null == editableText || !Objects.equals(editableText.toString(), keyword)) {
            binding.etPrompt.setText(keyword);
            binding.etPrompt.setSelection(keywordLength);
        }
        binding.btnRequest.setEnabled(keywordLength > 0);
        binding.btnClearPrompt.setVisibility(keywordLength > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void setupViews() {
        GradientTextUtils.setGradientText(binding.tvTitle, getString(R.string.prompt_assistant));
        binding.etPrompt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""));
        imm.showSoftInput(binding.etPrompt, 0);
        binding.etPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newKeyword = s.toString();
                if (!Objects.equals(newKeyword, keyword)) {
                    keyword = newKeyword;
                    updateInputState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.btnClearPrompt.setOnClickListener(this::onClearInputClicked);
        binding.btnRequest.setOnClickListener(this::onShowRecommendClicked);
        binding.btnReloadOptimize.setOnClickListener(this::showOptimizingState);
        binding.btnClearOptimize.setOnClickListener(this::onClearHistoryClicked);

        updateInputState();
    }

    private void onClearHistoryClicked(View view) {
        KeywordCache.getInstance().clear();
        loadRecommendations();
    }

    private void loadRecommendations() {
        List<String> recentPrompts = null;

        // Load recent cached prompts
        String latestKeyword = KeywordCache.getInstance().getKeyword(business.getCategory());
        if (!TextUtils.isEmpty(latestKeyword)) {
            keyword = latestKeyword;
            updateInputState();
            recentPrompts = KeywordCache.getInstance().getCachedResults(latestKeyword, business.getCategory());
        }

        if (null != recentPrompts && !recentPrompts.isEmpty()) {
            // Main view is prompts assistant view
            binding.lyRecommend.setVisibility(View.GONE);
            binding.lyAssistant.setVisibility(View.VISIBLE);
            showPrompts(recentPrompts);
            return;
        }

        // If no recent prompts, show style
        // Main view is recommends view
        binding.lyRecommend.setVisibility(View.VISIBLE);
        binding.lyAssistant.setVisibility(View.GONE);

        // Setup recycler view
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        binding.recommendRecyclerView.setLayoutManager(layoutManager);
        DataBoundListAdapter<String, ItemRecommendBinding> promptAdapter = new PromptAdapter(this::applyStyleKeyword);
        binding.recommendRecyclerView.setAdapter(promptAdapter);

        List<PhotoStyle> photoStyles;
        if (business.getCategory() == MaterialCategory.VIDEO) {
            photoStyles = StyleCache.getInstance().getStylesByBusiness(BusinessType.PRIMARY);
        } else {
            photoStyles = StyleCache.getInstance().getStylesByBusiness(BusinessType.SECONDARY);
        }

        // Initial styles
        List<String> styleKeywords = new ArrayList<>();
        for (PhotoStyle item : photoStyles) {
            String promptText = item.getPromptText();
            if (TextUtils.isEmpty(promptText)) {
                continue;
            }
            styleKeywords.add(promptText);
        }

        promptAdapter.submitList(styleKeywords);
    }

    private void requestPrompts() {
        // Ensure cancel last request
        cancelRequest();
        // Prefer the typed keyword, otherwise reuse the last requested one
        if (!TextUtils.isEmpty(keyword)) {
            currentKeyword = keyword;
        }
        if (TextUtils.isEmpty(currentKeyword) || TextUtils.isEmpty(business.getKey())) {
            showPrompts(new ArrayList<>());
            return;
        }
        subscription = KeywordCache.getInstance()
                .searchKeyword(currentKeyword, business.getKey(), business.getCategory())
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(this::onPromptsLoaded, this::onPromptsError);
    }

    private void cancelRequest() {
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    private static class PromptAdapter extends DataBoundListAdapter<String, ItemRecommendBinding> {

        @Override
        @NonNull
        protected ItemRecommendBinding createBinding(ViewGroup parent) {
            ItemRecommendBinding binding = ItemRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setOnClickListener(v -> onItemClick(binding, v));
            return binding;
        }

        @Override
        protected void bind(ItemRecommendBinding binding, String item) {
            if (null == item) {
                return;
            }
            binding.setItem(item);
            binding.tvRecommend.setText(item);
        }

        @Override
        protected boolean areItemsTheSame(String oldItem, String newItem) {
            return false;
        }

        @Override
        protected boolean areContentsTheSame(String oldItem, String newItem) {
            return false;
        }

        private void onItemClick(ItemRecommendBinding binding, View view) {
            if (null != listener) {
                listener.onItemSelected(binding.getItem());
            }
        }

        public interface ItemClickListener {
            void onItemSelected(String keyword);
        }

        private final ItemClickListener listener;

        private PromptAdapter(ItemClickListener listener) {
            this.listener = listener;
        }
    }
}
