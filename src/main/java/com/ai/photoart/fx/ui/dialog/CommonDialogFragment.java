package com.ai.photoart.fx.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.databinding.DialogCommonBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.BaseDialogFragment;
import com.ai.photoeditor.fx.R;
import com.vellaria.ad.view.NativeView;
import com.vellaria.ad.view.NativeViewMulti;

public class CommonDialogFragment extends BaseDialogFragment {


    private DialogCommonBinding binding;

    @DrawableRes
    private int topImageRes;
    @StringRes
    private int titleRes;
    @StringRes
    private int descRes;
    private String titleText;
    private String descText;
    @StringRes
    private int okBtnRes;
    @StringRes
    private int cancelBtnRes;
    private boolean hasTwoButtons;
    private boolean reloadVisible;
    @LayoutRes
    private int contentLayoutRes;
    private String nativeEntrance;

    private CommonDialogCallback callback;

    private NativeView nativeView;
    private NativeViewMulti nativeViewMulti;

    public interface CommonDialogCallback {
        default void onClose() {
        }
        default void onCancel() {
        }
        default void onOk() {
        }
        default void onDismiss() {
        }
    }

    private void onCloseClick(View v) {
        if (callback != null) {
            callback.onClose();
        }
        dismissAllowingStateLoss();
    }

    private void onOkClick(View v) {
        if (callback != null) {
            callback.onOk();
        }
        dismissAllowingStateLoss();
    }

    private void onCancelClick(View v) {
        if (callback != null) {
            callback.onCancel();
        }
        dismissAllowingStateLoss();
    }

