package com.ai.photoart.fx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ai.photoart.fx.AppResources;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomTypeface;
import com.ai.photoart.fx.common.utils.TypefaceUtils;
import com.ai.photoeditor.fx.R;

public class CustomEditView extends AppCompatEditText {

    private static final String tag = StringDecoder.decode("","");

    @CustomTypeface
    private int typefaceStyle;

    public CustomEditView(Context context) {
        this(context,null);
    }

    public CustomEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleables.CustomEditView);
            typefaceStyle = typedArray.getInt(R.styleable.CustomEditView_os_cev_typeface,0);
            typedArray.recycle();
        }
        setTypeface(TypefaceUtils.getTypefaceByStyle(typefaceStyle));
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);
        TypedArray appearanceStyle = getContext().obtainStyledAttributes(resId,  AppResources.Styleables.CustomTextView);
        if (appearanceStyle.hasValue(R.styleable.CustomTextView_os_ctv_typeface)) {
            typefaceStyle  = appearanceStyle.getInt(R.styleable.CustomTextView_os_ctv_typeface,0);
            setTypeface(TypefaceUtils.getTypefaceByStyle(typefaceStyle));
        }
        appearanceStyle.recycle();
    }


}
