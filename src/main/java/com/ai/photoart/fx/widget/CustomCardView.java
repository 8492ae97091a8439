package com.ai.photoart.fx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ai.photoart.fx.AppResources;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;

public class CustomCardView extends FrameLayout {

    private final Paint paint;
    private final Paint layerPaint;

    private int radius;
    private int cropRadius;
    private int cropWidth;
    private int cropHeight;


    public CustomCardView(Context context) {
        this(context,null);
    }

    public CustomCardView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public CustomCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleables.CustomCardView, 0, 0);
            radius = typedArray.getDimensionPixelSize(R.styleable.CustomCardView_os_ccv_corner_radius,0);
            cropRadius = typedArray.getDimensionPixelSize(R.styleable.CustomCardView_os_ccv_crop_offset_x,0);
            cropWidth = typedArray.getDimensionPixelSize(R.styleable.CustomCardView_os_ccv_crop_offset_x,0);
            cropHeight = typedArray.getDimensionPixelSize(R.styleable.CustomCardView_os_ccv_crop_offset_y,0);
            typedArray.recycle();
        }
        // Paint that clears the corner areas out of the saved layer
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        layerPaint = new Paint();
        layerPaint.setXfermode(null);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()),layerPaint,Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        if (cropRadius > 0 && cropWidth > 0 && cropHeight > 0) {

            cropRadius = Math.min(Math.min(cropWidth, cropHeight)/3, cropRadius);

            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                drawTopCutout(canvas);
                drawTopRight(canvas);
            } else {
                drawTopLeft(canvas);
                drawBottomCutout(canvas);
            }
        } else {
            drawTopLeft(canvas);
            drawTopRight(canvas);
        }

        drawBottomLeft(canvas);
        drawBottomRight(canvas);

        canvas.restore();;
    }




    private void drawTopLeft(Canvas canvas) {
        if (radius <= 0) {
            return;
        }
        Path path = new Path();
        path.moveTo(0,radius);
        path.lineTo(0,0);
        path.lineTo(AppUtils.dpToPx(getContext(),12.0f),0);
        path.arcTo(new RectF(0,0,2 * radius,2*radius),-90,-90);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void drawTopRight(Canvas canvas) {
        if (radius <= 0) {
            return;
        }

        int width = getWidth();
        Path path = new Path();
        path.moveTo(width - radius,0);
        path.lineTo(width,0);
        path.lineTo(width,radius);
        path.arcTo(new RectF(width - 2 * radius,0,width,2*radius),0,-90);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void drawBottomRight(Canvas canvas) {
        if (radius <= 0) {
            return;
        }

        int height = getHeight();
        int width = getWidth();
        Path path = new Path();
        path.moveTo(width - radius,height);
        path.lineTo(width,height);
        path.lineTo(width,height - radius);
        path.arcTo(new RectF(width - 2 * radius,height - 2 * radius,width,height),0,90);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void drawBottomLeft(Canvas canvas) {
        if (radius <= 0) {
            return;
        }

        int height = getHeight();
        Path path = new Path();
        path.moveTo(0,height - radius);
        path.lineTo(0,height);
        path.lineTo(radius,height);
        path.arcTo(new RectF(0,height - 2 * radius,2 * radius,height),90,90);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void drawBottomCutout(Canvas canvas) {
        if (cropRadius <= 0 || cropWidth <= 0 || cropHeight <= 0) {
            return;
        }

        int width = getWidth();
        Path path = new Path();
        path.moveTo(width - cropWidth,0);
        path.lineTo(width,0);
        path.lineTo(width,cropHeight);
        path.arcTo(new RectF(width-2 * cropRadius,cropHeight - cropRadius,width,cropHeight + cropRadius),0,-90);
        path.lineTo(width - cropWidth + 2 * cropRadius,cropHeight - cropRadius);
        path.arcTo(new RectF(width - cropWidth + cropRadius,cropHeight - 3 * cropRadius,width - cropWidth + 3 * cropRadius,cropHeight- cropRadius),90,90);
        path.lineTo(width - cropWidth + cropRadius,cropHeight - 2 * cropRadius);
        path.arcTo(new RectF(width - cropWidth - cropRadius,0,width - cropWidth + cropRadius,2 * cropRadius),0,-90);
        path.close();
        canvas.drawPath(path,paint);
    }

    private void drawTopCutout(Canvas canvas) {
        if (cropRadius <= 0 || cropWidth <= 0 || cropHeight <= 0) {
            return;
        }

        int width = getWidth();
        Path path = new Path();
        path.moveTo(width + cropWidth,0);
        path.lineTo(0,0);
        path.lineTo(0,cropHeight);
        path.arcTo(new RectF(0,cropHeight - cropRadius,2 * cropRadius,cropHeight + cropRadius),180,90);
        path.lineTo(cropWidth - 2 * cropRadius,cropHeight - cropRadius);
        path.arcTo(new RectF(cropWidth - 3 * cropRadius,cropHeight - 3 * cropRadius,cropWidth- cropRadius,cropHeight-cropRadius),90,-90);
        path.lineTo(cropWidth - cropRadius,cropHeight - 2 * cropRadius);
        path.arcTo(new RectF(cropWidth - cropRadius,0,cropWidth + cropRadius,2 * cropRadius),180,90);
        path.close();
        canvas.drawPath(path,paint);
    }

    public void setCrop(int radius,int width,int height) {
        cropRadius = radius;
        cropWidth = width;
        cropHeight = height;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }
}
