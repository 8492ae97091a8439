package com.ai.photoart.fx.ui.photo.editor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.adjust.ToneCurveView;
import com.ai.photoart.fx.beans.PhotoEditorAdjustItem;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.ai.photoart.fx.databinding.ScrollPageViewAdjustBinding;
import com.ai.photoart.fx.ui.camera.OnSingleClickListener;
import com.ai.photoart.fx.ui.photo.PhotoResultEditorActivity;
import com.ai.photoart.fx.ui.photo.editor.adapter.AdjustAdapter;
import com.ai.photoart.fx.widget.CenterSeekBar;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.filter.FilterInfo;
import com.vellaria.ad.util.AdLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.AdjustFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.SharpenFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.ToneCurveFilter;

import listener.ActionListener;

public class AdjustPageScrollView extends LinearLayout implements CenterSeekBar.OnProgressChangeListener, ToneCurveView.CurveUpdateListener {
    private AdjustPageDelegate delegate;
    private final String tag;
    private final int[] labelResIds;
    private final int[] iconResIds;
    private final int[] defaultProgress;
    private com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView.ImageFilterPresenter presenter;
    private ScrollPageViewAdjustBinding binding;
    AdjustAdapter adapter;
    List<PhotoEditorAdjustItem> items;
    private final int initialIndex;
    private int selectedIndex;
    private float normalLevel;
    private float glitchLevel;
    private float lastFilterLevel;
    private float lastGlitchLevel;
    private int lastFilterIndex;
    private int lastGlitchIndex;
    private HashMap<Integer, Integer> initialAdjustData;
    protected WeakReference<PhotoResultEditorActivity> activityRef;
    private int savedFilterIndex;
    private int savedGlitchIndex;
    private ArrayList<PointF> savedRgbPoints;
    private ArrayList<PointF> savedRedPoints;
    private ArrayList<PointF> savedGreenPoints;
    private ArrayList<PointF> savedBluePoints;
    private int savedSelectedRgb;


    public AdjustPageScrollView(@NonNull Context context) {
        super(context);
        tag = StringDecoder.decode("", "");
        labelResIds = new int[]{
                R.string.lsq_filter_set_curve,
                R.string.lsq_filter_set_brightness,
                R.string.lsq_filter_set_contrast,
                R.string.lsq_filter_set_warm,
                R.string.lsq_filter_set_saturation,
                R.string.lsq_filter_set_fade,
                R.string.lsq_filter_set_highlights,
                R.string.lsq_filter_set_shadows,
                R.string.lsq_filter_set_hue,
                R.string.lsq_filter_set_vignette,
                R.string.lsq_filter_set_sharpness,
                R.string.lsq_filter_set_grain
        };
        iconResIds = new int[]{
                2131165592,
                2131165590,
                2131165591,
                2131165604,
                2131165600,
                2131165596,
                2131165598,
                2131165601,
                2131165599,
                2131165603,
                2131165602,
                2131165597
        };
        defaultProgress = new int[]{0, 50, 50, 50, 50, 0, 50, 50, 50, 0, 0, 0};
        adapter = new AdjustAdapter();
        items = new ArrayList<>();
        initialIndex = 1;
        selectedIndex = initialIndex;
        normalLevel = 1.0f;
        glitchLevel = 0.15f;
        lastFilterLevel = 1f;
        lastGlitchLevel = 0.15f;
        lastFilterIndex = 0;
        lastGlitchIndex = 0;
        savedFilterIndex = 0;
        savedGlitchIndex = 0;
        loadPresenterState();
        initViews();
    }