    public static void showOkDialog(@NonNull FragmentManager fragmentManager, @StringRes int okBtnText, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165694;
            commonDialogFragment.titleRes = R.string.brush_over_area_to_change;
            commonDialogFragment.descRes = 0;
            commonDialogFragment.okBtnRes = okBtnText;
            commonDialogFragment.cancelBtnRes = 0;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDeleteDialog(@NonNull FragmentManager fragmentManager, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165695;
            commonDialogFragment.titleRes = R.string.remove_generate_history_tips;
            commonDialogFragment.descRes = 0;
            commonDialogFragment.okBtnRes = R.string.action_delete;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showErrorDialog(@NonNull FragmentManager fragmentManager, @StringRes int errorTips, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165696;
            commonDialogFragment.titleRes = R.string.error;
            commonDialogFragment.descRes = errorTips;
            commonDialogFragment.okBtnRes = R.string.ok;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.cancelBtnRes = 0;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showExpiredDialog(@NonNull FragmentManager fragmentManager, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165698;
            commonDialogFragment.titleRes = R.string.expired;
            commonDialogFragment.descRes = R.string.expired_desc;
            commonDialogFragment.okBtnRes = R.string.re_upload;
            commonDialogFragment.cancelBtnRes = R.string.action_delete;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDiscardDialog(@NonNull FragmentManager fragmentManager, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165696;
            commonDialogFragment.titleRes = R.string.discard_photo;
            commonDialogFragment.descRes = R.string.discard_photo_desc;
            commonDialogFragment.okBtnRes = R.string.discard;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = R.layout.ad_layout_dialog_discard;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCustomTextDialog(@NonNull FragmentManager fragmentManager, @StringRes int titleText, @StringRes int descText, @StringRes int okBtnText, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165696;
            commonDialogFragment.titleRes = titleText;
            commonDialogFragment.descRes = descText;
            commonDialogFragment.okBtnRes = okBtnText;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showGenerationTips(@NonNull FragmentManager fragmentManager) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 0;
            commonDialogFragment.titleRes = R.string.tips_for_generation;
            commonDialogFragment.descRes = R.string.text_dream_or_choose_style;
            commonDialogFragment.okBtnRes = R.string.got_it;
            commonDialogFragment.cancelBtnRes = 0;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = null;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void showInappropriateTips(@NonNull FragmentManager fragmentManager) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165696;
            commonDialogFragment.titleRes = R.string.inappropriate_tips_title;
            commonDialogFragment.descRes = R.string.inappropriate_tips_desc;
            commonDialogFragment.okBtnRes = R.string.got_it;
            commonDialogFragment.cancelBtnRes = 0;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = null;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showImageCloseDialog(@NonNull FragmentManager fragmentManager, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165696;
            commonDialogFragment.titleRes = R.string.image_close_dialog_title;
            commonDialogFragment.descRes = R.string.image_close_dialog_tip;
            commonDialogFragment.okBtnRes = R.string.discard;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = R.layout.ad_layout_dialog_discard;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showCustomButtonsDialog(@NonNull FragmentManager fragmentManager, @StringRes int titleText, @StringRes int descText, @StringRes int okBtnText, @StringRes int cancelBtnText, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 0;
            commonDialogFragment.titleRes = titleText;
            commonDialogFragment.descRes = descText;
            commonDialogFragment.okBtnRes = okBtnText;
            commonDialogFragment.cancelBtnRes = cancelBtnText;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTopImageDialog(@NonNull FragmentManager fragmentManager, @DrawableRes int topImg, @StringRes int titleText, @StringRes int descText, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = topImg;
            commonDialogFragment.titleRes = titleText;
            commonDialogFragment.descRes = descText;
            commonDialogFragment.okBtnRes = R.string.action_delete;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTopImageTextDialog(@NonNull FragmentManager fragmentManager, @DrawableRes int topImg, String titleText, String descText, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = topImg;
            commonDialogFragment.okBtnRes = R.string.action_delete;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;
            commonDialogFragment.titleText = titleText;
            commonDialogFragment.descText = descText;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDiscardConfirm(@NonNull FragmentManager fragmentManager, @StringRes int titleRes, @StringRes int descRes, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 0;
            commonDialogFragment.titleRes = titleRes;
            commonDialogFragment.descRes = descRes;
            commonDialogFragment.okBtnRes = R.string.discard;
            commonDialogFragment.cancelBtnRes = R.string.cancel;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTextDialog(@NonNull FragmentManager fragmentManager, String titleStr, String descStr) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 0;
            commonDialogFragment.titleRes = 0;
            commonDialogFragment.descRes = 0;
            commonDialogFragment.okBtnRes = R.string.got_it;
            commonDialogFragment.cancelBtnRes = 0;
            commonDialogFragment.reloadVisible = false;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = null;

            commonDialogFragment.titleText = titleStr;
            commonDialogFragment.descText = descStr;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showSimpleDialog(FragmentManager fragmentManager, String title, String desc, @StringRes int okBtnText, @StringRes int cancelBtnText, String entrance, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.okBtnRes = okBtnText;
            commonDialogFragment.cancelBtnRes = cancelBtnText;
            commonDialogFragment.hasTwoButtons = false;
            commonDialogFragment.contentLayoutRes = R.layout.ad_layout_dialog_simple;
            commonDialogFragment.nativeEntrance = entrance;
            commonDialogFragment.callback = callback;
            commonDialogFragment.titleText = title;
            commonDialogFragment.descText = desc;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showReportDialog(@NonNull FragmentManager fragmentManager, boolean reload, CommonDialogCallback callback) {
        try {
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.topImageRes = 2131165702;
            commonDialogFragment.titleRes = R.string.report;
            commonDialogFragment.descRes = R.string.unexpected_results_report_desc;
            commonDialogFragment.okBtnRes = R.string.report;
            commonDialogFragment.cancelBtnRes = reload ? R.string.reload : R.string.cancel;
            commonDialogFragment.reloadVisible = reload;
            commonDialogFragment.hasTwoButtons = true;
            commonDialogFragment.contentLayoutRes = 0;
            commonDialogFragment.callback = callback;

            commonDialogFragment.show(fragmentManager, StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields and callback are not kept across recreation, so close the dialog instead of showing it blank
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DialogCommonBinding.inflate(inflater, container, false);

        if (topImageRes != 0) {
            binding.ivTop.setImageResource(topImageRes);
        } else {
            binding.ivTop.setVisibility(View.GONE);
        }

        if (titleRes != 0) {
            binding.tvTitle.setText(titleRes);
        } else if (titleText != null) {
            binding.tvTitle.setText(titleText);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }

        if (descRes != 0) {
            binding.tvDesc.setText(descRes);
        } else if (descText != null) {
            binding.tvDesc.setText(descText);
        } else {
            binding.tvDesc.setVisibility(View.GONE);
        }

        if (okBtnRes != 0) {
            binding.btnOk.setText(okBtnRes);
        } else {
            binding.btnOk.setVisibility(View.GONE);
        }

        if (cancelBtnRes != 0) {
            binding.btnCancel.setText(cancelBtnRes);
        } else {
            binding.btnCancel.setVisibility(View.GONE);
        }

        if (hasTwoButtons) {
            binding.flowButton.setReferencedIds(new int[]{binding.btnOk.getId(), binding.btnCancel.getId()});
        }

        binding.btnClose.setVisibility(reloadVisible ? View.VISIBLE : View.GONE);
        binding.btnClose.setOnClickListener(this::onCloseClick);

        // Inflate the ad layout into the container and pick up its native ad view
        if (contentLayoutRes != 0) {
            if (!AppPrefs.hasVipType(getContext())) {
                ViewGroup layout = (ViewGroup) inflater.inflate(contentLayoutRes, binding.adContainer, true);
                for (int i = 0; i < layout.getChildCount(); i++) {
                    final View childView = layout.getChildAt(i);
                    if (childView instanceof NativeView) {
                        nativeView = (NativeView) childView;
                        break;
                    } else if (childView instanceof NativeViewMulti) {
                        nativeViewMulti = (NativeViewMulti) childView;
                        break;
                    }
                }

                if (!TextUtils.isEmpty(nativeEntrance)) {
                    if (nativeViewMulti != null) {
                        nativeViewMulti.setShowEntrance(nativeEntrance);
                    }

                    if (nativeView != null) {
                        nativeView.setShowEntrance(nativeEntrance);
                    }
                }
            }
        }

        binding.btnOk.setOnClickListener(this::onOkClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.adContainer.removeAllViews();
        }
        if (nativeView != null) {
            nativeView.removeAllViews();
        }
        if (nativeViewMulti != null) {
            nativeViewMulti.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (callback != null) {
            callback.onDismiss();
        }
    }
}
