package com.ai.photoart.fx.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogPhotoToVideoTipsBinding;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;

public class PhotoToVideoTipsDialogFragment extends BaseBottomSheetDialogFragment {
    private DialogPhotoToVideoTipsBinding binding;

    private void onGotItClick(View view) {
        dismissAllowingStateLoss();
    }

    public static void showDialog(@NonNull FragmentManager fragmentManager) {
        try {
            PhotoToVideoTipsDialogFragment dialogFragment = new PhotoToVideoTipsDialogFragment();
            dialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPhotoToVideoTipsBinding.inflate(inflater, container, false);
        binding.btnOk.setOnClickListener(this::onGotItClick);
        return binding.getRoot();
    }
}
