/*
 * Collects a scene and a face, then asks the view model to swap them. The scene is either a
 * freshly picked photo or a saved template; the face is either picked or chosen from up to three
 * recent photos. bodyPath, facePath and template hold the choice, and each change calls
 * updateSwapButton, which enables the swap only when both paths are set. The view model reports
 * loading state, a result whose second value is the task id, and errors, all through LiveData that
 * this page observes. For a video template, showVideoCredits works out its credit cost and shows
 * it.
 */
package com.ai.photoart.fx.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.beans.CustomTemplateRecord;
import com.ai.photoart.fx.billing.BillingManager;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityCustomSwapUploadBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.custom.viewmodel.CustomSwapUploadViewModel;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.dialog.CreditsChargeDialogFragment;
import com.ai.photoart.fx.ui.dialog.LimitCustomSwapDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.ui.task.TaskProcessActivity;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import business.BusinessType;

/**
 * Custom face swap: a scene photo (or a saved template) and a face photo, swapped on the server.
 */
public class CustomSwapUploadActivity extends BaseActivity {

    /**
     * The template travels in the intent as Gson JSON and is parsed back in onCreate.
     */
    private static final String EXTRA_TEMPLATE = "custom_swap_template";
    private static final String UTM_TAG = "custom_swap_upload";

    private ActivityCustomSwapUploadBinding binding;
    private CustomSwapUploadViewModel viewModel;
    @Nullable
    private CustomTemplateRecord template;
    @Nullable
    private String bodyPath;
    @Nullable
    private String facePath;
    private ImageView[] faceViews;

    /**
     * The scene picker is tied to the photo swap business, while the face picker uses the face
     * selection entry.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> bodyPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS, BusinessType.PHOTO_SWAP.getValue()),
                    this::onBodyPicked);
    private final ContractResultLauncher<PhotoActionContract, String, String> facePicker =
            registerForResult(PhotoActionContract.create(EntryType.SELECT_FACE), this::onFacePicked);

    /**
     * @param template a saved template to swap into; without one, a scene photo is picked first
     */
    public static void start(@NonNull Context context, @Nullable CustomTemplateRecord template) {
        Intent intent = new Intent(context, CustomSwapUploadActivity.class);
        if (template != null) {
            intent.putExtra(EXTRA_TEMPLATE, new Gson().toJson(template));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomSwapUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CustomSwapUploadViewModel.class);
        String json = getIntent().getStringExtra(EXTRA_TEMPLATE);
        // No extra means no template.
        template = json != null ? new Gson().fromJson(json, CustomTemplateRecord.class) : null;

        binding.btnBack.setOnClickListener(v -> finish());
        binding.photoView.setOnClickListener(v -> bodyPicker.launch(null));
        binding.btnAddFace.setOnClickListener(v -> facePicker.launch(null));
        binding.btnCustomSwap.setOnClickListener(v -> onSwapClick());
        binding.creditView.setOnClickListener(v -> BillingManager.openCreditsPage(this,
                BillingUtm.obtain(this, UTM_TAG, BusinessType.CUSTOM_SWAP)));
        // Up to three recent photos from AppPrefs are offered as faces; slots past the end of that
        // list are hidden.
        faceViews = new ImageView[]{binding.ivFace0, binding.ivFace1, binding.ivFace2};
        List<String> recent = AppPrefs.getPhotoPaths(this);
        for (int i = 0; i < faceViews.length; i++) {
            boolean has = i < recent.size();
            faceViews[i].setVisibility(has ? View.VISIBLE : View.GONE);
            if (has) {
                // path is a fresh local on each pass, so each listener picks its own photo.
                String path = recent.get(i);
                Glide.with(this).load(path).into(faceViews[i]);
                faceViews[i].setOnClickListener(v -> onFacePicked(path));
            }
        }
        UserManager.getInstance().getUserInfoLiveData().observe(this, userInfo ->
                binding.creditView.setCredits(userInfo != null ? userInfo.getCreditNum() : 0));
        viewModel.getLoading().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
        viewModel.getResultLiveData().observe(this, result -> {
            // Only a result with a non-empty task id opens the progress page, after which this
            // page closes.
            if (result != null && !TextUtils.isEmpty(result.second)) {
                TaskProcessActivity.start(this, result.second);
                finish();
            }
        });
        viewModel.getErrorLiveData().observe(this, error -> {
            // Any error shows the upload-failed dialog, then passes error.second to
            // handleTaskError with this page's billing tag.
            CommonDialogFragment.showErrorDialog(getSupportFragmentManager(), R.string.upload_failed_desc, null);
            handleTaskError(error.second, BillingUtm.obtain(this, UTM_TAG, BusinessType.CUSTOM_SWAP));
        });

        // A template fills the scene at once. Without one, the scene picker opens only on a fresh
        // start, not when the activity is recreated with saved state.
        if (template != null) {
            showBody(template.getFilePath());
        } else if (savedInstanceState == null) {
            bodyPicker.launch(null);
        }
        binding.lyCredits.setOnClickListener(v -> CreditsChargeDialogFragment.showCreditsCharge(
                getSupportFragmentManager()));
        showVideoCredits();
        updateSwapButton();
    }

