package com.ai.photoart.fx.ui.photo.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.databinding.ScrollPageViewTextBinding;
import com.ai.photoart.fx.ui.photo.editor.adapter.ColorAdapter;
import com.ai.photoart.fx.ui.photo.editor.adapter.FontAdapter;
import com.ai.photoart.fx.ui.photo.editor.adapter.PatternAdapter;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontManager;
import com.velritia.collage.view.compose.color.ColorItem;

import java.util.ArrayList;

import listener.ActionListener;

import color.ColorPalette;

/**
 * Manage the functions of Text page
 */
public class TextPageScrollView extends LinearLayout {
    private ScrollPageViewTextBinding binding;
    /**
     * Tab indexes
     */
    private static final int TAB_FONT = 0;
    private static final int TAB_BG = 2;
    /**
     * Default tab
     */
    private static final int DEFAULT_TAB = TAB_FONT;
    /**
     * List of fonts
     */
    private FontAdapter fontAdapter;
    /**
     * List of colors
     */
    private ColorAdapter colorAdapter;
    /**
     * List of backgrounds
     */
    private PatternAdapter patternAdapter;
    /**
     * Collection of fonts
     */
    private ArrayList<TextFontInfo> fontList;
    /**
     * Collection of colors
     */
    private ArrayList<ColorItem> colorList;
    /**
     * Collection of background items
     */
    private ArrayList<PatternInfo> patternList;
    private TextPageListener delegate;
    /**
     * Selected tab
     */
    private int activeTab = DEFAULT_TAB;
    private final String tagKey;

    public TextPageScrollView(@NonNull Context context) {
        super(context);
        tagKey = StringDecoder.decode("", "");

        setupViews();
    }

    public TextPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tagKey = StringDecoder.decode("", "");

