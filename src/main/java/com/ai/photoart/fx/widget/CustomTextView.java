package com.ai.photoart.fx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

import com.ai.photoart.fx.AppResources;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.CustomTypeface;
import com.ai.photoart.fx.common.utils.TypefaceUtils;
import com.ai.photoeditor.fx.R;

public class CustomTextView extends AppCompatTextView {
    private static final String tag = StringDecoder.decode("","");
    @CustomTypeface
    private int typefaceStyle;
    private boolean justified;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public CustomTextView(Context context) {
        this(context,null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        initAttributes(context,attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleables.CustomTextView);
            typefaceStyle = typedArray.getInt(R.styleable.CustomTextView_os_ctv_typeface,0);
            justified = typedArray.getBoolean(R.styleable.CustomTextView_os_ctv_justified,false);
            typedArray.recycle();
        }
        setTypeface(TypefaceUtils.getTypefaceByStyle(typefaceStyle));
        updateJustification();
    }

    private void updateJustification() {
        if ((!justified) || getMaxLines() <= 1 || getText() == null || !getText().toString().matches(StringDecoder.decode("",""))) {
            return;
        }

        if (0 != getPaddingLeft() || 0 != getPaddingRight()) {
            setPadding(0, getPaddingTop(), 0, getPaddingBottom());
        }

        if (null == preDrawListener) {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    Layout layout = getLayout();
                    if (layout != null && layout.getLineCount() == 1) {
                        // Narrow the text area so a single line wraps into several
                        int padding = getWidth() - (int) (layout.getLineWidth(0) * 0.8F);

                        int gravity = Gravity.getAbsoluteGravity(getGravity(), getLayoutDirection());
                        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                            case Gravity.RIGHT:
                                setPadding(padding, getPaddingTop(), 0, getPaddingBottom());
                                break;
                            case Gravity.LEFT:
                                setPadding(0, getPaddingTop(), padding, getPaddingBottom());
                                break;
                            case Gravity.CENTER_HORIZONTAL:
                            default:
                                setPadding(padding / 2, getPaddingTop(), padding / 2, getPaddingBottom());
                                break;
                        }
                    }
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            };
        }

        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (preDrawListener != null) {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        updateJustification();
    }

    @Override
    public void setTextAppearance(int resId) {
        super.setTextAppearance(resId);

        TypedArray appearanceStyle = getContext().obtainStyledAttributes(resId,  AppResources.Styleables.CustomTextView);
        if (appearanceStyle.hasValue(R.styleable.CustomTextView_os_ctv_typeface)) {
            typefaceStyle  = appearanceStyle.getInt(R.styleable.CustomTextView_os_ctv_typeface,0);
            setTypeface(TypefaceUtils.getTypefaceByStyle(typefaceStyle));
        }

        if (appearanceStyle.hasValue(R.styleable.CustomTextView_os_ctv_justified)) {
            justified  = appearanceStyle.getBoolean(R.styleable.CustomTextView_os_ctv_justified, false);
            updateJustification();
        }
        appearanceStyle.recycle();

    }
}
