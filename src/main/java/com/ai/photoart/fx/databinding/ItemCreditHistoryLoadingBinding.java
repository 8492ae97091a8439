/*
 * Gives typed access to the views of the credit history loading row: a Lottie animation, a retry
 * image, a description text and the root LinearLayout. It declares no bindable variable, so a
 * caller only inflates or binds it and then works with the view fields directly. The inflate
 * overloads build the tree from R.layout.item_credit_history_loading, and bind wraps a view
 * already inflated from that layout. Each returns the concrete implementation created through
 * ViewDataBinding.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;
import com.airbnb.lottie.LottieAnimationView;

public abstract class ItemCreditHistoryLoadingBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingView;

    @NonNull
    public final ImageView retryView;

    /**
     * This is the same view as the binding root, which is bindings[0] in the implementation, so
     * callers can reach it without getRoot() and a cast.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView descText;

    protected ItemCreditHistoryLoadingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LottieAnimationView ivLoading, ImageView ivRetry,
        LinearLayout lyRoot, CustomTextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = ivLoading;
        this.retryView = ivRetry;
        this.rootLayout = lyRoot;
        this.descText = tvDesc;
    }

    @NonNull
    public static ItemCreditHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, so the tree is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemCreditHistoryLoadingBinding>inflateInternal(inflater, R.layout.item_credit_history_loading, null, false, component);
    }

    @NonNull
    public static ItemCreditHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass attachToRoot true only with a non-null root; otherwise root is used just to produce
        // layout params for the inflated row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditHistoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCreditHistoryLoadingBinding>inflateInternal(inflater, R.layout.item_credit_history_loading, root, attachToRoot, component);
    }

    public static ItemCreditHistoryLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreditHistoryLoadingBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemCreditHistoryLoadingBinding)bind(component, view, R.layout.item_credit_history_loading);
    }
}
