package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogAppUpgradeBinding;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoeditor.fx.R;

public class AppUpgradeDialogFragment extends BaseDialogFragment {

    private String versionName;
    private boolean forceUpgrade;
    private DialogAppUpgradeBinding binding;
    @Nullable
    private AppUpgradeListener callback;

    public interface AppUpgradeListener {
        void onQuit();

        void onUpgrade();

        void onClose();
    }

    public AppUpgradeDialogFragment() {
    }

    public static void showDialog(FragmentManager fm, String newVersionStr, boolean isForce,
            @Nullable AppUpgradeListener callback) {
        try {
            AppUpgradeDialogFragment dialogFragment = new AppUpgradeDialogFragment();
            dialogFragment.forceUpgrade = isForce;
            dialogFragment.versionName = newVersionStr;
            dialogFragment.callback = callback;
            dialogFragment.show(fm, StringDecoder.decode("", ""));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogAppUpgradeBinding.inflate(inflater, container, false);
        binding.tvNewVersion.setText(versionName);

        binding.tvTitle.setText(forceUpgrade ? R.string.app_force_upgrade_dialog_title
                : R.string.app_upgrade_dialog_title2);
        binding.tvDesc.setText(forceUpgrade ? R.string.app_force_upgrade_dialog_content
                : R.string.app_upgrade_dialog_content2);

        binding.btnUpgrade.setOnClickListener(this::onUpgradeClick);
        binding.btnQuit.setVisibility(forceUpgrade ? View.VISIBLE : View.GONE);
        binding.btnQuit.setOnClickListener(this::onQuitClick);

        binding.btnClose.setVisibility(forceUpgrade ? View.GONE : View.VISIBLE);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    private void onUpgradeClick(View view) {
        if (callback != null) {
            callback.onUpgrade();
        }

        if (!forceUpgrade) {
            dismissAllowingStateLoss();
        }
    }

    private void onQuitClick(View view) {
        if (callback != null) {
            callback.onQuit();
        }
        dismissAllowingStateLoss();
    }

    private void onCloseClick(View view) {
        if (callback != null) {
            callback.onClose();
        }
        dismissAllowingStateLoss();
    }
}
