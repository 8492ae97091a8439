package com.ai.photoart.fx.ui.photo.editor.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.ImageMimeType;
import com.ai.photoart.fx.beans.RemoveObjectConfig;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.common.utils.MediaSaver;
import com.ai.photoart.fx.databinding.FragmentEditorConfigRemoveObjectBinding;
import com.ai.photoart.fx.smudge.MosaicGLSurfaceView;
import com.ai.photoart.fx.smudge.OperateDelegate;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoart.fx.ui.tools.viewmodel.ToolConfigViewModel;
import com.ai.photoart.fx.common.utils.FileUtils;
import com.ai.photoeditor.fx.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class EditorConfigRemoveObjectFragment extends BaseFragment implements OperateDelegate {

    private static final String ENCODED_TEXT =
            StringDecoder.decode("", "");
    private static final int defaultProgress = 75;

    private FragmentEditorConfigRemoveObjectBinding binding;

    private ToolConfigViewModel viewModel;
    private PhotoResultEditorActivity.EditorResultCallback callback;

    private MosaicGLSurfaceView mosaicView;
    private Disposable disposable;

    private void onRedoClick(View v) {
        if (mosaicView != null) {
            mosaicView.redo();
        }
    }

    private void onResetClick(View v) {
        if (mosaicView != null) {
            mosaicView.reset();
        }
    }

    private void onCloseClick(View v) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .hide(this)
                .commitAllowingStateLoss();
    }

    private void onModeClick(View v) {
        if (mosaicView != null) {
            mosaicView.setEffectMode(2);
            onPenReset();
        }
    }

    private static File saveBitmapToFile(Bitmap bmp) throws Exception {
        return MediaSaver.saveBitmap(bmp, ImageMimeType.JPEG);
    }

    private void onMaskSaved(File maskFile) throws Exception {
        hideProgress();
        if (FileUtils.isValidFile(maskFile)) {
            if (callback != null) {
                RemoveObjectConfig removeObjectConfig = new RemoveObjectConfig();
                removeObjectConfig.setMaskPath(maskFile.getPath());
                callback.onEditorResult(removeObjectConfig);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .hide(this)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void onMaskError(Throwable e) throws Exception {
        hideProgress();
    }

    public static EditorConfigRemoveObjectFragment newInstance(PhotoResultEditorActivity.EditorResultCallback callback) {
        EditorConfigRemoveObjectFragment fragment = new EditorConfigRemoveObjectFragment();
        fragment.callback = callback;
        return fragment;
    }


    private void initViewModel() {
        viewModel = new ViewModelProvider(getActivity()).get(ToolConfigViewModel.class);
    }

    private void setupContent() {
        Bitmap result = BitmapUtils.decodeFileChecked(viewModel.getSourcePath());
        if (result == null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .hide(this)
                    .commitAllowingStateLoss();
            return;
        }

        mosaicView = new MosaicGLSurfaceView(getContext());
        mosaicView.setPenColor(getResources().getColor(R.color.color_dauber));
        mosaicView.setOperateDelegate(this);
        mosaicView.setSourceImage(result, true, this::onMosaicReady);

        binding.sbRubber.setVisibility(View.VISIBLE);
        binding.sbRubber.setProgress(defaultProgress);
        int brushSize = binding.rubberCircleView.getRadius(defaultProgress);
        mosaicView.setMinPenSize(1);
        mosaicView.setBrushSize(2 * brushSize);
        binding.sbRubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int brushSize = binding.rubberCircleView.getRadius(progress);
                mosaicView.setBrushSize(2 * brushSize);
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

        binding.btnRemoveBack.setEnabled(false);
        binding.btnRemoveBack.setOnClickListener(this::onUndoClick);
        binding.btnRemoveResume.setEnabled(false);
        binding.btnRemoveResume.setOnClickListener(this::onRedoClick);
        binding.btnClearAll.setOnClickListener(this::onResetClick);
    }


    private void setupListeners() {
        binding.btnBack.setOnClickListener(this::onCloseClick);
        binding.btnContinue.setEnabled(false);
        binding.btnContinue.setOnClickListener(this::onModeClick);

        setupContent();
    }


    private void onUndoClick(View v) {
        if (mosaicView != null) {
            mosaicView.undo();
        }
    }

    private void onMosaicReady() {
        if (binding == null) {
            return;
        }
        mosaicView.setBrushType3();
        mosaicView.setBrushImagePath(StringDecoder.decode("", ""));
        binding.doodleContainer.addView(mosaicView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEditorConfigRemoveObjectBinding.inflate(inflater, container, false);

        initViewModel();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mosaicView != null) {
            mosaicView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mosaicView != null) {
            mosaicView.onResume();
        }
    }


    @Override
    public void updateNavigation(boolean hasPre, boolean hasNext) {
        binding.btnContinue.setEnabled(hasPre);
        binding.btnRemoveBack.setEnabled(hasPre);
        binding.btnRemoveResume.setEnabled(hasNext);
    }

    @Override
    public void saveMask(Bitmap bmp) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.fromCallable(() -> saveBitmapToFile(bmp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMaskSaved, this::onMaskError);
    }

    public void onPenReset() {

    }


    public void hideProgress() {

    }
}
