package com.ai.photoart.fx.ui.camera;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.FaceBean;
import com.ai.photoart.fx.beans.FacialFeature;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.BitmapUtils;
import com.ai.photoart.fx.contract.PhotoActionActivity;
import com.ai.photoart.fx.databinding.ActivityFaceAnalysisBinding;
import com.ai.photoart.fx.model.GenerateMode;
import com.ai.photoart.fx.repository.FileUploadRepository;
import com.ai.photoart.fx.repository.PhotoTaskRepository;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.dialog.CheckFacialFeatureDialog;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoeditor.fx.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import api.model.FaceListResult;

import app.rx.SchedulerTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnalysisFaceActivity extends PhotoActionActivity implements FaceImageUCropView.Listener{

    private static final String PAGE_NAME = StringDecoder.decode("", "");
    public static final String EXTRA_IMAGE_PATH = StringDecoder.decode("", "");

    private ActivityFaceAnalysisBinding binding;
    private String imagePath;
    private Disposable progressDisposable;
    private ArrayList<FaceBean> faceBeans;
    private FaceBean selectedFace;
    private boolean isCropping = false;

    private boolean isAvatar;

    @Override
    @NonNull
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {
        super.initData(savedInstanceState, intent);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(EXTRA_IMAGE_PATH);
        } else if (intent != null) {
            imagePath = intent.getStringExtra(EXTRA_IMAGE_PATH);
        }
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaceAnalysisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        setupImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeProgress();
        disposeGenerate();
        disposeAnalysis();
        stopAnimations();
        ViewCompat.animate(binding.ivFaceBox).cancel();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_IMAGE_PATH, imagePath);
    }

    private void exitPage() {
        if (binding == null) {
            return;
        }
        binding.ivFace.setListener(null);
        stopAnimations();
        finish();
    }

    private void startFakeProgress() {
        binding.progressBar.setEnabled(false);
        progressDisposable = Observable.intervalRange(0, 180, 0, 36, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(tick -> updateFakeProgress(tick));
    }

    private void updateFakeProgress(Long tick) throws Exception {
        try {
            if (binding != null) {
                binding.progressBar.setProgress(Math.toIntExact(tick));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        String title = StyleTitles.getTitle(this, getActionId());
        if(TextUtils.isEmpty(title)) {
            title= getString(R.string.action_upload);
        }
        binding.tvTitle.setText(title);

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnContinue.setOnClickListener(this::onConfirmClick);

        binding.lyDetectTips.setVisibility(View.VISIBLE);
        binding.btnContinue.setVisibility(View.INVISIBLE);
    }

    private void setupImage() {
        Bitmap bitmap = BitmapUtils.decodeFileChecked(imagePath);
        if (bitmap == null) {
            finish();
            Toast.makeText(this,R.string.image_not_found, Toast.LENGTH_SHORT).show();
            return;
        }

        binding.lyLoading.setVisibility(View.INVISIBLE);
        startLottieAnimations();
        startFakeProgress();

        // Setup image view
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        showImagePreview(bitmap);
        binding.ivFace.setTranslationY(0f);
        binding.ivFace.reset();
        binding.ivFace.setImageData(imagePath);
        binding.ivFace.setBackgroundColor(Color.TRANSPARENT);
        binding.ivFace.setShowCropGrid(StringDecoder.decode("", "").equals(getActionType()));
        binding.ivFace.setListener(this);

        if (StringDecoder.decode("", "").equals(getActionType())) {
            binding.lottieContainer.setVisibility(View.INVISIBLE);
            stopAnimations();
            binding.lyDetectTips.setVisibility(View.INVISIBLE);
            binding.ivFace.postDelayed(() -> {
                setDefaultCropRect(width, height);
            }, 100);
        } else{
            new Handler().postDelayed(() -> {
                runFaceDetection(bitmap, width, height);
            }, 1000);
        }
    }

    private void showImagePreview(Bitmap bitmap) {
        binding.layoutDetect.post(() -> {
            adjustOverlayLayout(bitmap);
        });
    }

    private void adjustOverlayLayout(Bitmap bitmap) {
        if (binding == null){
            return;
        }

        if (isDestroyed() || isFinishing()) {
            return;
        }

        float wh = StringDecoder.decode("", "").equals(getActionType()) ? 0.75f :
                StringDecoder.decode("", "").equals(getActionType()) || StringDecoder.decode("", "").equals(getActionType()) ? 0.625f :
                StringDecoder.decode("", "").equals(getActionType()) ? 0.8f : 0.75f;
        int rootWidth = binding.ivFace.getMeasuredWidth();
        int rootHeight = binding.ivFace.getMeasuredHeight();
        int paddingH = binding.ivFace.getOverlayPaddingH();
        int paddingV = binding.ivFace.getOverlayPaddingV();

        ViewGroup.LayoutParams lyParams = binding.ivFace.getLayoutParams();
        int paddingVSum = paddingV * 2;
        float height = (rootHeight - paddingVSum) * wh;
        int paddingHSum = paddingH * 2;
        float width = rootWidth - paddingHSum;
        if (height > width) {
            lyParams.width = rootWidth;
            lyParams.height = (int) (width / wh + paddingVSum);
        } else {
            lyParams.width = (int) (height + paddingHSum);
            lyParams.height = rootHeight;
        }
        new StringBuilder().append(StringDecoder.decode("", "")).append(rootWidth).append(StringDecoder.decode("", "")).append(rootHeight).append(StringDecoder.decode("", "")).append(lyParams.width).append(StringDecoder.decode("", "")).append(lyParams.height);
        binding.ivFace.setLayoutParams(lyParams);
        binding.ivFace.setupCrop(bitmap, wh, 1f / 3f);

        int borderW = binding.ivFace.getOverlayFrameStrokeW() / 2;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.lyErrorTips.getLayoutParams();
        lp.setMargins(paddingH + borderW, paddingV + borderW, paddingH + borderW, paddingV + borderW);
        binding.lyErrorTips.setLayoutParams(lp);
    }

    private void startLottieAnimations() {
        binding.lottieFace.setAnimation(R.raw.lottie_detecting);
        binding.lottieFace.setRepeatMode(ValueAnimator.RESTART);
        binding.lottieFace.setRepeatCount(ValueAnimator.INFINITE);
        binding.lottieFace.playAnimation();

        binding.lottieScan.setAnimation(R.raw.lottie_scanning);
        binding.lottieScan.setRepeatMode(ValueAnimator.RESTART);
        binding.lottieScan.setRepeatCount(2);
        binding.lottieScan.playAnimation();
        binding.lottieContainer.setVisibility(View.VISIBLE);
    }

    private void runFaceDetection(Bitmap bitmap, int width, int height) {
        detectFaces(bitmap, FaceDetectorOptions.CONTOUR_MODE_NONE,
                faces -> onFacesDetected(width, height, faces),
                this::onDetectionFailed);
    }

    private void detectFaces(Bitmap bitmap,
                             @FaceDetectorOptions.ContourMode int contourMode,
                             OnSuccessListener<List<Face>> successListener,
                             OnFailureListener failureListener) {
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setContourMode(contourMode)
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .build();
        FaceDetector faceDetector = FaceDetection.getClient(options);
        Task<List<Face>> task = faceDetector.process(inputImage)
                .addOnSuccessListener(successListener)
                .addOnFailureListener(failureListener);
        task.addOnCompleteListener(task1 -> onDetectionComplete(task1));
    }

    private static void onDetectionComplete(Task task) {
    }

    private void onFacesDetected(int width, int height, List faces) {
        binding.lottieContainer.setVisibility(View.INVISIBLE);
        stopAnimations();
        if (faces == null || faces.isEmpty()){
            showErrorDialog(R.string.face_oops_tip_no_face);
            disposeProgress();
            resetProgress();
            AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        } else {
            if (StringDecoder.decode("", "").equals(getActionType()) && faces.size() < 3){
                showErrorDialog(R.string.face_oops_tip_not_group_photo);
                disposeProgress();
                resetProgress();
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            } else if (StringDecoder.decode("", "").equals(getActionType()) && faces.size() != 2){
                showErrorDialog(R.string.face_oops_tip_not_couple_photo);
                disposeProgress();
                resetProgress();
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            } else if (StringDecoder.decode("", "").equals(getActionType()) && faces.size() != 1){
                showErrorDialog(R.string.face_oops_tip_not_single_photo);
                disposeProgress();
                resetProgress();
                AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            } else if(StringDecoder.decode("", "").equals(getActionType()) || StringDecoder.decode("", "").equals(getActionType())) {
                onPhotoReady(imagePath);
            } else {
                List<FaceBean> facesResult = new ArrayList<>();
                int count = faces.size();
                for (int i = 0; i < count; i++) {
                    Face face = (Face) faces.get(i);
                    Rect faceRect = face.getBoundingBox();
                    if (faceRect.left >= 0 && faceRect.right <= width && faceRect.top >= 0 && faceRect.bottom <= height) {
                        FaceBean faceBean = new FaceBean();
                        faceBean.setFaceRect(face.getBoundingBox());
                        facesResult.add(faceBean);
                    }
                }

                if (facesResult.isEmpty()){
                    showErrorDialog(R.string.face_oops_tip_exceeded_face);
                    disposeProgress();
                    resetProgress();
                    AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                } else {
                    AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()));
                    if (StringDecoder.decode("", "").equals(getActionType())) {
                        onPhotoReady(imagePath);
                    } else {
                        faceBeans = new ArrayList<>(facesResult);
                        faceBeans.sort((o1, o2) -> compareFaceBoxSize(o1, o2));
                        selectedFace = faceBeans.get(0);
                        binding.ivFace.setCropRect(new RectF(selectedFace.getFaceRect()));
                    }
                }

            }
        }
    }

    private static int compareFaceBoxSize(FaceBean o1, FaceBean o2) {
        Rect rect1 = o1.getFaceRect();
        Rect rect2 = o2.getFaceRect();
        int s1 = rect1.width() * rect1.height();
        int s2 = rect2.width() * rect2.height();
        return s2 - s1;
    }

    private void onDetectionFailed(Exception e) {
        e.printStackTrace();
        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""), new Pair<>(StringDecoder.decode("", ""), getActionId()), new Pair<>(StringDecoder.decode("", ""), StringDecoder.decode("", "")), new Pair<>(StringDecoder.decode("", ""), e.getMessage()));
        analyzeImage();
    }

    private void analyzeImage() {
        disposeAnalysis();
        analysisDisposable = FileUploadRepository.getInstance().uploadSingle(imagePath, GenerateMode.FACE)
                .flatMap(AnalysisFaceActivity::fetchFaceAnalysis)
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(
                        result -> onAnalysisSuccess(result),
                        error -> onAnalysisError(error)
                );
    }

    private static ObservableSource<FaceListResult> fetchFaceAnalysis(String imageUrl) throws Exception {
        return PhotoTaskRepository.getInstance().queryTaskStatus(imageUrl);
    }

    private void onAnalysisSuccess(FaceListResult result) throws Exception {
        showFaceResults(result.getFaceList(), result.getWidth(), result.getHeight());
    }

    private void onAnalysisError(Throwable error) throws Exception {
        showNoFaceError();
    }

    private void showNoFaceError() {
        showErrorDialog(R.string.face_oops_tip_no_face);
        disposeProgress();
        resetProgress();
    }

    private void showFaceResults(List<FaceBean> faceList, int width, int height){
        binding.lottieContainer.setVisibility(View.INVISIBLE);
        stopAnimations();
        if (faceList == null || faceList.isEmpty()){
            showErrorDialog(R.string.face_oops_tip_no_face);
            disposeProgress();
            resetProgress();
        } else {
            List<FaceBean> facesV2 = new ArrayList<>();
            int count = faceList.size();
            for (int i = 0; i < count; i++) {
                FaceBean faceBean = faceList.get(i);
                Rect faceRect = faceBean.getFaceRect();
                if (faceRect.left >= 0 && faceRect.right <= width && faceRect.top >= 0 && faceRect.bottom <= height) {
                    facesV2.add(faceBean);
                }
            }

            if (facesV2.isEmpty()){
                showErrorDialog(R.string.face_oops_tip_exceeded_face);
                disposeProgress();
                resetProgress();
            } else {
                faceBeans = new ArrayList<>(facesV2);
                faceBeans.sort((o1, o2) -> compareFaceSize(o1, o2));
                selectedFace = faceBeans.get(0);
                binding.ivFace.setCropRect(new RectF(selectedFace.getFaceRect()));
            }
        }
    }

    private static int compareFaceSize(FaceBean o1, FaceBean o2) {
        Rect rect1 = o1.getFaceRect();
        Rect rect2 = o2.getFaceRect();
        int s1 = rect1.width() * rect1.height();
        int s2 = rect2.width() * rect2.height();
        return s2 - s1;
    }

    private void startProgressCountdown() {
        try {
            disposeProgress();
            int startProgress = binding.progressBar.getProgress();
            progressDisposable = Observable.intervalRange(startProgress, 200 - startProgress, 0, 2, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformers.computationToMain())
                    .doOnComplete(() -> showResultPanel())
                    .subscribe(tick -> updateProgress(tick));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateProgress(Long tick) throws Exception {
        try {
            if (binding != null) {
                binding.progressBar.setProgress(Math.toIntExact(tick));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showResultPanel() throws Exception {
        binding.lyDetectTips.setVisibility(View.INVISIBLE);
        binding.btnContinue.setVisibility(View.VISIBLE);
    }

    private void setDefaultCropRect(int width, int height) {
        float left = width / 3f;
        float top = height / 4f;
        float right = left * 2f;
        float bottom = top * 2f;
        RectF rectF = new RectF(left, top, right, bottom);
        binding.ivFace.setCropRect(rectF);
    }

    private void disposeProgress() {
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    private void stopAnimations() {
        binding.lottieScan.pauseAnimation();
        binding.lottieFace.pauseAnimation();
    }

    private void disposeAnalysis() {
        if (analysisDisposable != null && !analysisDisposable.isDisposed()) {
            analysisDisposable.dispose();
        }
    }

    private void onBackClick(View view) {
        exitPage();
    }

    private void onConfirmClick(View view) {
        AnalyticsLogger.logSimpleEvent(StringDecoder.decode("", ""));
        cropAndSaveImage();
    }

    private void cropAndSaveImage() {
        if (isCropping) {
            return;
        }
        isCropping = true;
        binding.lyLoading.setVisibility(View.VISIBLE);
        binding.ivFace.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                isCropping = false;
                onCropped(resultUri.getPath());
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                isCropping = false;
                binding.lyLoading.setVisibility(View.GONE);
                finish();
                Toast.makeText(AnalysisFaceActivity.this,R.string.image_not_found, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void onCropped(String imagePath) {
        if (!StringDecoder.decode("", "").equals(getActionType())) {
            onPhotoReady(imagePath);
        } else {
            requestGenerate(imagePath, isAvatar);
        }
    }

    @Override
    public void onImageLoadFailed() {
        finish();
        Toast.makeText(this,R.string.image_not_found, Toast.LENGTH_LONG).show();
    }

    Disposable analysisDisposable;
    Disposable generateDisposable;

    private void requestGenerate(String imagePath, boolean isAvatar) {
        disposeGenerate();
        long startTime = System.currentTimeMillis();
        generateDisposable = FileUploadRepository.getInstance().uploadSingle(imagePath, GenerateMode.FACE)
                .compose(SchedulerTransformers.computationToMain())
                .subscribe(imagePath_ -> onGenerateSuccess(startTime, imagePath, isAvatar, imagePath_),
                        throwable -> onGenerateError(startTime, imagePath, isAvatar, throwable));
    }

    private void onGenerateSuccess(long startTime, String imagePath, boolean isAvatar, String imagePath2) throws Exception {
        long duration = System.currentTimeMillis();
        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                new Pair<>(StringDecoder.decode("", ""),
                StringDecoder.decode("", "")),
                new Pair<>(StringDecoder.decode("", ""),
                 (Math.round((duration - startTime) / 1000.0f) + StringDecoder.decode("", ""))));
        checkFeatureThenSave(new FacialFeature(imagePath, StringDecoder.decode("", ""), StringDecoder.decode("", ""), isAvatar));
    }

    private void onGenerateError(long startTime, String imagePath, boolean isAvatar, Throwable throwable) throws Exception {
        long duration = System.currentTimeMillis();
        AnalyticsLogger.logEventWithPairs(StringDecoder.decode("", ""),
                new Pair<>(StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")),
                new Pair<>(StringDecoder.decode("", ""),
                        Math.round((duration - startTime) / 1000.0f) + StringDecoder.decode("", "")));
        showRetryDialog(imagePath, isAvatar);
    }

    private void disposeGenerate() {
        if (generateDisposable != null && !generateDisposable.isDisposed()) {
            generateDisposable.dispose();
        }
    }

    private void showRetryDialog(String imagePath, boolean isAvatar) {
        CommonDialogFragment.showCustomTextDialog(
                getSupportFragmentManager(),
                R.string.please_retry,
                R.string.image_generate_retry_dialog,
                R.string.retry,
                new CommonDialogFragment.CommonDialogCallback() {

                    @Override
                    public void onOk() {
                        requestGenerate(imagePath, isAvatar);
                    }

                    @Override
                    public void onCancel() {
                        if (binding != null) {
                            binding.lyLoading.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    private void checkFeatureThenSave(FacialFeature feature) {
        if (binding != null) {
            binding.lyLoading.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(feature.getGender())
                || TextUtils.isEmpty(feature.getSkinTone())) {
            CheckFacialFeatureDialog.showDialog(
                    getSupportFragmentManager(),
                    feature.getGender(),
                    feature.getSkinTone(),
                    (gender, skinTone) -> applyFacialFeature(feature, gender, skinTone)
            );
        } else {
            saveFeatureAndFinish(feature);
        }
    }

    private void applyFacialFeature(FacialFeature feature, String gender, String skinTone) {
        feature.setGender(gender);
        feature.setSkinTone(skinTone);
        saveFeatureAndFinish(feature);
    }

    private void saveFeatureAndFinish(FacialFeature feature) {
        AppPrefs.getInstance().addFacialFeature(this, feature);
        onPhotoReady(feature.getPhotoPath());
    }

    private void showErrorDialog(int tipsResId) {
        runOnUiThread(() -> hideLoading());
        CommonDialogFragment.showErrorDialog(getSupportFragmentManager(), tipsResId, new CommonDialogFragment.CommonDialogCallback() {
            @Override
            public void onOk() {
                exitPage();
            }
        });
    }

    private void hideLoading() {
        binding.lyLoading.setVisibility(View.GONE);
    }

    private void resetProgress() {
        if (binding != null) {
            binding.progressBar.setProgress(0);
        }
    }

    @Override
    public void onCropStart() {
        if (binding != null
                && faceBeans != null) {
            if (!isDestroyed() && !isFinishing()) {
                ViewCompat.animate(binding.ivFaceBox).cancel();
                binding.ivFaceBox.setAlpha(1.0f);
                binding.ivFaceBox.setVisibility(View.GONE);
                binding.lyErrorTips.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onImageLoaded() {
        startProgressCountdown();
        onCropEnd();
    }

    @Override
    public void onCropEnd() {
        if (binding != null
                && faceBeans != null) {
            if (!isDestroyed() && !isFinishing()) {
                binding.ivFace.getCropImageView().cancelAllAnimations();
                binding.ivFace.getCropImageView().setImageToWrapCropBounds(false);
                RectF cropRect = binding.ivFace.getOverlayView().getCropViewRect();
                Matrix matrix = binding.ivFace.getCropImageView().getImageMatrix();
                RectF imgCropRect = new RectF();
                Matrix reverseMatrix = new Matrix();
                matrix.invert(reverseMatrix);
                reverseMatrix.mapRect(imgCropRect, cropRect);
                FaceBean faceInBox = null;
                FaceBean faceIntersect = null;
                for (FaceBean item : faceBeans) {
                    Rect faceRect = item.getFaceRect();
                    if (faceRect.left > imgCropRect.right
                            || faceRect.right < imgCropRect.left
                            || faceRect.top > imgCropRect.bottom
                            || faceRect.bottom < imgCropRect.top) {
                        continue;
                    }
                    RectF intersectRect = new RectF();
                    intersectRect.left = Math.max(faceRect.left, imgCropRect.left);
                    intersectRect.top = Math.max(faceRect.top, imgCropRect.top);
                    intersectRect.right = Math.min(faceRect.right, imgCropRect.right);
                    intersectRect.bottom = Math.min(faceRect.bottom, imgCropRect.bottom);
                    // Prefer a face with more than a third of its area inside the crop area
                    float ratio = intersectRect.width()
                            * intersectRect.height()
                            / faceRect.width() / faceRect.height();
                    if (ratio > 1f / 3f) {
                        faceInBox = item;
                        faceIntersect = faceInBox;
                        break;
                    } else if(faceIntersect == null) {
                        faceIntersect = item;
                    }
                }

                if (faceInBox != null) {
                    faceIntersect = faceInBox;
                }
                if (faceIntersect == null) {
                    binding.tvErrorTips.setText(R.string.face_error_tip_no_face);
                    binding.lyErrorTips.setVisibility(View.VISIBLE);
                    binding.btnContinue.setEnabled(false);
                    return;
                }
                Rect faceRect = faceIntersect.getFaceRect();
                if (faceRect.left < imgCropRect.left - 1
                        || faceRect.right > imgCropRect.right + 1
                        || faceRect.top < imgCropRect.top - 1
                        || faceRect.bottom > imgCropRect.bottom + 1) {
                    selectedFace = faceIntersect;
                    drawFaceRect(faceRect, matrix, R.color.color_red);
                    binding.tvErrorTips.setText(R.string.face_error_tip_exceeded_face);
                    ViewCompat.animate(binding.ivFaceBox).cancel();
                    binding.ivFaceBox.setAlpha(1.0f);
                    binding.ivFaceBox.setVisibility(View.VISIBLE);
                    binding.lyErrorTips.setVisibility(View.VISIBLE);
                    binding.btnContinue.setEnabled(false);
                    return;
                }

                if(StringDecoder.decode("", "").equals(getActionType())) {
                    float sizeRatio = faceRect.width() * faceRect.height() / imgCropRect.width() / imgCropRect.height();
                    if (sizeRatio < RemoteConfigManager.getInstance().getRatio()) {
                        selectedFace = faceIntersect;
                        drawFaceRect(faceRect, matrix, R.color.color_red);
                        binding.tvErrorTips.setText(R.string.face_error_tip_small_face);
                        ViewCompat.animate(binding.ivFaceBox).cancel();
                        binding.ivFaceBox.setAlpha(1.0f);
                        binding.ivFaceBox.setVisibility(View.VISIBLE);
                        binding.lyErrorTips.setVisibility(View.VISIBLE);
                        binding.btnContinue.setEnabled(false);
                        return;
                    }

                    isAvatar = sizeRatio >= RemoteConfigManager.getInstance().getThreshold();
                }
                binding.btnContinue.setEnabled(true);
                ViewCompat.animate(binding.ivFaceBox).cancel();
                binding.ivFaceBox.setAlpha(1.0f);
                if (selectedFace != faceIntersect) {
                    selectedFace = faceIntersect;
                    drawFaceRect(faceRect, matrix, R.color.color_yellow);
                    binding.ivFaceBox.setVisibility(View.VISIBLE);
                    ViewCompat.animate(binding.ivFaceBox).alpha(0.0f).setDuration(1000).start();
                } else {
                    binding.ivFaceBox.setVisibility(View.GONE);
                    binding.lyErrorTips.setVisibility(View.GONE);
                }
            }
        }
    }

    private void drawFaceRect(Rect faceRect, Matrix matrix, @ColorRes int colorRes) {
        try {
            Bitmap face = Bitmap.createBitmap(binding.ivFace.getWidth(), binding.ivFace.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            paint.setColor(getColor(colorRes));
            Canvas canvas = new Canvas(face);
            canvas.setMatrix(matrix);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(25);
            canvas.drawRect(faceRect, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(AppUtils.dpToPx(this, 2) / binding.ivFace.getCropImageView().getCurrentScale());
            paint.setAlpha(255);
            canvas.drawRect(faceRect, paint);
            binding.ivFaceBox.setImageBitmap(face);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