    public AdjustPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tag = StringDecoder.decode("", "");
        labelResIds = new int[]{
                R.string.lsq_filter_set_curve,
                R.string.lsq_filter_set_brightness,
                R.string.lsq_filter_set_contrast,
                R.string.lsq_filter_set_warm,
                R.string.lsq_filter_set_saturation,
                R.string.lsq_filter_set_fade,
                R.string.lsq_filter_set_highlights,
                R.string.lsq_filter_set_shadows,
                R.string.lsq_filter_set_hue,
                R.string.lsq_filter_set_vignette,
                R.string.lsq_filter_set_sharpness,
                R.string.lsq_filter_set_grain
        };
        iconResIds = new int[]{
                2131165592,
                2131165590,
                2131165591,
                2131165604,
                2131165600,
                2131165596,
                2131165598,
                2131165601,
                2131165599,
                2131165603,
                2131165602,
                2131165597
        };
        defaultProgress = new int[]{0, 50, 50, 50, 50, 0, 50, 50, 50, 0, 0, 0};
        adapter = new AdjustAdapter();
        items = new ArrayList<>();
        initialIndex = 1;
        selectedIndex = initialIndex;
        normalLevel = 1.0f;
        glitchLevel = 0.15f;
        lastFilterLevel = 1f;
        lastGlitchLevel = 0.15f;
        lastFilterIndex = 0;
        lastGlitchIndex = 0;
        savedFilterIndex = 0;
        savedGlitchIndex = 0;
        loadPresenterState();
        initViews();
    }

    public AdjustPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tag = StringDecoder.decode("", "");
        labelResIds = new int[]{
                R.string.lsq_filter_set_curve,
                R.string.lsq_filter_set_brightness,
                R.string.lsq_filter_set_contrast,
                R.string.lsq_filter_set_warm,
                R.string.lsq_filter_set_saturation,
                R.string.lsq_filter_set_fade,
                R.string.lsq_filter_set_highlights,
                R.string.lsq_filter_set_shadows,
                R.string.lsq_filter_set_hue,
                R.string.lsq_filter_set_vignette,
                R.string.lsq_filter_set_sharpness,
                R.string.lsq_filter_set_grain
        };
        iconResIds = new int[]{
                2131165592,
                2131165590,
                2131165591,
                2131165604,
                2131165600,
                2131165596,
                2131165598,
                2131165601,
                2131165599,
                2131165603,
                2131165602,
                2131165597
        };
        defaultProgress = new int[]{0, 50, 50, 50, 50, 0, 50, 50, 50, 0, 0, 0};
        adapter = new AdjustAdapter();
        items = new ArrayList<>();
        initialIndex = 1;
        selectedIndex = initialIndex;
        normalLevel = 1.0f;
        glitchLevel = 0.15f;
        lastFilterLevel = 1f;
        lastGlitchLevel = 0.15f;
        lastFilterIndex = 0;
        lastGlitchIndex = 0;
        savedFilterIndex = 0;
        savedGlitchIndex = 0;
        loadPresenterState();
        initViews();
    }



    public static class ImageFilterPresenter implements Parcelable {

        private Bitmap mOriginImage;
        private Bitmap mProcessImage;
        private ImageView mOriImageView;
        private ImageView mProcessImageView;

        private int lastSelectedFilter = 0;
        private int lastSelectedGlitch = 0;
        private int selectedRGB = 0;
        private AdjustFilter adjustFilter = new AdjustFilter();
        private SharpenFilter sharpFilter = new SharpenFilter();
        private ToneCurveFilter curveFilter = new ToneCurveFilter();
        private float normalFilterLevel = 1.0f;
        private float glitchFilterLevel = 0.15f;
        private float lastFilterLevel = 1f;
        private float lastGlitchLevel = 0.15f;
        private ArrayList<PointF> rbgComponentPoints;

        private ArrayList<PointF> redPoints;
        private ArrayList<PointF> greenPoints;
        private ArrayList<PointF> bluePoints;

        private HashMap<Integer, Integer> adjustData;
        private FilterInfo normalFilterInfo;
        private FilterInfo glitchFilterInfo;

        private WeakReference<PhotoResultEditorActivity> mActivityRef;

        public ImageFilterPresenter(PhotoResultEditorActivity activity) {
            this.mActivityRef = new WeakReference<>(activity);
            init();
        }

        private void doFilter() {
            GPUImageFilterGroup tempFilter = getGroupFilter();
            AdLog.log(StringDecoder.decode("", ""));
            if (null == mActivityRef.get().getFilterView()) {
                return;
            }
            mActivityRef.get().getFilterView().setFilter(tempFilter);
        }

        private void init() {
            adjustData = new HashMap<>();
            int[] resetProgressInit = {0, 50, 50, 50, 50, 0, 50, 50, 50, 0, 0, 0};
            for (int i = 0; i < 12; i++) {
                adjustData.put(i, resetProgressInit[i]);
            }
            resetCurvePoints();
        }

        public static ImageFilterPresenter saveFilterState(com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView.ImageFilterPresenter original) {
            ImageFilterPresenter savedState = new ImageFilterPresenter(original.mActivityRef.get());

            savedState.rbgComponentPoints = new ArrayList<>(original.rbgComponentPoints);
            savedState.redPoints = new ArrayList<>(original.redPoints);
            savedState.greenPoints = new ArrayList<>(original.greenPoints);
            savedState.bluePoints = new ArrayList<>(original.bluePoints);

            savedState.adjustData = new HashMap<>(original.adjustData);

            savedState.normalFilterInfo = original.normalFilterInfo;
            savedState.glitchFilterInfo = original.glitchFilterInfo;

            savedState.lastSelectedFilter = original.lastSelectedFilter;
            savedState.lastSelectedGlitch = original.lastSelectedGlitch;

            savedState.selectedRGB = original.selectedRGB;

            savedState.normalFilterLevel = original.normalFilterLevel;
            savedState.glitchFilterLevel = original.glitchFilterLevel;
            savedState.lastFilterLevel = original.lastFilterLevel;
            savedState.lastGlitchLevel = original.lastGlitchLevel;
            return savedState;
        }

        public void copyFilterDataFrom(com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView.ImageFilterPresenter source) {
            this.rbgComponentPoints = new ArrayList<>(source.rbgComponentPoints);
            this.redPoints = new ArrayList<>(source.redPoints);
            this.greenPoints = new ArrayList<>(source.greenPoints);
            this.bluePoints = new ArrayList<>(source.bluePoints);

            this.adjustData = new HashMap<>(source.adjustData);

            this.normalFilterInfo = source.normalFilterInfo;
            this.glitchFilterInfo = source.glitchFilterInfo;

            this.lastSelectedFilter = source.lastSelectedFilter;
            this.lastSelectedGlitch = source.lastSelectedGlitch;

            this.selectedRGB = source.selectedRGB;

            this.normalFilterLevel = source.normalFilterLevel;
            this.glitchFilterLevel = source.glitchFilterLevel;
            this.lastFilterLevel = source.lastFilterLevel;
            this.lastGlitchLevel = source.lastGlitchLevel;

            updateCurveFilter();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public GPUImageFilterGroup getGroupFilter() {
            ArrayList<GPUImageFilter> filterGroup = new ArrayList<>();

            if (adjustFilter != null) {
                filterGroup.add(adjustFilter);
            }

            if (normalFilterInfo != null) {
                IntensityFilter normalFilter = normalFilterInfo.getFilterProgram(1.0f);
                if (normalFilter != null) {
                    IntensityFilter tempNormalFilter = normalFilter;
                    tempNormalFilter.setIntensity(normalFilterLevel);
                    filterGroup.add(tempNormalFilter);
                }
            }

            if (glitchFilterInfo != null) {
                IntensityFilter glitchFilter = glitchFilterInfo.getGlitchProgram(glitchFilterLevel);
                if (glitchFilter != null) {
                    IntensityFilter tempGlitchFilter = glitchFilter;
                    tempGlitchFilter.setIntensity(glitchFilterLevel);
                    filterGroup.add(tempGlitchFilter);
                }
            }

            if (sharpFilter != null) {
                filterGroup.add(sharpFilter);
            }

            if (curveFilter != null) {
                filterGroup.add(curveFilter);
            }

            return new GPUImageFilterGroup(filterGroup);
        }

        public ImageView getOriImageView() {
            return mOriImageView;
        }

        public Bitmap getOriginImage() {
            return mOriginImage;
        }

        public Bitmap getProcessImage() {
            return mProcessImage;
        }

        public void resetCurvePoints() {
            selectedRGB = 0;
            rbgComponentPoints = new ArrayList<>();
            redPoints = new ArrayList<>();
            greenPoints = new ArrayList<>();
            bluePoints = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                rbgComponentPoints.add(new PointF(i * 1.0f, i * 1.0f));
                redPoints.add(new PointF(i * 1.0f, i * 1.0f));
                greenPoints.add(new PointF(i * 1.0f, i * 1.0f));
                bluePoints.add(new PointF(i * 1.0f, i * 1.0f));
            }
            updateCurveFilter();
        }

        public void resetFilter() {
            adjustData.clear();
            normalFilterInfo = null;
            lastSelectedFilter = 0;
            normalFilterLevel = 1.0f;
            adjustFilter = new AdjustFilter();
            curveFilter = new ToneCurveFilter();
            sharpFilter.setSharpness(0.0f);
            resetGlitchFilter();
            resetCurvePoints();
        }

        public void resetGlitchFilter() {
            glitchFilterLevel = 0.15f;
            lastSelectedGlitch = 0;
            glitchFilterInfo = null;
        }

        public void setOriImageView(ImageView mOriImageView) {
            this.mOriImageView = mOriImageView;
        }

        public void setOriginImage(Bitmap mOriginImage) {
            this.mOriginImage = mOriginImage;
        }

        public void setProcessImage(Bitmap mProcessImage) {
            this.mProcessImage = mProcessImage;
        }

        public void setProcessImageView(ImageView mProcessImageView) {
            this.mProcessImageView = mProcessImageView;
        }

        public void updateCurveFilter() {
            try {
                curveFilter.setToneCurves(
                        rbgComponentPoints.toArray(new PointF[0]),
                        redPoints.toArray(new PointF[0]),
                        greenPoints.toArray(new PointF[0]),
                        bluePoints.toArray(new PointF[0])
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void updateFilterWithBitmap(Bitmap src) {
            if (src == null) {
                return;
            }

            mOriginImage = src;
            AdLog.log(StringDecoder.decode("",
                    ""));
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.rbgComponentPoints);
            dest.writeTypedList(this.redPoints);
            dest.writeTypedList(this.greenPoints);
            dest.writeTypedList(this.bluePoints);
            dest.writeSerializable(this.adjustData);
            dest.writeParcelable(this.normalFilterInfo, flags);
            dest.writeParcelable(this.glitchFilterInfo, flags);
            dest.writeInt(this.lastSelectedFilter);
            dest.writeInt(this.lastSelectedGlitch);
            dest.writeInt(this.selectedRGB);
            dest.writeFloat(this.normalFilterLevel);
            dest.writeFloat(this.glitchFilterLevel);
        }

        protected ImageFilterPresenter(Parcel in) {
            this.rbgComponentPoints = in.createTypedArrayList(PointF.CREATOR);
            this.redPoints = in.createTypedArrayList(PointF.CREATOR);
            this.greenPoints = in.createTypedArrayList(PointF.CREATOR);
            this.bluePoints = in.createTypedArrayList(PointF.CREATOR);
            this.adjustData = (HashMap<Integer, Integer>) in.readSerializable();
            this.normalFilterInfo = in.readParcelable(FilterInfo.class.getClassLoader());
            this.glitchFilterInfo = in.readParcelable(FilterInfo.class.getClassLoader());
            this.lastSelectedFilter = in.readInt();
            this.lastSelectedGlitch = in.readInt();
            this.selectedRGB = in.readInt();
            this.normalFilterLevel = in.readFloat();
            this.glitchFilterLevel = in.readFloat();
        }

        public static final Creator<ImageFilterPresenter> CREATOR = new Creator<ImageFilterPresenter>() {
            @Override
            public ImageFilterPresenter createFromParcel(Parcel source) {
                return new ImageFilterPresenter(source);
            }

            @Override
            public ImageFilterPresenter[] newArray(int size) {
                return new ImageFilterPresenter[size];
            }
        };
    }



    private void loadPresenterState() {
        activityRef = new WeakReference<>((PhotoResultEditorActivity) getContext());
        presenter = new com.ai.photoart.fx.ui.photo.editor.view.AdjustPageScrollView.ImageFilterPresenter((PhotoResultEditorActivity) getContext());

        if (presenter.adjustData != null && !presenter.adjustData.isEmpty()) {
            // 保存初始数据
            initialAdjustData = new HashMap<>(presenter.adjustData);
            // 读取保存的调整值
            for (int i = 0; i < presenter.adjustData.size(); i++) {
                if (presenter.adjustData.containsKey(i)) {
                    int savedValue = presenter.adjustData.get(i);
                    applyAdjustValue(i, savedValue);
                }
            }
        } else {
            // 重置为默认值
            presenter.adjustData = new HashMap<>();
            initialAdjustData = new HashMap<>();
            for (int i = 0; i < defaultProgress.length; i++) {
                presenter.adjustData.put(i, defaultProgress[i]);
                initialAdjustData.put(i, defaultProgress[i]);
            }
        }

        savedRgbPoints = new ArrayList<>(presenter.rbgComponentPoints);
        savedRedPoints = new ArrayList<>(presenter.redPoints);
        savedGreenPoints = new ArrayList<>(presenter.greenPoints);
        savedBluePoints = new ArrayList<>(presenter.bluePoints);

        lastGlitchIndex = presenter.lastSelectedGlitch;
        lastFilterIndex = presenter.lastSelectedFilter;

        savedFilterIndex = presenter.lastSelectedFilter;
        savedGlitchIndex = presenter.lastSelectedGlitch;
        normalLevel = presenter.normalFilterLevel;
        glitchLevel = presenter.glitchFilterLevel;
        lastFilterLevel = presenter.lastFilterLevel;
        lastGlitchLevel = presenter.lastGlitchLevel;
        savedSelectedRgb = presenter.selectedRGB;
    }

    private void scrollToItem(int position) {
        int recyclerViewWidth = binding.toolsList.getWidth();
        int startPadding = AppUtils.dpToPx(getContext(), 0.0f);
        int itemWidth = AppUtils.dpToPx(getContext(), 78.0f);
        int targetX = startPadding + (itemWidth * position);
        int centerX = recyclerViewWidth / 2 - itemWidth / 2;
        int targetScroll = targetX - centerX;

        // 获取当前滚动位置
        int currentScroll = binding.toolsList.computeHorizontalScrollOffset();

        // 计算需要滑动的距离
        int dx = targetScroll - currentScroll;

        // 如果是RTL布局，需要反转滚动方向
        if (binding.toolsList.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int maxScroll = startPadding * 2 + itemWidth * adapter.getItemCount() - recyclerViewWidth;
            dx = maxScroll - targetScroll - currentScroll;
        }

        if (Math.abs(dx) < recyclerViewWidth) {
            binding.toolsList.smoothScrollBy(dx, 0);
        } else {
            // 如果距离太大，使用LinearLayoutManager的scrollToPositionWithOffset
            RecyclerView.LayoutManager layoutManager = binding.toolsList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, centerX - startPadding);
            } else {
                binding.toolsList.scrollToPosition(position);
            }
        }
    }

    private void showCurveControls() {
        binding.curveContainer.setVisibility(View.VISIBLE);
        binding.curveToolsContainer.setVisibility(View.VISIBLE);
        updateCurveKeyPoints(presenter.selectedRGB);
        setCurveRgbBtnSelectStatus(presenter.selectedRGB);
    }

    private void updateCurveKeyPoints(int selectedRGB) {
        ArrayList<PointF> pointFArrayList;
        if (selectedRGB == 0) {
            pointFArrayList = presenter.rbgComponentPoints;
        } else if (selectedRGB == 1) {
            pointFArrayList = presenter.redPoints;
        } else if (selectedRGB == 2) {
            pointFArrayList = presenter.greenPoints;
        } else {
            pointFArrayList = presenter.bluePoints;
        }
        binding.toneCurveView.setKeyPoints(pointFArrayList);
        binding.toneCurveView.updateScreenPoints();
    }

    private boolean getFilterChanged() {
        return presenter.lastSelectedFilter != lastFilterIndex ||
                presenter.lastSelectedGlitch != lastGlitchIndex ||
                Math.abs(presenter.normalFilterLevel - lastFilterLevel) > 0.05 ||
                Math.abs(presenter.glitchFilterLevel - lastGlitchLevel) > 0.05 ||
                hasAdjustDataChanged() ||
                hasCurvePointsChanged();
    }

    private boolean hasAdjustDataChanged() {
        if (presenter == null || presenter.adjustData == null) return false;
        try {
            for (int i = 0; i < presenter.adjustData.size(); i++) {
                Integer currentValue = presenter.adjustData.get(i);
                if (!currentValue.equals(initialAdjustData.get(i))) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void applyCurvePoints() {
        // 隐藏曲线控制UI
        hideCurveControls();

        // 恢复保存的曲线点
        presenter.rbgComponentPoints = new ArrayList<>(savedRgbPoints);
        presenter.redPoints = new ArrayList<>(savedRedPoints);
        presenter.greenPoints = new ArrayList<>(savedGreenPoints);
        presenter.bluePoints = new ArrayList<>(savedBluePoints);

        // 应用曲线滤镜
        presenter.updateCurveFilter();
        presenter.doFilter();
    }

    private boolean hasCurvePointsChanged() {
        // 检查数量是否相同
        if (presenter.rbgComponentPoints.size() != savedRgbPoints.size() ||
                presenter.redPoints.size() != savedRedPoints.size() ||
                presenter.greenPoints.size() != savedGreenPoints.size() ||
                presenter.bluePoints.size() != savedBluePoints.size()) {
            return true;
        }

        try {
            // 检查每个点的坐标是否相同
            for (int i = 0; i < savedRgbPoints.size(); i++) {
                PointF original = savedRgbPoints.get(i);
                PointF current = presenter.rbgComponentPoints.get(i);
                if (Math.abs(original.x - current.x) > 0.005f ||
                        Math.abs(original.y - current.y) > 0.005f) {
                    return true;
                }
            }

            for (int i = 0; i < savedRedPoints.size(); i++) {
                PointF original = savedRedPoints.get(i);
                PointF current = presenter.redPoints.get(i);
                if (Math.abs(original.x - current.x) > 0.005f ||
                        Math.abs(original.y - current.y) > 0.005f) {
                    return true;
                }
            }

            for (int i = 0; i < savedGreenPoints.size(); i++) {
                PointF original = savedGreenPoints.get(i);
                PointF current = presenter.greenPoints.get(i);
                if (Math.abs(original.x - current.x) > 0.005f ||
                        Math.abs(original.y - current.y) > 0.005f) {
                    return true;
                }
            }

            for (int i = 0; i < savedBluePoints.size(); i++) {
                PointF original = savedBluePoints.get(i);
                PointF current = presenter.bluePoints.get(i);
                if (Math.abs(original.x - current.x) > 0.005f ||
                        Math.abs(original.y - current.y) > 0.005f) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    // 记录调整值并应用到对应的滤镜参数
    private void applyAdjustValue(int index, int progress) {
        presenter.adjustData.put(index, progress);

        switch (index - 1) {
            case 0:
                presenter.adjustFilter.setBrightness((progress - 50) / 50f);
                break;
            case 1:
                presenter.adjustFilter.setContrast(1 + (progress - 50) * 0.3f / 50f);
                break;
            case 2:
                presenter.adjustFilter.setWarmth((progress - 50) / 50f);
                break;
            case 3:
                float normalizedProgress = (progress - 50) / 50f;
                if (normalizedProgress > 0) {
                    normalizedProgress *= 1.05f;
                }
                float value = (1f + normalizedProgress);
                presenter.adjustFilter.setSaturation(value);
                break;
            case 4:
                presenter.adjustFilter.setFade(progress / 100f);
                break;
            case 5:
                presenter.adjustFilter.setHighlights(1 + (progress - 50) * 0.75f / 50f);
                break;
            case 6:
                presenter.adjustFilter.setShadows(1 + (progress - 50) * 0.55f / 50f);
                break;
            case 7:
                presenter.adjustFilter.setHue((progress - 50f) / 5f);
                break;
            case 8:
                presenter.adjustFilter.setVignette(progress / 100f);
                break;
            case 9:
                presenter.sharpFilter.setSharpness(0.11f + progress / 100f * 0.6f);
                break;
            case 10:
                presenter.adjustFilter.setGrain(progress / 100f * 0.04f * 1.5f);
                break;
        }
    }

    private void hideCurveControls() {
        // 隐藏曲线相关的UI元素
        binding.curveContainer.setVisibility(View.INVISIBLE);
        binding.curveToolsContainer.setVisibility(View.GONE);
    }




    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        binding = ScrollPageViewAdjustBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.doneButton.setOnClickListener(this::onConfirmClick);
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        binding.compareButton.setOnTouchListener(this::onCurveTouch);

        // 初始化数据
        for (int i = 0; i < labelResIds.length; i++) {
            items.add(new PhotoEditorAdjustItem(i, labelResIds[i], iconResIds[i], defaultProgress[i]));
        }

        // 设置 Adapter
        adapter.setOnItemSelectListener(this::onAdjustItemSelected);
        adapter.setDataList(items);
        binding.toolsList.setAdapter(adapter);

        // 设置进度条
        binding.filterLevelSeekBar.setOnProgressChangeListener(this);
        binding.toneCurveView.setCurveUpdateListener(this);

        // 设置各种点击监听器
        binding.curveDisplayButton.setOnClickListener(curveClickListener);
        binding.curveDeleteButton.setOnClickListener(curveClickListener);
        binding.whiteImage.setOnClickListener(rgbClickListener);
        binding.redImage.setOnClickListener(rgbClickListener);
        binding.greenImage.setOnClickListener(rgbClickListener);
        binding.blueImage.setOnClickListener(rgbClickListener);

        // 隐藏曲线控制组件
        hideCurveControls();
        binding.filterLevelSeekBar.setVisibility(VISIBLE);

        //初始化默认选中的Item
        PhotoEditorAdjustItem defaultSelectedItem = items.get(selectedIndex);
        adapter.setSelectedItem(defaultSelectedItem);
        binding.filterLevelSeekBar.updateProgress(defaultSelectedItem.getChangeProgress());
    }

    private void setCurveRgbBtnSelectStatus(int selectedRGB) {
        binding.whiteImage.setSelected(selectedRGB == 0);
        binding.redImage.setSelected(selectedRGB == 1);
        binding.greenImage.setSelected(selectedRGB == 2);
        binding.blueImage.setSelected(selectedRGB == 3);
    }

    private View.OnClickListener rgbClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_red: {
                    presenter.selectedRGB = 1;
                    break;
                }
                case R.id.iv_green: {
                    presenter.selectedRGB = 2;
                    break;
                }
                case R.id.iv_blue: {
                    presenter.selectedRGB = 3;
                    break;
                }
                case R.id.iv_white: {
                    presenter.selectedRGB = 0;
                    break;
                }
            }
            setCurveRgbBtnSelectStatus(presenter.selectedRGB);
            binding.toneCurveView.setColorMode(presenter.selectedRGB);
            updateCurveKeyPoints(presenter.selectedRGB);
        }
    };

    private View.OnClickListener curveClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_curve_display: {
                    if (binding.curveContainer.getVisibility() == View.VISIBLE) {
                        binding.curveDisplayButton.setImageResource(2131165595);
                        binding.curveContainer.setVisibility(View.INVISIBLE);
                    } else {
                        binding.curveDisplayButton.setImageResource(2131165594);
                        binding.curveContainer.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                case R.id.btn_curve_delete: {
                    presenter.resetCurvePoints();
                    presenter.updateCurveFilter();
                    presenter.doFilter();
                    binding.toneCurveView.setColorMode(0);
                    binding.toneCurveView.setKeyPoints(presenter.rbgComponentPoints);
                    binding.toneCurveView.updateScreenPoints();
                    setCurveRgbBtnSelectStatus(0);
                    break;
                }
            }
        }
    };

    private void onConfirmClick(View view) {
        confirmChanges();
    }

    private void onCancelClick(View view) {
        if (delegate != null) {
            delegate.onClose(StringDecoder.decode("", ""));
        }
        resetToDefaults();
    }

    private boolean onCurveTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下，显示原图
                if (activityRef != null && activityRef.get().getFilterView() != null) {
                    activityRef.get().getFilterView().setFilter(new IntensityFilter());
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 手指松开或取消，恢复滤镜
                if (activityRef != null && activityRef.get().getFilterView() != null) {
                    activityRef.get().getFilterView().setFilter(presenter.getGroupFilter());
                }
                break;
        }
        return true;
    }

    private void onAdjustItemSelected(PhotoEditorAdjustItem item) {
        if (item == null) return;

        selectedIndex = item.getIndex();
        adapter.setSelectedItem(item);

        // 滚动到选中的位置
        scrollToItem(adapter.getItemPosition(item));


        // 更新显示状态
        if (selectedIndex == 0) {
            showCurveControls();
            binding.filterLevelSeekBar.setVisibility(GONE);
        } else {
            hideCurveControls();
            binding.filterLevelSeekBar.setVisibility(VISIBLE);
            binding.filterLevelSeekBar.setCenterMode(item.getStartProgress() > 0);
            binding.filterLevelSeekBar.updateProgress(item.getChangeProgress());
        }
    }

    private void onFilteredBitmapReady(Bitmap filteredBitmap) {
        if (activityRef != null && activityRef.get() != null) {
            if (delegate != null) {
                delegate.onFilterApplied(filteredBitmap);
            }

            // 重置状态
            resetToDefaults();
        }
    }

    private void renderFilteredBitmap() {
        GPUImage mGpuImage = new GPUImage(activityRef.get());
        GPUImageFilterGroup tempFilter = presenter.getGroupFilter();
        if (tempFilter != null) {
            mGpuImage.setFilter(tempFilter);
            Bitmap tem = mGpuImage.getBitmapWithFilterApplied(presenter.getOriginImage());

            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().runOnUiThread(() -> {
                    onFilteredBitmapReady(tem);
                });
            }
        }
    }

    private void confirmChanges() {
        if (getFilterChanged()) {
            presenter.lastSelectedGlitch = lastGlitchIndex;
            presenter.lastSelectedFilter = lastFilterIndex;
            presenter.lastFilterLevel = normalLevel;
            presenter.lastGlitchLevel = glitchLevel;

            // 在后台线程处理滤镜
            ThreadUtils.runOnIoThread(this::renderFilteredBitmap);
        } else {
            if (delegate != null) {
                delegate.onDone(StringDecoder.decode("", ""));
            }
            resetToDefaults();
        }
    }

    public void resetToDefaults() {
        // 重置数据为原始状态
        presenter = new ImageFilterPresenter((PhotoResultEditorActivity) getContext());

        if (presenter.adjustData != null && !presenter.adjustData.isEmpty()) {
            // 保存初始数据
            initialAdjustData = new HashMap<>(presenter.adjustData);
            // 读取保存的调整值
            for (int i = 0; i < presenter.adjustData.size(); i++) {
                if (presenter.adjustData.containsKey(i)) {
                    int savedValue = presenter.adjustData.get(i);
                    applyAdjustValue(i, savedValue);
                }
            }
        } else {
            // 重置为默认值
            presenter.adjustData = new HashMap<>();
            initialAdjustData = new HashMap<>();
            for (int i = 0; i < defaultProgress.length; i++) {
                presenter.adjustData.put(i, defaultProgress[i]);
                initialAdjustData.put(i, defaultProgress[i]);
            }
        }

        // 重置 UI
        for (PhotoEditorAdjustItem item : items) {
            item.isClicked = false;
            item.setChangeProgress(0);
        }
        selectedIndex = initialIndex;

        // 隐藏曲线控制UI
        hideCurveControls();
        // 显示seekBar
        binding.filterLevelSeekBar.setVisibility(VISIBLE);

        //默认选中初始Item
        PhotoEditorAdjustItem defaultSelectedItem = items.get(selectedIndex);
        adapter.setSelectedItem(defaultSelectedItem);
        scrollToItem(selectedIndex);
        binding.filterLevelSeekBar.updateProgress(defaultSelectedItem.getChangeProgress());
    }

    public void setOriginImage(Bitmap originImage) {
        presenter.setOriginImage(originImage);
    }

    public void setDelegate(AdjustPageDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onProgressChanged(int progress, boolean isTouch) {
        PhotoEditorAdjustItem selectedItem = adapter.getSelectedItem();
        if (selectedItem.getStartProgress() > 0) {
            applyAdjustValue(selectedIndex, progress / 2 + selectedItem.getStartProgress());
        } else {
            applyAdjustValue(selectedIndex, progress);
        }
        presenter.doFilter();

        if (isTouch) {
            selectedItem.setChangeProgress(progress);
            adapter.setSelectedItem(selectedItem);
        }
    }

    @Override
    public void onProgressStop(int progress) {

    }

    @Override
    public void onCurveChanged(ArrayList<PointF> curvePoints) {
        if (presenter.selectedRGB == 0) {
            presenter.rbgComponentPoints = curvePoints;
        } else if (presenter.selectedRGB == 1) {
            presenter.redPoints = curvePoints;
        } else if (presenter.selectedRGB == 2) {
            presenter.greenPoints = curvePoints;
        } else if (presenter.selectedRGB == 3) {
            presenter.bluePoints = curvePoints;
        }
        presenter.updateCurveFilter();
        presenter.doFilter();
    }




    public interface AdjustPageDelegate extends ActionListener {
        void onFilterApplied(Bitmap resultBitmap);
    }
}
