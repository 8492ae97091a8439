/*
 * Exposes the two views of item_issue_type, a radio image and a text view, as final fields, and
 * carries one bindable IssueType. The static inflate and bind factories pass
 * R.layout.item_issue_type to ViewDataBinding, and the shorter forms add DataBindingUtil's default
 * component. A subclass implements setIssue to write the field that getIssue returns.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.model.IssueType;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemIssueTypeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView radioImage;

    @NonNull
    public final CustomTextView issueText;

    /**
     * Written by the subclass's setIssue; null until then.
     */
    @Bindable
    protected IssueType issue;

    /**
     * Only the two child views are passed in; the root stays private to the subclass.
     */
    protected ItemIssueTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRadio, CustomTextView tvIssue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioImage = ivRadio;
        this.issueText = tvIssue;
    }

    public abstract void setIssue(@Nullable IssueType Item);

    @Nullable
    public IssueType getIssue() {
        return issue;
    }

    @NonNull
    public static ItemIssueTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIssueTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIssueTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies layout params, and attachToRoot decides whether the view
        // is also added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_issue_type, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemIssueTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves attaching to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_issue_type, null, false, component);
    }

    public static ItemIssueTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIssueTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_issue_type.
        return (ItemIssueTypeBinding) ViewDataBinding.bind(component, view, R.layout.item_issue_type);
    }
}
