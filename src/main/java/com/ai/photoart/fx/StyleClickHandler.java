package com.ai.photoart.fx;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.beans.DisplayableStyle;
import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.beans.PhotoStyleRecommend;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.contract.PhotoPickerActivity;
import com.ai.photoart.fx.material.model.EntryType;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.RecommendOpType;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.baby.BabyPredictionUploadActivity;
import com.ai.photoart.fx.ui.couple.AiCoupleUploadActivity;
import com.ai.photoart.fx.ui.dialog.StylePreviewDialogFragment;
import com.ai.photoart.fx.ui.dialog.ToolPreviewDialogFragment;
import com.ai.photoart.fx.ui.home.HomeFaceSwapFragment;
import com.ai.photoart.fx.ui.kisseverywhere.KissEverywhereUploadActivity;
import com.ai.photoart.fx.ui.lensiq.BusinessProcessActivity;
import com.ai.photoart.fx.ui.magicfill.MagicFillUploadActivity;
import com.ai.photoart.fx.ui.photo.AiPortraitUploadActivity;
import com.ai.photoart.fx.ui.photo.MultiFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.PhotoStyleListActivity;
import com.ai.photoart.fx.ui.photo.SwapFaceUploadActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.ui.photo2video.PhotoToVideoUploadActivity;
import com.ai.photoart.fx.ui.tools.VideoExtendActivity;
import com.ai.photoart.fx.ui.tools.VideoFramesActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StyleClickHandler {
    private static final String DEFAULT_TAG = StringDecoder.decode("", "");

    /**
     * Dispatches a click on a displayable style item (recommend, style or group) and logs the click.
     *
     * @param context     The current context.
     * @param fm          Optional FragmentManager used to show preview dialogs.
     * @param item        The clicked non-null DisplayableStyle object.
     * @param tabCategory The tab which the item belongs to
     */
    @ResultMessages
    public static String onStyleItemClick(@NonNull Context context, @Nullable FragmentManager fm,
                                          @NonNull DisplayableStyle item, @NonNull TabCategory tabCategory) {
        String clickResult;
        if (item instanceof PhotoStyleRecommend) {
            PhotoStyleRecommend recommend = (PhotoStyleRecommend) item;
            clickResult = handleRecommendClick(context, fm, recommend);

            AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), recommend.getOpType().getValue(),
                    StringDecoder.decode("", ""), recommend.getActionUri(),
                    StringDecoder.decode("", ""), recommend.getBusinessType(),
                    StringDecoder.decode("", ""), recommend.getGroupId(),
                    StringDecoder.decode("", ""), recommend.getStyleId(),
                    StringDecoder.decode("", ""), clickResult,
                    StringDecoder.decode("", ""), tabCategory.getKey());
        } else if (item instanceof PhotoStyle) {
            PhotoStyle clickedStyle = (PhotoStyle) item;
            clickResult = handleStyleClick(context, fm, clickedStyle);

            AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), clickedStyle.getBusinessType(),
                    StringDecoder.decode("", ""), clickedStyle.getStyleId(),
                    StringDecoder.decode("", ""), clickResult,
                    StringDecoder.decode("", ""), tabCategory.getKey());
        } else if (item instanceof PhotoStyleGroup) {
            PhotoStyleGroup clickedGroup = (PhotoStyleGroup) item;
            clickResult = handleStyleGroupClick(context, fm, clickedGroup, null);

            AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), clickedGroup.getBusinessType(),
                    StringDecoder.decode("", ""), clickedGroup.getGroupId(),
                    StringDecoder.decode("", ""), clickResult,
                    StringDecoder.decode("", ""), tabCategory.getKey());
        } else {
            clickResult = StringDecoder.decode("", "");
        }

        if (!StringDecoder.decode("", "").equals(clickResult)) {
            // mark business prompted
            AppPrefs.BusinessPromptPrefs.markBusinessPromptShown(context, item.getBusinessType());
        }
        return clickResult;
    }

    // region [Click Logic Helper Methods]

    private static void openRecommendPicker(Context context, PhotoStyleRecommend recommend) {
        PhotoPickerActivity.start(context, EntryType.BUSINESS, recommend.getBusinessType(), 4);
    }

    private static void openBusinessPicker(String businessType, Context context, PhotoStyle selectedPhotoStyle) {
        PhotoStyleBusiness photoStyleBusiness = StyleCache.getInstance().findBusiness(businessType);
        EntryType entryType = photoStyleBusiness != null ? photoStyleBusiness.getEntryType() : EntryType.BUSINESS;
        PhotoPickerActivity.startWithStyle(context, entryType, businessType, selectedPhotoStyle, 1);
    }

    public static PhotoStyleRecommend buildRecommendN(MaterialCategory categoryId, String businessType, String styleId) {
        PhotoStyleRecommend recommend = new PhotoStyleRecommend();
        recommend.setOpType(RecommendOpType.DEEP_LINK);
        recommend.setCategoryId(categoryId);
        recommend.setBusinessType(businessType);
        recommend.setStyleId(styleId);
        return recommend;
    }

    public static PhotoStyleRecommend buildRecommendL(MaterialCategory categoryId, String businessType, String styleId) {
        PhotoStyleRecommend recommend = new PhotoStyleRecommend();
        recommend.setOpType(RecommendOpType.PUSH);
        recommend.setCategoryId(categoryId);
        recommend.setBusinessType(businessType);
        recommend.setStyleId(styleId);
        return recommend;
    }

    public static PhotoStyleRecommend buildRecommendM(MaterialCategory categoryId, String businessType, String styleId) {
        PhotoStyleRecommend recommend = new PhotoStyleRecommend();
        recommend.setOpType(RecommendOpType.POP_UP);
        recommend.setCategoryId(categoryId);
        recommend.setBusinessType(businessType);
        recommend.setStyleId(styleId);
        return recommend;
    }

    @ResultMessages
    private static String handleRecommendClick(@NonNull Context context, @Nullable FragmentManager fm,
                                               @NonNull PhotoStyleRecommend item) {
        switch (item.getCategoryId()) {
            case VIDEO_TOOL:
                switch (BusinessTypeResolver.BusinessTypeMatcher.match(item.getBusinessType())) {
                    case VIDEO_FRAMES:
                        List<String> picList = item.getOriginPicList();
                        if (picList != null && picList.size() >= 2) {
                            VideoFramesActivity.startWithFrames(context, picList.get(0), picList.get(1), item.getPrompt());
                        } else {
                            VideoFramesActivity.start(context);
                        }
                        return StringDecoder.decode("", "");
                    case VIDEO_EXTEND:
                        VideoExtendActivity.start(context);
                        return StringDecoder.decode("", "");
                    default:
                        return StringDecoder.decode("", "");
                }
            case AI_TOOL:
                Runnable openingRunnable = () -> openRecommendPicker(context, item);

                if (fm != null && LimitCondition.obtainTool(item.getBusinessType()).checkLimit(AppPrefs.getVipType(App.context()))
                        != 0) {
                    ToolPreviewDialogFragment.showDialog(fm, item.getBusinessType(), openingRunnable::run);
                } else {
                    openingRunnable.run();
                }
                return StringDecoder.decode("", "");

            case FACE_SWAP:
            case CUSTOM_SWAP:
                AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + item.getOpType().getValue());

                if (context instanceof MainActivity) {
                    HomeFaceSwapFragment.openedFromRecommend = true;
                    ((MainActivity) context).switchTab(TabCategory.FACE_SWAP);
                } else {
                    MainActivity.startWithTab(context, TabCategory.FACE_SWAP);
                }
                return StringDecoder.decode("", "");

            case PHOTO_TOOL:
                PhotoPickerActivity.start(context, EntryType.BUSINESS, item.getBusinessType(), 3);
                return StringDecoder.decode("", "");

            case PHOTO_EDITOR:
                PhotoPickerActivity.start(context, EntryType.EDITOR, item.getBusinessType(), 6);
                return StringDecoder.decode("", "");

            case IMAGE:
                if (context instanceof MainActivity) {
                    ((MainActivity) context).switchTabWithRecommend(TabCategory.IMAGE, item);
                } else {
                    MainActivity.startWithRecommend(context, TabCategory.IMAGE, item);
                }
                return StringDecoder.decode("", "");

            case VIDEO:
                if (context instanceof MainActivity) {
                    ((MainActivity) context).switchTabWithRecommend(TabCategory.VIDEO, item);
                } else {
                    MainActivity.startWithRecommend(context, TabCategory.VIDEO, item);
                }
                return StringDecoder.decode("", "");
        }

        // no style id: open the business's style list on its first usable tab
        if (TextUtils.isEmpty(item.getStyleId()) && !TextUtils.isEmpty(item.getBusinessType())) {
            PhotoStyleBusiness business = StyleCache.getInstance().findBusiness(item.getBusinessType());
            if (business != null
                    && business.getTabCategoryList() != null
                    && !business.getTabCategoryList().isEmpty()) {

                for (TabCategory businessTab : business.getTabCategoryList()) {
                    if (businessTab == TabCategory.HISTORY) {
                        continue;
                    }

                    PhotoStyleListActivity.start(context, businessTab, item.getBusinessType());
                    return StringDecoder.decode("", "");
                }
            }
        }

        // look up the matching style or group in the cached list
        ArrayList<DisplayableStyle> list = StyleCache.getInstance().getStyles(item.getBusinessType());
        if (list.isEmpty()) {
            return StringDecoder.decode("", "");
        }

        for (DisplayableStyle style : list) {
            if (style instanceof PhotoStyle) {
                PhotoStyle photoStyle = (PhotoStyle) style;

                if (!Objects.equals(item.getBusinessType(), photoStyle.getBusinessType())) {
                    continue;
                }
                if (!Objects.equals(item.getStyleId(), photoStyle.getStyleId())) {
                    continue;
                }
                return handleStyleClick(context, fm, photoStyle);
            } else if (style instanceof PhotoStyleGroup) {
                PhotoStyleGroup group = (PhotoStyleGroup) style;
                if (!Objects.equals(item.getBusinessType(), group.getBusinessType())) {
                    continue;
                }
                if (!Objects.equals(item.getGroupId(), group.getGroupId())) {
                    continue;
                }

                return handleStyleGroupClick(context, fm, group, item.getStyleId());
            }
        }

        // apply for the first style in the cache list
        DisplayableStyle firstStyleItem = list.get(0);
        if (firstStyleItem instanceof PhotoStyle) {
            String helpResult = handleStyleClick(context, fm, (PhotoStyle) firstStyleItem);
            if (!StringDecoder.decode("", "").equals(helpResult)) {
                return StringDecoder.decode("", "");
            }
        } else if (firstStyleItem instanceof PhotoStyleGroup) {
            String helpResult = handleStyleGroupClick(context, fm, (PhotoStyleGroup) firstStyleItem, item.getStyleId());
            if (!StringDecoder.decode("", "").equals(helpResult)) {
                return StringDecoder.decode("", "");
            }
        }

        return StringDecoder.decode("", "");
    }

    @ResultMessages
    private static String handleStyleGroupClick(@NonNull Context context, @Nullable FragmentManager fm,
                                                @NonNull PhotoStyleGroup clickedStyleGroup,
                                                @Nullable String clickedStyleId) {
        List<PhotoStyle> photoStyleList = clickedStyleGroup.getChildList();
        if (photoStyleList == null || photoStyleList.isEmpty()) {
            return StringDecoder.decode("", "");
        }

        @NonNull
        PhotoStyle optionalStyle = photoStyleList.get(0);

        if (!TextUtils.isEmpty(clickedStyleId)) {
            for (PhotoStyle photoStyle : photoStyleList) {
                if (clickedStyleId.equals(photoStyle.getStyleId())) {
                    optionalStyle = photoStyle;
                    break;
                }
            }
        }

        switch (clickedStyleGroup.getCategoryId()) {
            case AI_PORTRAIT:
            case AVATAR:
            case PHOTOSHOOT:
                AiPortraitUploadActivity.start(context, clickedStyleGroup, optionalStyle);
                return StringDecoder.decode("", "");
        }
        return StringDecoder.decode("", "");
    }

    @ResultMessages
    private static String handleStyleClick(@NonNull Context context, @Nullable FragmentManager fm,
                                           @NonNull PhotoStyle clickedPhotoStyle) {
        switch (clickedPhotoStyle.getCategoryId()) {
            case AI_PORTRAIT:
            case AVATAR:
            case PHOTOSHOOT:
            case PORTRAIT:
            case FREEFORM:
                SwapFaceUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case MULTI_PHOTO:
                MultiFaceUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case ART_STYLE:
            case CARTOON:
                // 选图逻辑
                final String businessType = clickedPhotoStyle.getBusinessType();
                StylePreviewDialogFragment.StylePreviewCallback stylePreviewCallback = style ->
                        openBusinessPicker(businessType, context, style);

                if (fm != null) {
                    StylePreviewDialogFragment.show(fm, clickedPhotoStyle,
                            StyleCache.getInstance().getPhotoStyles(businessType),
                            stylePreviewCallback);
                } else {
                    stylePreviewCallback.onStyleSelected(clickedPhotoStyle);
                }
                return StringDecoder.decode("", "");

            case PHOTO_TO_VIDEO:
            case VIDEO_EFFECT:
                PhotoToVideoUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case EDIT:
                PhotoPickerActivity.startWithStyle(context, EntryType.BUSINESS, clickedPhotoStyle.getBusinessType(), clickedPhotoStyle,
                        5);
                return StringDecoder.decode("", "");

            case BABY_PREDICTION:
                BabyPredictionUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case AI_COUPLE:
                AiCoupleUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case KISS_EVERYWHERE:
                KissEverywhereUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case MAGIC_FILL:
                MagicFillUploadActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            case LENS_IQ:
                BusinessProcessActivity.start(context, clickedPhotoStyle);
                return StringDecoder.decode("", "");

            default:
                return StringDecoder.decode("", "");
        }
    }

    // region [return result definition]

    public @interface ResultMessages {
        String TOKEN_PRIMARY = StringDecoder.decode("", "");
        String TOKEN_SECONDARY = StringDecoder.decode("", "");
        String TOKEN_TERTIARY = StringDecoder.decode("", "");
    }

    // endregion
}
