/*
 * Opens the photo picker on first creation, shows the picked photo, and sends it to
 * BusinessViewModel for analysis along with the style's business type and the device language. A
 * VIP user goes straight to analysis. Anyone else first gets BusinessUnlockDialogFragment:
 * unlocking runs the style's limit check before the analysis, and closing the sheet ends the
 * screen. The view model's progress and record LiveData drive what follows: progress fills the
 * bar, a record opens BusinessResultActivity, and a null record shows a failure toast. Both of
 * those outcomes finish this screen.
 */
package com.ai.photoart.fx.ui.lensiq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.beans.IdentificationRecord;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.contract.PhotoActionContract;
import com.ai.photoart.fx.contract.basic.ContractResultLauncher;
import com.ai.photoart.fx.databinding.ActivityBussinessProcessBinding;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseActivity;
import com.ai.photoart.fx.ui.dialog.BusinessUnlockDialogFragment;
import com.ai.photoart.fx.ui.lensiq.viewmodel.BusinessViewModel;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Photo analysis: the photo picked is uploaded and analysed by the server while a progress runs; a user without
 * VIP unlocks the analysis on a sheet first.
 */
public class BusinessProcessActivity extends BaseActivity {

    private static final String EXTRA_STYLE = "business_process_style";
    private static final String UTM_TAG = "business_process";

    private ActivityBussinessProcessBinding binding;
    private BusinessViewModel viewModel;
    private PhotoStyle style;

    /**
     * Registered as a field so it exists before the activity starts. Its contract receives the
     * style's business type just before launch.
     */
    private final ContractResultLauncher<PhotoActionContract, String, String> photoPicker =
            registerForResult(PhotoActionContract.create(EntryType.BUSINESS), this::onPhotoPicked);

    public static void start(@NonNull Context context, @NonNull PhotoStyle style) {
        context.startActivity(new Intent(context, BusinessProcessActivity.class).putExtra(EXTRA_STYLE, style));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        style = getIntent().getParcelableExtra(EXTRA_STYLE);
        if (style == null) {
            finish();
            return;
        }
        binding = ActivityBussinessProcessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);
        binding.btnBack.setOnClickListener(v -> finish());
        // The progress value is multiplied by 100 and truncated, so 0.42 gives 42 and 0.999 gives
        // 99.
        viewModel.getProgress().observe(this, progress -> binding.pbLoading.setProgress((int) (progress * 100)));
        viewModel.getRecord().observe(this, this::onRecord);
        // Only on a fresh start, so a recreated screen does not open the picker a second time.
        if (savedInstanceState == null) {
            photoPicker.getContract().setBusinessType(style.getBusinessType());
            photoPicker.launch(null);
        }
    }

    private void onPhotoPicked(@NonNull String path) {
        Glide.with(this).load(path).into(binding.ivImg);
        List<String> images = Collections.singletonList(path);
        if (AppPrefs.hasVipType(this)) {
            identify(images);
            return;
        }
        // The one-element array lets the callback reach the sheet that showDialog returns. The
        // anonymous class is built before that value exists, and it can only capture effectively
        // final locals.
        BusinessUnlockDialogFragment[] sheet = new BusinessUnlockDialogFragment[1];
        sheet[0] = BusinessUnlockDialogFragment.showDialog(getSupportFragmentManager(), images, style.isPro(),
                new BusinessUnlockDialogFragment.UnlockCallback() {
                    @Override
                    public void onUnlock() {
                        // Unlocking alone does not start the analysis. The limit check must pass
                        // first, and only then is the sheet dismissed and the photo analysed.
                        // dismissAllowingStateLoss also works when the state was already saved by
                        // the time the check returns.
                        checkLimitThenRun(LimitCondition.obtainStyle(style),
                                BillingUtm.obtain(BusinessProcessActivity.this, UTM_TAG, style), () -> {
                                    sheet[0].dismissAllowingStateLoss();
                                    identify(images);
                                });
                    }

                    @Override
                    public void onClose() {
                        // Closing the sheet abandons the whole flow, not only the sheet.
                        finish();
                    }
                });
    }

    private void identify(@NonNull List<String> images) {
        // Sends the language code of the default locale, such as en, with the request.
        viewModel.identify(style.getBusinessType(), images, Locale.getDefault().getLanguage());
    }

    private void onRecord(@Nullable IdentificationRecord record) {
        // A null record is how a failed analysis arrives, and it ends the screen with a toast.
        if (record == null) {
            Toast.makeText(this, R.string.upload_failed_desc, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        BusinessResultActivity.start(this, record);
        finish();
    }
}
