package com.ai.photoart.fx;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.beans.IntroItemModel;
import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.beans.ShareItemModel;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoeditor.fx.R;
import feature.FeatureGate;
import business.BusinessType;

import java.util.ArrayList;

/**
 * 引导页相关数据提供类
 *
 */
public class IntroContentProvider {
    
    private IntroContentProvider() {
    }

    //region Style
    public static final int PREVIEW_WIDTH = AppUtils.isSdkAtLeast(Build.VERSION_CODES.P) ? 1080 : 640;

    public static final float SCALE_ONE = 1.0F;
    public static final float RATIO_9_16 = 9f / 16;
    public static final float RATIO_3_4 = 3f / 4;
    public static final float RATIO_4_5 = 4f / 5;
    public static final float RATIO_1_3 = 1f / 3;
    public static final float RATIO_2_3 = 2f / 3;
    public static final float RATIO_4_3 = 4f / 3;
    public static final float RATIO_5_4 = 5f / 4;
    public static final float RATIO_16_9 = 16f / 9;
    public static final float ZOOM_FACTOR = 1.15f;

    public static final int REQUEST_CODE_1001 = 1001;
    public static final int REQUEST_CODE_1002 = 1002;
    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1004 = 1004;
    public static final int REQUEST_CODE_1005 = 1005;
    public static final int REQUEST_CODE_1006 = 1006;

    public static final int MAX_COUNT = 50;

    //endregion
    
    //region Intro Items
    /**
     * Get AI couple intro item data
     */
    @NonNull
    public static IntroItemModel getAiCoupleIntro(Context context) {
        return new IntroItemModel(context.getString(R.string.toolbox_content_ai_couple_title),
                context.getString(R.string.toolbox_content_ai_couple_intro), R.drawable.img_cover_intro_ai_couple,
                StringDecoder.decode("" +
                                "",
                        ""));
    }

    /**
     * Get video billing intro item data
     */
    @NonNull
    public static IntroItemModel getVideoBillingIntro(Context context) {
        return new IntroItemModel(null, null, R.drawable.img_cover_video_billing,
                StringDecoder.decode("" +
                                "",
                        ""));
    }

    /**
     * Get video intro item data
     */
    @NonNull
    public static ArrayList<IntroItemModel> getVideoIntroItems(Context context) {
        ArrayList<IntroItemModel> list = new ArrayList<>();
        if (RemoteConfigManager.getInstance().isVersionOne()) {
            String title = context.getString(R.string.intro_title_default_sth, context.getString(R.string.app_name));
            list.add(new IntroItemModel(title, context.getString(R.string.your_ai_art_studio),
                    R.drawable.img_cover_video_intro,
                    StringDecoder.decode("" +
                                    "",
                            "")));
        }
        return list;
    }

    /**
     * Get video frames intro item data
     */
    @NonNull
    public static IntroItemModel getVideoFramesIntro(Context context) {
        return new IntroItemModel(context.getString(R.string.business_tool_video_frames_title),
                context.getString(R.string.business_tool_video_frames_title),
                R.drawable.img_cover_intro_video_frames,
                StringDecoder.decode("" +
                                "" +
                                "",
                        ""));
    }

    /**
     * Get future baby intro item data
     */
    @NonNull
    public static IntroItemModel FutureBabyIntro(Context context) {
        return new IntroItemModel(context.getString(R.string.toolbox_content_future_baby_title),
                context.getString(R.string.toolbox_content_future_baby_intro), R.drawable.img_cover_intro_baby_prediction,
                StringDecoder.decode("" +
                                "",
                        ""));
    }

