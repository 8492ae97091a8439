package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogCamTipsBinding;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;

public class CamTipsDialogFragment extends BaseBottomSheetDialogFragment {

    private DialogCamTipsBinding binding;

    private boolean isVideo;

    public CamTipsDialogFragment() {
    }

    public static void showDialog(FragmentManager fm) {
        showDialogForType(fm, false);
    }

    public static void showDialogForType(FragmentManager fm, boolean isVideo) {
        try {
            CamTipsDialogFragment dialogFragment = new CamTipsDialogFragment();
            dialogFragment.isVideo = isVideo;
            dialogFragment.show(fm, StringDecoder.decode("", ""));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DialogCamTipsBinding.inflate(inflater, container, false);

        binding.tvVideoLimit.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        binding.tvPhotoLimit.setVisibility(isVideo ? View.GONE : View.VISIBLE);

        binding.btnOk.setOnClickListener(this::onCloseClick);
        return binding.getRoot();
    }

    private void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }
}
