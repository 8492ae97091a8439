/*
 * Gives typed access to the twelve named views of a discover row built from
 * R.layout.item_discover_image_type1: a card, two image views with their labels, a title, a prompt
 * text, an extend image, a try-prompt button with its text, and two ConstraintLayouts. It also
 * holds the PhotoStyleRecommend bound to the row. The constructor receives every view from the
 * implementing class and stores each in a final field, so the references stay fixed for the
 * binding's life. A caller gets an instance from an inflate overload or from bind on an existing
 * view. The style is written through the abstract setPhotoStyle and read with getPhotoStyle.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemDiscoverImageType1Binding extends ViewDataBinding {
    @NonNull
    public final ImageView extendButton;

    @NonNull
    public final LinearLayout tryPromptButton;

    @NonNull
    public final CardView contentCard;

    @NonNull
    public final ShapeableImageView pic1View;

    @NonNull
    public final ShapeableImageView pic2View;

    @NonNull
    public final ConstraintLayout picContentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomTextView pic1Text;

    @NonNull
    public final CustomTextView pic2Text;

    @NonNull
    public final CustomTextView promptText;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView tryPromptText;

    @Bindable
    protected PhotoStyleRecommend photoStyle;

    protected ItemDiscoverImageType1Binding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView btnExtend, LinearLayout btnTryPrompt, CardView content,
        ShapeableImageView ivPic1, ShapeableImageView ivPic2, ConstraintLayout lyPicContent,
        ConstraintLayout lyRoot, CustomTextView tvPic1, CustomTextView tvPic2,
        CustomTextView tvPrompt, CustomTextView tvTitle, CustomTextView tvTryPrompt) {
        // Each parameter is stored as given and the implementing class supplies them in this
        // order, so swapping two arguments of the same type, such as ivPic1 and ivPic2, would
        // silently swap the fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.extendButton = btnExtend;
        this.tryPromptButton = btnTryPrompt;
        this.contentCard = content;
        this.pic1View = ivPic1;
        this.pic2View = ivPic2;
        this.picContentLayout = lyPicContent;
        this.rootLayout = lyRoot;
        this.pic1Text = tvPic1;
        this.pic2Text = tvPic2;
        this.promptText = tvPrompt;
        this.titleText = tvTitle;
        this.tryPromptText = tvTryPrompt;
    }

    public abstract void setPhotoStyle(@Nullable PhotoStyleRecommend photoStyle);

    @Nullable
    public PhotoStyleRecommend getPhotoStyle() {
        return photoStyle;
    }

    @NonNull
    public static ItemDiscoverImageType1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the row comes back unattached and without
        // layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverImageType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDiscoverImageType1Binding>inflateInternal(inflater, R.layout.item_discover_image_type1, null, false, component);
    }

    @NonNull
    public static ItemDiscoverImageType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDiscoverImageType1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added to root at once; with false, root only supplies
        // layout params.
        return ViewDataBinding.<ItemDiscoverImageType1Binding>inflateInternal(inflater, R.layout.item_discover_image_type1, root, attachToRoot, component);
    }

    public static ItemDiscoverImageType1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDiscoverImageType1Binding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against item_discover_image_type1 through ViewDataBinding
        // and casts the result to this type.
        return (ItemDiscoverImageType1Binding)bind(component, view, R.layout.item_discover_image_type1);
    }
}
