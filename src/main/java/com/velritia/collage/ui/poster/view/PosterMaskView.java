/*
 * Builds a three-layer frame view: a full-size background image or colour, a MaskImageView holding
 * the user's photo inside the mask rectangle, and a full-size foreground image. Each rotation or
 * flip of the photo is baked into the bitmap and also added to imageMatrix, so a later setImage()
 * gets the same transforms. drawLayers() paints the same three layers onto an external canvas from
 * back to front. Taps on the photo go to an OnSingleTapListener and select the view.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.velritia.collage.ui.poster.model.PhotoMaskInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;
import com.velritia.collage.view.ImagesMovingView;

public class PosterMaskView extends FrameLayout implements ImageViewTouch.OnImageViewTouchSingleTapListener {

    private static final String TAG = "PosterMaskView";

    private ImageView backgroundView;
    private ImageView foregroundView;
    private MaskImageView maskView;

    private Bitmap image;

    private PhotoMaskInfo maskInfo;

    // accumulated rotation / flip transforms, re-applied to each new image
    private Matrix imageMatrix = new Matrix();

    private OnSingleTapListener singleTapListener;

    public PosterMaskView(@NonNull Context context, PhotoMaskInfo info) {
        super(context);

        this.maskInfo = info;

        initViews(context);
    }

    /**
     * Bakes the accumulated transforms into the current image by creating a new bitmap, then shows
     * that bitmap in the mask view. With a null image, the mask view is given null.
     */
    private void applyMatrix() {
        if (image != null) {
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), imageMatrix, true);
        }
        if (maskView != null) {
            maskView.setImageBitmap(image);
        }
    }

    private void initViews(Context context) {
        // 1. 背景层
        backgroundView = new ImageView(context);
        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        backgroundLayoutParams.gravity = Gravity.START | Gravity.TOP;
        addView(backgroundView, backgroundLayoutParams);

        // A colour of 0 is fully transparent, so it is skipped. If a background image loads, it
        // replaces any colour, because the colour is reset to 0.
        if (maskInfo.backgroundColor != 0) {
            backgroundView.setBackgroundColor(maskInfo.backgroundColor);
        }

        if (!TextUtils.isEmpty(maskInfo.backgroundImage)) {
            Bitmap bg = maskInfo.loadBitmap(maskInfo.backgroundImage);
            if (bg != null) {
                backgroundView.setImageBitmap(bg);
                backgroundView.setBackgroundColor(0);
            }
        }

        // 2. 背景遮罩层
        maskView = new MaskImageView(context);
        if (!TextUtils.isEmpty(maskInfo.maskImage)) {
            maskView.setMask(maskInfo.loadBitmap(maskInfo.maskImage));
        }

        // The mask view is sized and offset by the scaled mask rectangle, so the photo fills only
        // that region of this layout, while the background and foreground fill all of it.
        FrameLayout.LayoutParams maskLayoutParams = new FrameLayout.LayoutParams(TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.width()), TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.height()));
        maskLayoutParams.gravity = Gravity.START | Gravity.TOP;
        maskLayoutParams.topMargin = TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.top);
        maskLayoutParams.leftMargin = TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.left);
        addView(maskView, maskLayoutParams);
        // Taps on the mask view come back through onSingleTapConfirmed(), which notifies the listener and marks this
        // view selected.
        maskView.setSingleTapListener(this);

        // 3. 前景层
        foregroundView = new ImageView(context);
        FrameLayout.LayoutParams foregroundLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        foregroundLayoutParams.gravity = Gravity.START | Gravity.TOP;
        addView(foregroundView, foregroundLayoutParams);

        if (!TextUtils.isEmpty(maskInfo.foregroundImage)) {
            Bitmap fg = maskInfo.loadBitmap(maskInfo.foregroundImage);
            if (fg != null) {
                foregroundView.setImageBitmap(fg);
            }
        }
    }

    @Override
    public void onSingleTapConfirmed() {
        if (singleTapListener != null) {
            singleTapListener.onSingleTap(PosterMaskView.this);
        }
        setSelected(true);
    }

    public void flipHorizontal() {
        Matrix matrix = new Matrix();
        // Flips the image about its centre into a new bitmap. The same flip is added to
        // imageMatrix only when the mask view exists.
        matrix.postScale(-1, 1, image.getWidth() / 2, image.getHeight() / 2);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (maskView != null) {
            maskView.setImageBitmap(image);
            imageMatrix.postScale(-1, 1, image.getWidth() / 2, image.getHeight() / 2);
        }
    }

    public void drawLayers(Canvas canvas) {
        // 1. 先绘制背景层
        canvas.save();
        canvas.translate(TPhotoComposeInfo.getScaledValue(maskInfo.frameRect.left), TPhotoComposeInfo.getScaledValue(maskInfo.frameRect.top));
        canvas.clipRect(0, 0, TPhotoComposeInfo.getScaledValue(maskInfo.frameRect.width()), TPhotoComposeInfo.getScaledValue(maskInfo.frameRect.height()));
        backgroundView.draw(canvas);
        canvas.restore();

        // 2. 绘制主体
        canvas.save();
        // The photo is placed at the frame origin plus the mask offset, since the two translations
        // add up. It is clipped to the mask size, so it cannot spill past the mask rectangle.
        canvas.translate(TPhotoComposeInfo.getScaledValue(maskInfo.frameRect.left), TPhotoComposeInfo.getScaledValue(maskInfo.frameRect.top));
        canvas.translate(TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.left), TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.top));
        canvas.clipRect(0, 0, TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.width()), TPhotoComposeInfo.getScaledValue(maskInfo.maskRect.height()));

        // 3. 绘制主体的蒙版
        maskView.drawMasked(canvas);

        canvas.restore();

        // 4. 最近绘制前景
        canvas.save();
        // Unlike the other two layers, the foreground is positioned by its own rectangle, with no
        // frame offset.
        canvas.translate(TPhotoComposeInfo.getScaledValue(maskInfo.foregroundRect.left), TPhotoComposeInfo.getScaledValue(maskInfo.foregroundRect.top));
        canvas.clipRect(0, 0, TPhotoComposeInfo.getScaledValue(maskInfo.foregroundRect.width()), TPhotoComposeInfo.getScaledValue(maskInfo.foregroundRect.height()));
        foregroundView.draw(canvas);
        canvas.restore();
    }

    public void rotate90() {
        Matrix matrix = new Matrix();
        // A positive angle rotates clockwise on screen. createBitmap sizes the result to the
        // rotated bounds, so a 400x300 image becomes 300x400.
        matrix.postRotate(90);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (maskView != null) {
            maskView.setImageBitmap(image);
            imageMatrix.postRotate(90);
        }
    }

    public void setImage(Bitmap image) {
        // The raw bitmap is shown first. applyMatrix() then replaces it with a copy that carries
        // all earlier rotations and flips, so a new photo takes on the current orientation.
        maskView.setImageBitmap(image);
        this.image = image;
        applyMatrix();
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImageWithReset(Bitmap image, boolean reset) {
        // Works like setImage() but passes the reset flag on to the mask view.
        maskView.setImageBitmap(image, reset);
        this.image = image;
        applyMatrix();
    }

    public void flipVertical() {
        Matrix matrix = new Matrix();
        // Mirrors the image top to bottom. As with the other edits, each call compounds with
        // earlier ones in imageMatrix.
        matrix.postScale(1, -1, image.getWidth() / 2, image.getHeight() / 2);
        image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        if (maskView != null) {
            maskView.setImageBitmap(image);
            imageMatrix.postScale(1, -1, image.getWidth() / 2, image.getHeight() / 2);
        }
    }

    /**
     * 设置是否可移动、缩放
     */
    public void setMaskViewScrollable(boolean scrollable) {
        if (maskView != null) {
            maskView.setScrollEnabled(scrollable);
        }
    }

    /**
     * 设置在画布移动的回调
     */
    public void setMovingViewDelegate(ImagesMovingView.MovingViewDelegate delegate) {
        if (maskView != null) {
            maskView.setMovingListener(delegate);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is copied onto the mask view, so its selected state stays in step with this
        // view.
        super.setSelected(selected);
        if (maskView != null) {
            maskView.setSelected(selected);
        }
    }

    public void setSingleTapListener(OnSingleTapListener listener) {
        this.singleTapListener = listener;
    }

    public interface OnSingleTapListener {
        void onSingleTap(PosterMaskView maskView);
    }
}