    /**
     * Get conditional intro style data
     */
    @NonNull
    public static ArrayList<IntroStyleModel> getConditionalIntroStyles(Context context) {
        boolean isSubUser = FeatureGate.isEnabled(context, 4);
        ArrayList<IntroStyleModel> list = new ArrayList<>();
        if (isSubUser || (AppPrefs.BusinessPromptPrefs.isBusinessPromptDue(context, BusinessType.EVERYWHERE_KISS.getBusinessType())
                && AppPrefs.BusinessPromptPrefs.isBusinessTipDue(context, BusinessType.EVERYWHERE_KISS.getBusinessType()))) {
            list.add(new IntroStyleModel(context.getString(R.string.kiss_everywhere),
                    context.getString(R.string.customize_the_most_romantic_kiss_between_you_and_your_crush),
                    R.drawable.img_cover_business_aivideo_everywhere_kiss,
                    R.raw.video_business_aivideo_everywhere_kiss,
                    BusinessType.EVERYWHERE_KISS));
        }
        if (isSubUser || (AppPrefs.BusinessPromptPrefs.isBusinessPromptDue(context, BusinessType.AIVIDEO_MAGIC.getBusinessType())
                && AppPrefs.BusinessPromptPrefs.isBusinessTipDue(context, BusinessType.AIVIDEO_MAGIC.getBusinessType()))) {
            list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_aivideo_magic_title),
                    context.getString(R.string.toolbox_content_aivideo_magic_intro),
                    R.drawable.img_cover_business_aivideo_magic,
                    R.raw.video_business_aivideo_magic,
                    BusinessType.AIVIDEO_MAGIC));
        }
        return list;
    }

    /**
     * Get intro style data
     */
    @NonNull
    public static ArrayList<IntroStyleModel> getIntroStyles(Context context) {
        ArrayList<IntroStyleModel> list = new ArrayList<>();
        list.add(new IntroStyleModel(context.getString(R.string.kiss_everywhere),
                context.getString(R.string.customize_the_most_romantic_kiss_between_you_and_your_crush),
                R.drawable.img_cover_business_aivideo_everywhere_kiss,
                R.raw.video_business_aivideo_everywhere_kiss,
                BusinessType.EVERYWHERE_KISS));
        list.add(new IntroStyleModel(context.getString(R.string.intro_title_custom_swap),
                context.getString(R.string.intro_desc_custom_swap),
                R.drawable.img_cover_intro_custom_swap,
                StringDecoder.decode("" +
                                "",
                        ""),
                BusinessType.CUSTOM_SWAP));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_aivideo_couple_title),
                context.getString(R.string.toolbox_content_aivideo_couple_intro),
                R.drawable.img_cover_business_aivideo_kiss,
                R.raw.video_business_aivideo_kiss,
                BusinessType.AIVIDEO_KISS));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_ghibli_filter_title),
                context.getString(R.string.toolbox_content_ghibli_filter_intro),
                R.drawable.img_cover_business_ghibli_filter,
                R.raw.video_business_ghibli_filter,
                BusinessType.GHIBLI_FILTER));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_aivideo_magic_title),
                context.getString(R.string.toolbox_content_aivideo_magic_intro),
                R.drawable.img_cover_business_aivideo_magic,
                R.raw.video_business_aivideo_magic,
                BusinessType.AIVIDEO_MAGIC));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_image_to_video_title),
                context.getString(R.string.toolbox_content_image_to_video_intro),
                R.drawable.img_cover_business_image_to_video,
                R.raw.video_business_image_to_video,
                BusinessType.IMAGE_TO_VIDEO));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_text_to_video_title),
                context.getString(R.string.toolbox_content_text_to_video_intro),
                R.drawable.img_cover_business_text_to_video,
                R.raw.video_business_text_to_video,
                BusinessType.TEXT_TO_VIDEO));
        return list;
    }

    /**
     * Get body scan intro style data
     */
    @NonNull
    public static ArrayList<IntroStyleModel> getBodyScanIntroStyles(Context context) {
        ArrayList<IntroStyleModel> list = new ArrayList<>();

        list.add(new IntroStyleModel(context.getString(R.string.kiss_everywhere),
                context.getString(R.string.customize_the_most_romantic_kiss_between_you_and_your_crush),
                R.drawable.img_cover_business_aivideo_everywhere_kiss,
                R.raw.video_business_aivideo_everywhere_kiss,
                BusinessType.EVERYWHERE_KISS));
        list.add(new IntroStyleModel(context.getString(R.string.intro_title_custom_swap),
                context.getString(R.string.intro_desc_custom_swap),
                R.drawable.img_cover_intro_custom_swap,
                StringDecoder.decode("" +
                                "",
                        ""),
                BusinessType.CUSTOM_SWAP));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_image_to_video_title),
                context.getString(R.string.toolbox_content_image_to_video_intro),
                R.drawable.img_cover_business_image_to_video,
                R.raw.video_business_image_to_video,
                BusinessType.IMAGE_TO_VIDEO));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_text_to_video_title),
                context.getString(R.string.toolbox_content_text_to_video_intro),
                R.drawable.img_cover_business_text_to_video,
                R.raw.video_business_text_to_video,
                BusinessType.TEXT_TO_VIDEO));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_aivideo_couple_title),
                context.getString(R.string.toolbox_content_aivideo_couple_intro),
                R.drawable.img_cover_business_aivideo_kiss,
                R.raw.video_business_aivideo_kiss,
                BusinessType.AIVIDEO_KISS));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_aivideo_magic_title),
                context.getString(R.string.toolbox_content_aivideo_magic_intro),
                R.drawable.img_cover_business_aivideo_magic,
                R.raw.video_business_aivideo_magic,
                BusinessType.AIVIDEO_MAGIC));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_ghibli_filter_title),
                context.getString(R.string.toolbox_content_ghibli_filter_intro),
                R.drawable.img_cover_business_ghibli_filter,
                R.raw.video_business_ghibli_filter,
                BusinessType.GHIBLI_FILTER));
        list.add(new IntroStyleModel(context.getString(R.string.toolbox_content_body_scan_title),
                context.getString(R.string.toolbox_content_body_scan_intro),
                R.drawable.img_cover_business_body_scan,
                R.raw.video_business_body_scan,
                BusinessType.BODY_SCAN));
        return list;
    }


    /**
     * Get kisses everywhere intro item data
     */
    @NonNull
    public static IntroItemModel getKissEverywhereIntro(Context context) {
        return new IntroItemModel(context.getString(R.string.kiss_everywhere),
                context.getString(R.string.customize_the_most_romantic_kiss_between_you_and_your_crush),
                R.drawable.img_cover_intro_kiss_everywhere,
                StringDecoder.decode("" +
                                "",
                        ""));
    }

    /**
     * Get custom swap intro item data
     */
    @NonNull
    public static IntroItemModel getCustomSwapIntro(Context context) {
        return new IntroItemModel(context.getString(R.string.intro_title_custom_swap),
                context.getString(R.string.intro_desc_custom_swap),
                R.drawable.img_cover_intro_custom_swap,
                StringDecoder.decode("" +
                                "",
                        ""));
    }

    /**
     * Get share items data
     */
    @NonNull
    public static ArrayList<ShareItemModel> getShareItems() {
        ArrayList<ShareItemModel> list = new ArrayList<>();
        list.add(new ShareItemModel(1, R.string.share_instagram, 2131165851));
        list.add(new ShareItemModel(5, R.string.share_tiktok, 2131165855));
        list.add(new ShareItemModel(2, R.string.share_facebook, 2131165850));
        list.add(new ShareItemModel(3, R.string.share_whatsapp, 2131165857));
        list.add(new ShareItemModel(4, R.string.share_twitter, 2131165856));
        list.add(new ShareItemModel(0, R.string.share_others, 2131165853));
        return list;
    }
    //endregion

    public @interface StyleModes {
        int MODE_E = 0;
        int MODE_F = 1;
        int MODE_G = 2;
    }

    public interface StyleKeys {
        String KEY_A = StringDecoder.decode("","");
        String KEY_B = StringDecoder.decode("","");
        String KEY_C = StringDecoder.decode("","");
        String KEY_D = StringDecoder.decode("","");
        String KEY_E = StringDecoder.decode("","");
        String KEY_F = StringDecoder.decode("","");
        String KEY_G = StringDecoder.decode("","");
    }

    public @interface ResourceKeys {
        String RES_A = StringDecoder.decode("","");
        String RES_B = StringDecoder.decode("","");
        String RES_C = StringDecoder.decode("","");
        String RES_D = StringDecoder.decode("","");
    }

    public interface DurationLimits {
        int DURATION_40 = 40;
        int DURATION_50 = 50;
        int DURATION_60 = 60;
        int DURATION_70 = 70;
    }

    public static String getRatioLabel(float ratio) {
        if (SCALE_ONE == ratio) {
            return StringDecoder.decode("","");
        } else if (RATIO_3_4 == ratio) {
            return StringDecoder.decode("","");
        } else if (RATIO_4_3 == ratio) {
            return StringDecoder.decode("","");
        } else if (RATIO_4_5 == ratio) {
            return StringDecoder.decode("","");
        } else if (RATIO_5_4 == ratio) {
            return StringDecoder.decode("","");
        } else if (RATIO_9_16 == ratio) {
            return StringDecoder.decode("","");
        } else if (RATIO_16_9 == ratio) {
            return StringDecoder.decode("","");
        }
        return "";
    }

    /**
     * 加密存储的字符串
     */
    public static final String ENCODED_TEXT_A = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_B = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_C = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_D = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_E = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_F = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_G = StringDecoder.decode("" +
                    "",
            "");
    public static final String ENCODED_TEXT_H = StringDecoder.decode("" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "" +
                    "",
            "");
    public static final String ENCODED_TEXT_J = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_K = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_L = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_M = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_N = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_O = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_P = StringDecoder.decode("","");
    public static final String ENCODED_TEXT_Q = StringDecoder.decode("","");
}