    /**
     * A video template costs credits per started block of seconds of its length; its cost
     * shows in the credits row, which opens the price list.
     */
    private void showVideoCredits() {
        // Only a template with a positive duration counts as a video; a picked photo or a still
        // template hides both the credits row and its text.
        boolean video = template != null && template.getDuration() > 0;
        binding.lyCredits.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.tvCredits.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            // prices.first is the number of credits per block and prices.second the block length
            // in seconds; the template duration is compared in milliseconds.
            Pair<Integer, Integer> prices = StyleTitles.getCreditPrices();
            long blockMs = prices.second * 1000L;
            // Ceiling division with a floor of one block. With prices (5, 10), blockMs is 10000:
            // 25000 ms gives (25000 + 9999) / 10000 = 3 blocks and 15 credits, 10000 ms gives 1
            // block, and 1 ms still gives 1 block.
            long blocks = Math.max(1, (template.getDuration() + blockMs - 1) / blockMs);
            binding.tvCredits.setText(getString(R.string.sth_credits, String.valueOf(blocks * prices.first)));
        }
    }

    private void onBodyPicked(@NonNull String path) {
        // A picked scene replaces any template, so the credits row is hidden and the swap goes by
        // images.
        template = null;
        showVideoCredits();
        showBody(path);
        updateSwapButton();
    }

    private void showBody(@Nullable String path) {
        bodyPath = path;
        // frame(0L) shows the first frame when the path is a video.
        Glide.with(this).load(path).frame(0L).into(binding.photoView);
    }

    private void onFacePicked(@NonNull String path) {
        facePath = path;
        // Once a face is chosen, the hint bubble by the add button is hidden for good.
        binding.lyAddBubble.setVisibility(View.GONE);
        updateSwapButton();
    }

    private void updateSwapButton() {
        binding.btnCustomSwap.setEnabled(!TextUtils.isEmpty(bodyPath) && !TextUtils.isEmpty(facePath));
    }

    /**
     * A VIP swaps at once; others see their free swaps left first.
     */
    private void onSwapClick() {
        // Guards the click even though the button is disabled unless both paths are set.
        if (TextUtils.isEmpty(bodyPath) || TextUtils.isEmpty(facePath)) {
            return;
        }
        // A VIP skips the dialog and swaps at once.
        if (AppPrefs.hasVipType(this)) {
            swap();
            return;
        }
        // Confirm and continue both swap; later leaves everything as it is.
        LimitCustomSwapDialogFragment.showDialog(getSupportFragmentManager(),
                new LimitCustomSwapDialogFragment.LimitCustomSwapCallback() {
                    @Override
                    public void onConfirm() {
                        swap();
                    }

                    @Override
                    public void onLater() {
                    }

                    @Override
                    public void onContinue() {
                        swap();
                    }
                });
    }

    private void swap() {
        // The template route is taken only when the template has a detect task id. With no
        // template, or one still being analyzed, the face is swapped into bodyPath as an image;
        // for a template, bodyPath is its file path.
        if (template != null && !TextUtils.isEmpty(template.getDetectTaskId())) {
            viewModel.swapWithTemplate(facePath, template);
        } else {
            viewModel.swapWithImages(facePath, bodyPath);
        }
    }
}
