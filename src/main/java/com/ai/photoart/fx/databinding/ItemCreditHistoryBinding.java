/*
 * Gives typed access to the three text views of the credit history row and holds the CreditHistory
 * item bound to it. A caller gets an instance in one of two ways: inflate builds the view tree
 * from R.layout.item_credit_history, and bind wraps a view already inflated from that layout. Both
 * routes go through ViewDataBinding, which returns the concrete implementing class. The item is
 * written only through the abstract setter, which the implementing class supplies, and is read
 * back through getCreditHistory.
 */
package com.ai.photoart.fx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.db.entity.CreditHistory;
import com.ai.photoart.fx.widget.CustomTextView;
import com.ai.photoeditor.fx.R;

public abstract class ItemCreditHistoryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView creditText;

    @NonNull
    public final CustomTextView timeText;

    @NonNull
    public final CustomTextView titleText;

    /**
     * Stays null until setCreditHistory is called, and the getter returns whatever was last
     * stored, including null.
     */
    @Bindable
    protected CreditHistory creditHistory;

    protected ItemCreditHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView tvCredit, CustomTextView tvTime, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creditText = tvCredit;
        this.timeText = tvTime;
        this.titleText = tvTitle;
    }

    public abstract void setCreditHistory(@Nullable CreditHistory Item);

    @Nullable
    public CreditHistory getCreditHistory() {
        return creditHistory;
    }

    @NonNull
    public static ItemCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component, so this is the form to call unless a
        // custom component is needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With null as the parent and attachToRoot false, the inflated root comes back detached
        // and without layout params from a container; the layout id decides which binding the
        // library builds.
        return ViewDataBinding.<ItemCreditHistoryBinding>inflateInternal(inflater, R.layout.item_credit_history, null, false, component);
    }

    @NonNull
    public static ItemCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCreditHistoryBinding>inflateInternal(inflater, R.layout.item_credit_history, root, attachToRoot, component);
    }

    public static ItemCreditHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreditHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCreditHistoryBinding)bind(component, view, R.layout.item_credit_history);
    }
}