        setupViews();
    }

    public TextPageScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tagKey = StringDecoder.decode("", "");

        setupViews();
    }

    private void setupViews() {
        binding = ScrollPageViewTextBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.btnLibrary.setOnClickListener(v -> onCloseClicked(v));
        binding.btnDone.setOnClickListener(v -> onConfirmClicked(v));

        fontList = new ArrayList<>();
        // Get all fonts
        if (TextFontManager.getInstance().getFontList() != null) {
            fontList.addAll(TextFontManager.getInstance().getFontList());
        }
        fontAdapter = new FontAdapter();
        fontAdapter.setOnItemClickListener(item -> onFontSelected(item));
        fontAdapter.setItems(fontList);
        TextFontInfo fontItem = getDefaultFontItem();
        fontAdapter.setSelectedItem(fontItem);
        binding.fontRecyclerView.setAdapter(fontAdapter);

        colorList = new ArrayList<>();
        if (ColorPalette.getInstance().colors != null) {
            colorList.addAll(ColorPalette.getInstance().colors);
        }
        colorAdapter = new ColorAdapter();
        colorAdapter.setOnItemClickListener(item -> onColorSelected(item));
        colorAdapter.setItems(colorList);
        ColorItem colorItem = getDefaultColorItem();
        colorAdapter.setSelectedItem(colorItem);
        binding.colorRecyclerView.setAdapter(colorAdapter);

        patternList = new ArrayList<>();
        PatternInfo defaultColorItem = new PatternInfo();
        defaultColorItem.bgColor = ColorPalette.getInstance().createDefaultItem().getColor();
        patternList.add(defaultColorItem);
        // create colors
        if (ColorPalette.getInstance().colors != null) {
            for (ColorItem item : ColorPalette.getInstance().colors) {
                PatternInfo patternInfo = new PatternInfo();
                patternInfo.bgColor = item.getColor();
                patternList.add(patternInfo);
            }
        }
        patternAdapter = new PatternAdapter();
        patternAdapter.setOnItemClickListener(item -> onBgSelected(item));
        patternAdapter.setItems(patternList);
        PatternInfo bgItem = getDefaultBgItem();
        patternAdapter.setSelectedItem(bgItem);
        binding.bgRecyclerView.setAdapter(patternAdapter);

        binding.btnTextKeyboard.setOnClickListener(v -> onPrimaryButtonClicked(v));
        binding.btnTextFont.setOnClickListener(v -> onFontTabClicked(v));
        binding.btnTextColor.setOnClickListener(v -> onColorTabClicked(v));
        binding.btnTextBg.setOnClickListener(v -> onBgTabClicked(v));
        updateTabVisibility();
    }

    private void onCloseClicked(View view) {
        if (delegate != null) {
            delegate.onClose(StringDecoder.decode("", ""));
        }
    }

    private void onConfirmClicked(View view) {
        if (delegate != null) {
            delegate.onDone(StringDecoder.decode("", ""));
        }
    }

    private void onFontSelected(TextFontInfo item) {
        if (item == null) {
            return;
        }

        if (delegate != null) {
            delegate.onFontItemSelected(item);
        }
        selectFont(item, false);
    }

    private void onColorSelected(ColorItem item) {
        if (item == null) {
            return;
        }

        if (delegate != null) {
            delegate.onColorItemSelected(item);
        }
        selectColor(item, false);
    }

    private void onBgSelected(PatternInfo item) {
        if (item == null) {
            return;
        }

        if (delegate != null) {
            delegate.onBgItemSelected(item);
        }
        selectBg(item, false);
    }

    private void onPrimaryButtonClicked(View view) {
        if (delegate != null) {
            delegate.onPrimaryAction();
        }
    }

    private void onFontTabClicked(View view) {
        activeTab = TAB_FONT;
        updateTabVisibility();
    }

    private void onColorTabClicked(View view) {
        activeTab = 1;
        updateTabVisibility();
    }

    private void onBgTabClicked(View view) {
        activeTab = TAB_BG;
        updateTabVisibility();
    }

    private void scrollItemToCenter(RecyclerView rv, int targetIndex, boolean isSmoothly) {
        int rvWidth = AppUtils.getScreenWidth(getContext());
        int itemOffset =  AppUtils.dpToPx(getContext(), 12.0F);
        int itemWidth =  AppUtils.dpToPx(getContext(), 50.0F);

        if (isSmoothly) {
            int smoothScrollX = (itemOffset + (itemWidth * targetIndex) - (rvWidth / 2 - itemWidth / 2));
            if (rv.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                smoothScrollX = itemOffset * 2 + fontList.size() * itemWidth - rvWidth - smoothScrollX;
            }

            int scrollX = rv.computeHorizontalScrollOffset();
            int dis = smoothScrollX - scrollX;
            if (Math.abs(dis) < rvWidth) {
                rv.smoothScrollBy(dis, 0);
                return;
            }
        }

        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        int offset = rvWidth / 2 - itemWidth / 2 - itemOffset;
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(targetIndex, offset);
        } else {
            rv.scrollToPosition(targetIndex);
        }
    }

    private void selectBg(PatternInfo item, boolean scrollItemToCenter) {
        if (item == null) {
            return;
        }

        patternAdapter.setSelectedItem(item);

        if (scrollItemToCenter) {
            int index = patternAdapter.getItemPosition(item);
            if (index != -1) {
                scrollItemToCenter(binding.bgRecyclerView, index, true);
            }
        }
    }

    private void selectColor(ColorItem item, boolean scrollItemToCenter) {
        if (item == null) {
            return;
        }

        colorAdapter.setSelectedItem(item);

        if (scrollItemToCenter) {
            int position = colorAdapter.getItemPosition(item);
            if (position != -1) {
                scrollItemToCenter(binding.colorRecyclerView, position, true);
            }
        }
    }

    private void selectFont(TextFontInfo item, boolean scrollItemToCenter) {
        if (item == null) {
            return;
        }

        // Tab item selected
        fontAdapter.setSelectedItem(item);

        if (scrollItemToCenter) {
            int position = fontAdapter.getItemPosition(item);
            if (position != -1) {
                scrollItemToCenter(binding.fontRecyclerView, position, true);
            }
        }
    }

    private void updateTabVisibility() {
        binding.btnTextFont.setSelected(activeTab == TAB_FONT);
        binding.btnTextColor.setSelected(activeTab == 1);
        binding.btnTextBg.setSelected(activeTab == TAB_BG);

        binding.fontRecyclerView.setVisibility(activeTab == TAB_FONT ? View.VISIBLE : View.INVISIBLE);
        binding.colorRecyclerView.setVisibility(activeTab == 1 ? View.VISIBLE : View.INVISIBLE);
        binding.bgRecyclerView.setVisibility(activeTab == TAB_BG ? View.VISIBLE : View.INVISIBLE);
    }

    /********************************* public method **************************************/
    public PatternInfo getDefaultBgItem() {
        return patternAdapter != null ? (PatternInfo) patternAdapter.getItemAt(0) : null;
    }

    public ColorItem getDefaultColorItem() {
        return colorAdapter != null ? (ColorItem) colorAdapter.getItemAt(2) : null;
    }

    public TextFontInfo getDefaultFontItem() {
        return fontAdapter != null ? (TextFontInfo) fontAdapter.getItemAt(0) : null;
    }

    /**
     * Set the selected items of layer bg
     */
    public void setBgSelectedItem(PatternInfo item) {
        selectBg(item, true);
    }

    public void setColorSelectedItem(int color) {
        for (ColorItem item : colorList) {
            if (item.getColor() == color) {
                selectColor(item, true);
                break;
            }
        }
    }

    public void setDelegate(TextPageListener delegate) {
        this.delegate = delegate;
    }

    public void setFontSelectedItem(TextFontInfo item) {
        selectFont(item, true);
    }

    public interface TextPageListener extends ActionListener {

        /**
         * Font item selected
         */
        void onFontItemSelected(TextFontInfo item);

        /**
         * Color item selected
         */
        void onColorItemSelected(ColorItem item);

        /**
         * Bg item selected
         */
        void onBgItemSelected(PatternInfo item);

        /**
         * Primary button clicked
         */
        void onPrimaryAction();

    }
}
