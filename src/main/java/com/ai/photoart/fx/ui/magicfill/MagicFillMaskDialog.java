package com.ai.photoart.fx.ui.magicfill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.beans.ImageBaseInfo;
import com.ai.photoart.fx.beans.ImageMimeType;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.databinding.DialogMagicFillMaskBinding;
import com.ai.photoart.fx.ui.common.BaseBottomSheetDialogFragment;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoeditor.fx.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class MagicFillMaskDialog extends BaseBottomSheetDialogFragment {

    private static final int DEFAULT_STROKE_PROGRESS = 50;

    private DialogMagicFillMaskBinding binding;
    private String imagePath;
    private String tranMaskPath;
    private MaskResultListener callback;
    private Disposable saveDisposable;

    public static void showDialog(FragmentManager manager, String path, String tranMaskPath,
                                  MaskResultListener listener) {
        try {
            MagicFillMaskDialog dialog = new MagicFillMaskDialog();
            dialog.imagePath = path;
            dialog.tranMaskPath = tranMaskPath;
            dialog.callback = listener;
            dialog.show(manager, "");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogMagicFillMaskBinding.inflate(inflater, container, false);
        setTopOffset(getResources().getDimensionPixelOffset(R.dimen.title_height_dp50) / 2);
        setCancelable(false);
        initViews();
        scheduleImageSize();
        // transparent mask
        if (!TextUtils.isEmpty(tranMaskPath)) {
            binding.doodleView.addBitmapStroke(BitmapUtils.decodeFileChecked(tranMaskPath));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelSave();
    }

    private void initViews() {
        binding.btnBack.setOnClickListener(this::onCancelClick);
        binding.btnContinue.setOnClickListener(this::onSaveClick);

        binding.doodleView.setRealColor(Color.BLACK);
        binding.doodleView.setTintColor(getResources().getColor(R.color.color_dauber));
        binding.doodleView.setEnableTouch(true);
        binding.doodleView.setListener(this::refreshButtons);
        // stroke width
        binding.sbRubber.setVisibility(View.VISIBLE);
        binding.sbRubber.setProgress(DEFAULT_STROKE_PROGRESS);
        int maxPixel = AppUtils.dpToPx(getContext(), 35);
        int minPixel = AppUtils.dpToPx(getContext(), 5);
        binding.rubberCircleView.setRadiusRange(maxPixel, minPixel);
        int strokeWidth = binding.rubberCircleView.getRadius(DEFAULT_STROKE_PROGRESS);
        binding.doodleView.setBrushStrokeWidth(strokeWidth * 2);

        binding.sbRubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int strokeWidth = binding.rubberCircleView.getRadius(progress);
                binding.doodleView.setBrushStrokeWidth(strokeWidth * 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.rubberCircleLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.rubberCircleLayout.setVisibility(View.GONE);
            }
        });

        binding.btnPrevious.setEnabled(false);
        binding.btnPrevious.setOnClickListener(this::onUndoClick);
        binding.btnNext.setEnabled(false);
        binding.btnNext.setOnClickListener(this::onRedoClick);
        binding.btnReset.setEnabled(false);
        binding.btnReset.setOnClickListener(this::onClearClick);

        binding.btnDauber.setOnClickListener(this::onPenModeClick);
        binding.btnEraser.setOnClickListener(this::onEraseClick);
        applyBrushType(0);
    }

    private void applyBrushType(int type) {
        binding.doodleView.setBrushType(type);
        updateBrushButtons(type);
    }

    private void updateBrushButtons(int type) {
        binding.btnDauber.setSelected(type == 0);
        binding.btnEraser.setSelected(type == -1);
    }

    private void scheduleImageSize() {
        binding.lyContainer.post(this::updateImageSize);
    }

    private void updateImageSize() {
        if (isDetached() || isRemoving() || !isAdded()) {
            return;
        }

        ImageBaseInfo baseInfo = BitmapUtils.getImageInfoFromPath(imagePath);
        float srcRatio = 0.8f;
        if (baseInfo.getWidth() > 0 && baseInfo.getHeight() > 0) {
            srcRatio = baseInfo.getWidth() * 1.0f / baseInfo.getHeight();
        }

        float containerWidth = binding.lyContainer.getWidth();
        float containerHeight = binding.lyContainer.getHeight();
        float containerRatio = containerWidth / containerHeight;
        if (containerRatio > srcRatio) {
            containerWidth = containerHeight * srcRatio;
        } else {
            containerHeight = containerWidth / srcRatio;
        }

        ViewGroup.LayoutParams params = binding.doodleContainer.getLayoutParams();
        params.width = (int) containerWidth;
        params.height = (int) containerHeight;
        binding.doodleContainer.setLayoutParams(params);

        Glide.with(this)
                .load(imagePath)
                .priority(Priority.IMMEDIATE)
                .override(params.width, params.height)
                .into(binding.ivImage);
    }

    private void onPenModeClick(View v) {
        applyBrushType(0);
    }

    private void onEraseClick(View v) {
        applyBrushType(-1);
    }

    private void onClearClick(View v) {
        binding.doodleView.reset();
    }

    private void onRedoClick(View v) {
        binding.doodleView.undo();
    }

    private void onUndoClick(View v) {
        binding.doodleView.redo();
    }

    private void refreshButtons() {
        boolean hasStrokes = binding.doodleView.hasStrokes();
        boolean hasUndo = binding.doodleView.hasUndo();
        binding.btnPrevious.setEnabled(hasStrokes);
        binding.btnNext.setEnabled(hasUndo);
        binding.btnReset.setEnabled(hasStrokes);
    }

    private void onSaveClick(View v) {
        if (!binding.doodleView.hasStrokes()) {
            CommonDialogFragment.showOkDialog(getChildFragmentManager(), R.string.got_it, null);
            return;
        }

        Bitmap combine = binding.doodleView.getBitmap();
        cancelSave();
        saveDisposable = Observable.fromCallable(() -> buildMaskPair(combine))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveResult, MagicFillMaskDialog::ignoreError);
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private Pair<File, File> buildMaskPair(Bitmap maskBitmap) throws Exception {
        File maskFile = MediaSaver.saveBitmap(maskBitmap, ImageMimeType.PNG);

        ImageBaseInfo baseInfo = BitmapUtils.getImageInfoFromPath(imagePath);
        Bitmap whiteBitmap = Bitmap.createBitmap(baseInfo.getWidth(), baseInfo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(whiteBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(maskBitmap, null, new RectF(0, 0, whiteBitmap.getWidth(), whiteBitmap.getHeight()), null);
        File fillFile = MediaSaver.saveBitmap(whiteBitmap, ImageMimeType.PNG);
        return new Pair<>(fillFile, maskFile);
    }

    private void onSaveResult(Pair<File, File> result) throws Exception {
        if (result.first.exists() && null != callback) {
            callback.onMaskReady(result.first.getPath(), result.second.getPath());
        }
        dismissAllowingStateLoss();
    }

    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
    }

    private void cancelSave() {
        if (null != saveDisposable && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }

    public interface MaskResultListener {
        void onMaskReady(String fillMaskPath, String drawMaskPath);
    }
}
