package com.ai.photoart.fx.ui.photo.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ScrollPageViewCropBinding;
import com.ai.photoart.fx.ui.photo.editor.adapter.CropAdapter;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.model.CropItem;

import java.util.ArrayList;

import listener.ActionListener;

public class CropPageScrollView extends LinearLayout {

    private static final int DEFAULT_PROGRESS = 50;

    private static final int MIN_PROGRESS = 0;

    private final String tag;

    private ScrollPageViewCropBinding binding;

    private CropPageDelegate delegate;

    private ArrayList<CropItem> cropItems;

    private CropAdapter adapter;

    public CropPageScrollView(@NonNull Context context) {
        super(context);
        tag = StringDecoder.decode("", "");
        initViews();
    }

    public CropPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tag = StringDecoder.decode("", "");
        initViews();
    }

    public CropPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tag = StringDecoder.decode("", "");
        initViews();
    }

    private void initViews() {
        binding = ScrollPageViewCropBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.doneButton.setOnClickListener(this::onConfirmClick);
        binding.resetButton.setEnabled(false);
        binding.resetButton.setOnClickListener(this::onCancelClick);

        cropItems = new ArrayList<>();
        cropItems.add(new CropItem(0, R.drawable.ic_crop_free_sel, R.string.crop_free));
        cropItems.add(new CropItem(1, R.drawable.ic_crop_1_1_sel, R.string.crop_1_1));
        cropItems.add(new CropItem(2, R.drawable.ic_crop_3_4_sel, R.string.crop_3_4));
        cropItems.add(new CropItem(3, R.drawable.ic_crop_2_3_sel, R.string.crop_2_3));
        cropItems.add(new CropItem(7, R.drawable.ic_crop_9_16_sel, R.string.crop_9_16));
        cropItems.add(new CropItem(5, R.drawable.ic_crop_4_3_sel, R.string.crop_4_3));
        cropItems.add(new CropItem(6, R.drawable.ic_crop_3_2_sel, R.string.crop_3_2));
        cropItems.add(new CropItem(4, R.drawable.ic_crop_16_9_sel, R.string.crop_16_9));

        adapter = new CropAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setItems(cropItems);
        adapter.setSelectedItem(getDefaultItem());

        binding.recyclerView.setAdapter(adapter);

        binding.flipHorizontalButton.setOnClickListener(this::onSliderStart);
        binding.flipVerticalButton.setOnClickListener(this::onSliderEnd);
        binding.rotateSeekBar.setProgress(DEFAULT_PROGRESS);
        binding.rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private int currentProgress = DEFAULT_PROGRESS;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.resetButton.setEnabled(true);
            }
        });
    }

    private void onBackClick(View view) {
        if (delegate != null) {
            delegate.onClose(StringDecoder.decode("", ""));
        }
    }

    private void onConfirmClick(View view) {
        if (delegate != null) {
            delegate.onDone(StringDecoder.decode("", ""));
        }
    }

    private void onCancelClick(View view) {
        binding.resetButton.setEnabled(false);
        if (delegate != null) {
            delegate.onCancel();
        }
    }

    private void onItemClick(CropItem cropItem) {
        if (cropItem == null) {
            return;
        }
        if (delegate != null) {
            delegate.onCropItemSelected(cropItem);
        }
        applyCropItem(cropItem, false);
    }

    private void onSliderStart(View view) {
        binding.resetButton.setEnabled(true);
        if (delegate != null) {
            delegate.onSliderStart();
        }
    }

    private void onSliderEnd(View view) {
        binding.resetButton.setEnabled(true);
        if (delegate != null) {
            delegate.onSliderEnd();
        }
    }

    // Centres the item; smooth scrolling only when the distance is within one screen width
    private void scrollToPosition(int position, boolean isSmooth) {
        int screenWidth = AppUtils.getScreenWidth(getContext());
        int itemWidth = AppUtils.dpToPx(getContext(), 62f);
        if (isSmooth) {
            int pivot = itemWidth * (position);
            int offset = pivot - (screenWidth / 2 - itemWidth / 2);
            int rawScroll = binding.recyclerView.computeHorizontalScrollOffset();
            if (binding.recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                offset = itemWidth * cropItems.size() - screenWidth - offset;
            }
            int dx = offset - rawScroll;
            if (Math.abs(dx) < screenWidth) {
                binding.recyclerView.smoothScrollBy(dx, 0);
            } else {
                scrollToPosition(position, false);
            }
        } else {
            RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, screenWidth / 2 - itemWidth / 2);
            } else {
                binding.recyclerView.scrollToPosition(position);
            }
        }
    }

    private void applyCropItem(CropItem photoStyle, boolean scrollToIndex) {
        if (photoStyle == null) {
            return;
        }
        adapter.setSelectedItem(photoStyle);
        if (scrollToIndex) {
            int index = adapter.indexOfItem(photoStyle);
            if (index != -1) {
                scrollToPosition(index, true);
            }
        }
    }

    public CropItem getDefaultItem() {
        if (adapter != null) {
            return adapter.getItemAt(0);
        }
        return null;
    }

    public int getDefaultProgress() {
        return CropPageScrollView.DEFAULT_PROGRESS;
    }

    public void selectDefault() {
        if (adapter != null && cropItems != null && cropItems.size() > 0) {
            applyCropItem(cropItems.get(0), true);
        }
    }

    public void setDelegate(CropPageDelegate delegate) {
        this.delegate = delegate;
    }

    public interface CropPageDelegate extends ActionListener {

        void onCropItemSelected(CropItem cropItem);

        void onSliderStart();

        void onSliderEnd();

        void onSliderChanged(float progress);

        void onCancel();

    }
}
