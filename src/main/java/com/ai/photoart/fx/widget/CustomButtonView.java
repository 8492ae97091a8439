package com.ai.photoart.fx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.ai.photoart.fx.AppResources;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.databinding.ViewCustomButtonBinding;
import com.ai.photoart.fx.settings.VipLevel;
import com.ai.photoeditor.fx.R;

public class CustomButtonView extends FrameLayout {
    private final String tag;

    @VipLevel
    private int vipType = 0;
    @NonNull
    private LimitCondition limitCondition = LimitCondition.obtain(false, 0);
    private boolean showVip = false;
    private boolean showMagic = false;

    private ViewCustomButtonBinding binding;

    public CustomButtonView(@NonNull Context context) {
        super(context);
        tag = StringDecoder.decode("","");
        initAttributes(context,null);
    }

    public CustomButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tag = StringDecoder.decode("","");
        initAttributes(context,attrs);
    }

    public CustomButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tag = StringDecoder.decode("","");
        initAttributes(context,attrs);
    }

    private void initAttributes(@NonNull Context context,@Nullable AttributeSet attrs) {
       CharSequence content = null;
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleables.CustomButtonView);
            content = typedArray.getText(R.styleable.CustomButtonView_android_text);
            showVip = typedArray.getBoolean(R.styleable.CustomButtonView_os_cbv_show_vip,false);
            showMagic = typedArray.getBoolean(R.styleable.CustomButtonView_os_cbv_show_magic,false);
            typedArray.recycle();
        }

        binding = ViewCustomButtonBinding.inflate(LayoutInflater.from(getContext()),this,true);
        if (content != null) {
            binding.tvButton.setText(content);
        }
        refreshViews();
        // Move the view's own padding and min width onto the inner button
        binding.lyButton.setPadding(getPaddingLeft(),getPaddingTop(),getPaddingRight(),getPaddingBottom());
        binding.lyButton.setMinimumWidth(getMinimumWidth());
        setPadding(0,0,0,0);
        setMinimumWidth(0);

    }

    public void setVipType(@VipLevel int vipType) {
        this.vipType = vipType;
        refreshViews();
    }

    public void setButtonText(@StringRes int id) {
        setButtonText(getContext().getString(id));
    }

    public void setButtonText(CharSequence text) {
        binding.tvButton.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.lyButton.setEnabled(enabled);
        binding.tvButton.setEnabled(enabled);
        binding.ivVip.setEnabled(enabled);
        binding.ivMagic.setEnabled(enabled);
    }

    public void setLimitCondition(@NonNull LimitCondition limitCondition) {
        this.limitCondition = limitCondition;
        refreshViews();
    }

    public void setShowMagic(boolean showMagic) {
        this.showMagic = showMagic;
        refreshViews();
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
        refreshViews();
    }

    private void refreshViews() {
        boolean isVip = limitCondition.checkLimit(vipType) == 1;
        binding.lyButton.setBackgroundResource(isVip ? R.drawable.bg_btn_gradient_round30 : R.drawable.bg_btn_yellow_round30);

        int credit = limitCondition.getCreditNum();
        // A credit number of -1 is shown with a placeholder text instead of a count
        binding.lyCredit.setVisibility(credit > 0 || credit == -1 ? VISIBLE : GONE);
        binding.tvCredit.setText(getResources().getString(credit == 1 ? R.string.sth_credit : R.string.sth_credits, credit == -1 ? StringDecoder.decode("","") : String.valueOf(credit)));

        boolean showVipIcon = showVip && isVip;
        binding.ivVip.setVisibility(showVipIcon ? VISIBLE : GONE);
        binding.ivMagic.setVisibility(showMagic && !showVipIcon  ? VISIBLE : GONE);

    }

}
