package com.ai.photoart.fx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.databinding.ActivityPhotoSelectBindingImpl;
import com.ai.photoart.fx.databinding.ActivityVideoSelectBindingImpl;
import com.ai.photoart.fx.databinding.HeaderDiscoverBindingImpl;
import com.ai.photoart.fx.databinding.ItemAdjustBindingImpl;
import com.ai.photoart.fx.databinding.ItemAiCoupleStyleBindingImpl;
import com.ai.photoart.fx.databinding.ItemAlbumBindingImpl;
import com.ai.photoart.fx.databinding.ItemAttachmentMediaBindingImpl;
import com.ai.photoart.fx.databinding.ItemAttachmentPickerBindingImpl;
import com.ai.photoart.fx.databinding.ItemBillingInappBindingImpl;
import com.ai.photoart.fx.databinding.ItemBillingSubsBindingImpl;
import com.ai.photoart.fx.databinding.ItemBrushBindingImpl;
import com.ai.photoart.fx.databinding.ItemColorBindingImpl;
import com.ai.photoart.fx.databinding.ItemCreditHistoryBindingImpl;
import com.ai.photoart.fx.databinding.ItemCreditHistoryLoadingBindingImpl;
import com.ai.photoart.fx.databinding.ItemCropBindingImpl;
import com.ai.photoart.fx.databinding.ItemDiscoverImageOriginalBindingImpl;
import com.ai.photoart.fx.databinding.ItemDiscoverImageType1BindingImpl;
import com.ai.photoart.fx.databinding.ItemDiscoverImageType2BindingImpl;
import com.ai.photoart.fx.databinding.ItemEffectLibGridBindingImpl;
import com.ai.photoart.fx.databinding.ItemFilterBindingImpl;
import com.ai.photoart.fx.databinding.ItemFilterFolderBindingImpl;
import com.ai.photoart.fx.databinding.ItemFontBindingImpl;
import com.ai.photoart.fx.databinding.ItemHeaderDiscoverBindingImpl;
import com.ai.photoart.fx.databinding.ItemHomeNavbarBindingImpl;
import com.ai.photoart.fx.databinding.ItemHomeStyleBindingImpl;
import com.ai.photoart.fx.databinding.ItemHomeStylesGridBindingImpl;
import com.ai.photoart.fx.databinding.ItemIssueTypeBindingImpl;
import com.ai.photoart.fx.databinding.ItemKissSceneStyleBindingImpl;
import com.ai.photoart.fx.databinding.ItemLanguageBindingImpl;
import com.ai.photoart.fx.databinding.ItemMediaBindingImpl;
import com.ai.photoart.fx.databinding.ItemMediaCameraBindingImpl;
import com.ai.photoart.fx.databinding.ItemMediaLoadingBindingImpl;
import com.ai.photoart.fx.databinding.ItemOptionalStyleBindingImpl;
import com.ai.photoart.fx.databinding.ItemOutputConfigBindingImpl;
import com.ai.photoart.fx.databinding.ItemPatternBindingImpl;
import com.ai.photoart.fx.databinding.ItemPhotoEditorToolBindingImpl;
import com.ai.photoart.fx.databinding.ItemPhotoSelectBindingImpl;
import com.ai.photoart.fx.databinding.ItemPopupEnumBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendBannerAiVideoBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendBannerBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendBannerHomeBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendBannerLeftInfoBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendBannerLeftInfoSmallBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendEmptyBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendNewStyleListBindingImpl;
import com.ai.photoart.fx.databinding.ItemRecommendPortraitBannerBindingImpl;
import com.ai.photoart.fx.databinding.ItemResImageBindingImpl;
import com.ai.photoart.fx.databinding.ItemResultStyleBindingImpl;
import com.ai.photoart.fx.databinding.ItemShareBindingImpl;
import com.ai.photoart.fx.databinding.ItemStickerBindingImpl;
import com.ai.photoart.fx.databinding.ItemStyleTemplateBindingImpl;
import com.ai.photoart.fx.databinding.ItemTaskHistoryBindingImpl;
import com.ai.photoart.fx.databinding.ItemTaskHistoryLoadingBindingImpl;
import com.ai.photoart.fx.databinding.ItemTemplateRecordBindingImpl;
import com.ai.photoart.fx.databinding.LayoutCropRatioBindingImpl;
import com.ai.photoart.fx.databinding.ScrollPageViewPatternBindingImpl;
import com.ai.photoart.fx.databinding.TabStickerCategoryBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleBottomStarBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleCategoriesBusinessBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleHistoryBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleHomeBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleLibraryBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleResultBusinessBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleUploadBindingImpl;
import com.ai.photoart.fx.databinding.TabTitleViewBindingImpl;
import com.ai.photoart.fx.databinding.ViewBtnSeeAllBindingImpl;
import com.ai.photoart.fx.databinding.ViewGroupFilterLandBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITY_PHOTO_SELECT = 1;

  private static final int LAYOUT_ACTIVITY_VIDEO_SELECT = 2;

  private static final int LAYOUT_HEADER_DISCOVER = 3;

  private static final int LAYOUT_ITEM_ADJUST = 4;

  private static final int LAYOUT_ITEM_AI_COUPLE_STYLE = 5;

  private static final int LAYOUT_ITEM_ALBUM = 6;

  private static final int LAYOUT_ITEM_ATTACHMENT_MEDIA = 7;

  private static final int LAYOUT_ITEM_ATTACHMENT_PICKER = 8;

  private static final int LAYOUT_ITEM_BILLING_INAPP = 9;

  private static final int LAYOUT_ITEM_BILLING_SUBS = 10;

  private static final int LAYOUT_ITEM_BRUSH = 11;

  private static final int LAYOUT_ITEM_COLOR = 12;

  private static final int LAYOUT_ITEM_CREDIT_HISTORY = 13;

  private static final int LAYOUT_ITEM_CREDIT_HISTORY_LOADING = 14;

  private static final int LAYOUT_ITEM_CROP = 15;

  private static final int LAYOUT_ITEM_DISCOVER_IMAGE_ORIGINAL = 16;

  private static final int LAYOUT_ITEM_DISCOVER_IMAGE_TYPE1 = 17;

  private static final int LAYOUT_ITEM_DISCOVER_IMAGE_TYPE2 = 18;

  private static final int LAYOUT_ITEM_EFFECT_LIB_GRID = 19;

  private static final int LAYOUT_ITEM_FILTER = 20;

  private static final int LAYOUT_ITEM_FILTER_FOLDER = 21;

  private static final int LAYOUT_ITEM_FONT = 22;

  private static final int LAYOUT_ITEM_HEADER_DISCOVER = 23;

  private static final int LAYOUT_ITEM_HOME_NAVBAR = 24;

  private static final int LAYOUT_ITEM_HOME_STYLE = 25;

  private static final int LAYOUT_ITEM_HOME_STYLES_GRID = 26;

  private static final int LAYOUT_ITEM_ISSUE_TYPE = 27;

  private static final int LAYOUT_ITEM_KISS_SCENE_STYLE = 28;

  private static final int LAYOUT_ITEM_LANGUAGE = 29;

  private static final int LAYOUT_ITEM_MEDIA = 30;

  private static final int LAYOUT_ITEM_MEDIA_CAMERA = 31;

  private static final int LAYOUT_ITEM_MEDIA_LOADING = 32;

  private static final int LAYOUT_ITEM_OPTIONAL_STYLE = 33;

  private static final int LAYOUT_ITEM_OUTPUT_CONFIG = 34;

  private static final int LAYOUT_ITEM_PATTERN = 35;

  private static final int LAYOUT_ITEM_PHOTO_EDITOR_TOOL = 36;

  private static final int LAYOUT_ITEM_PHOTO_SELECT = 37;

  private static final int LAYOUT_ITEM_POPUP_ENUM = 38;

  private static final int LAYOUT_ITEM_RECOMMEND = 39;

  private static final int LAYOUT_ITEM_RECOMMEND_BANNER = 40;

  private static final int LAYOUT_ITEM_RECOMMEND_BANNER_AI_VIDEO = 41;

  private static final int LAYOUT_ITEM_RECOMMEND_BANNER_HOME = 42;

  private static final int LAYOUT_ITEM_RECOMMEND_BANNER_LEFT_INFO = 43;

  private static final int LAYOUT_ITEM_RECOMMEND_BANNER_LEFT_INFO_SMALL = 44;

  private static final int LAYOUT_ITEM_RECOMMEND_EMPTY = 45;

  private static final int LAYOUT_ITEM_RECOMMEND_NEW_STYLE_LIST = 46;

  private static final int LAYOUT_ITEM_RECOMMEND_PORTRAIT_BANNER = 47;

  private static final int LAYOUT_ITEM_RES_IMAGE = 48;

  private static final int LAYOUT_ITEM_RESULT_STYLE = 49;

  private static final int LAYOUT_ITEM_SHARE = 50;

  private static final int LAYOUT_ITEM_STICKER = 51;

  private static final int LAYOUT_ITEM_STYLE_TEMPLATE = 52;

  private static final int LAYOUT_ITEM_TASK_HISTORY = 53;

  private static final int LAYOUT_ITEM_TASK_HISTORY_LOADING = 54;

  private static final int LAYOUT_ITEM_TEMPLATE_RECORD = 55;

  private static final int LAYOUT_LAYOUT_CROP_RATIO = 56;

  private static final int LAYOUT_SCROLL_PAGE_VIEW_PATTERN = 57;

  private static final int LAYOUT_TAB_STICKER_CATEGORY = 58;

  private static final int LAYOUT_TAB_TITLE_BOTTOM_STAR = 59;

  private static final int LAYOUT_TAB_TITLE_CATEGORIES_BUSINESS = 60;

  private static final int LAYOUT_TAB_TITLE_HISTORY = 61;

  private static final int LAYOUT_TAB_TITLE_HOME = 62;

  private static final int LAYOUT_TAB_TITLE_LIBRARY = 63;

  private static final int LAYOUT_TAB_TITLE_RESULT_BUSINESS = 64;

  private static final int LAYOUT_TAB_TITLE_UPLOAD = 65;

  private static final int LAYOUT_TAB_TITLE_VIEW = 66;

  private static final int LAYOUT_VIEW_BTN_SEE_ALL = 67;

  private static final int LAYOUT_VIEW_GROUP_FILTER_LAND = 68;

  private static final SparseIntArray layoutIdsByResId = new SparseIntArray(68);
  static {
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.activity_photo_select, LAYOUT_ACTIVITY_PHOTO_SELECT);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.activity_video_select, LAYOUT_ACTIVITY_VIDEO_SELECT);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.header_discover, LAYOUT_HEADER_DISCOVER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_adjust, LAYOUT_ITEM_ADJUST);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_ai_couple_style, LAYOUT_ITEM_AI_COUPLE_STYLE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_album, LAYOUT_ITEM_ALBUM);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_attachment_media, LAYOUT_ITEM_ATTACHMENT_MEDIA);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_attachment_picker, LAYOUT_ITEM_ATTACHMENT_PICKER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_billing_inapp, LAYOUT_ITEM_BILLING_INAPP);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_billing_subs, LAYOUT_ITEM_BILLING_SUBS);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_brush, LAYOUT_ITEM_BRUSH);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_color, LAYOUT_ITEM_COLOR);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_credit_history, LAYOUT_ITEM_CREDIT_HISTORY);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_credit_history_loading, LAYOUT_ITEM_CREDIT_HISTORY_LOADING);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_crop, LAYOUT_ITEM_CROP);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_discover_image_original, LAYOUT_ITEM_DISCOVER_IMAGE_ORIGINAL);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_discover_image_type1, LAYOUT_ITEM_DISCOVER_IMAGE_TYPE1);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_discover_image_type2, LAYOUT_ITEM_DISCOVER_IMAGE_TYPE2);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_effect_lib_grid, LAYOUT_ITEM_EFFECT_LIB_GRID);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_filter, LAYOUT_ITEM_FILTER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_filter_folder, LAYOUT_ITEM_FILTER_FOLDER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_font, LAYOUT_ITEM_FONT);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_header_discover, LAYOUT_ITEM_HEADER_DISCOVER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_home_navbar, LAYOUT_ITEM_HOME_NAVBAR);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_home_style, LAYOUT_ITEM_HOME_STYLE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_home_styles_grid, LAYOUT_ITEM_HOME_STYLES_GRID);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_issue_type, LAYOUT_ITEM_ISSUE_TYPE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_kiss_scene_style, LAYOUT_ITEM_KISS_SCENE_STYLE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_language, LAYOUT_ITEM_LANGUAGE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_media, LAYOUT_ITEM_MEDIA);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_media_camera, LAYOUT_ITEM_MEDIA_CAMERA);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_media_loading, LAYOUT_ITEM_MEDIA_LOADING);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_optional_style, LAYOUT_ITEM_OPTIONAL_STYLE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_output_config, LAYOUT_ITEM_OUTPUT_CONFIG);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_pattern, LAYOUT_ITEM_PATTERN);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_photo_editor_tool, LAYOUT_ITEM_PHOTO_EDITOR_TOOL);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_photo_select, LAYOUT_ITEM_PHOTO_SELECT);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_popup_enum, LAYOUT_ITEM_POPUP_ENUM);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend, LAYOUT_ITEM_RECOMMEND);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_banner, LAYOUT_ITEM_RECOMMEND_BANNER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_banner_ai_video, LAYOUT_ITEM_RECOMMEND_BANNER_AI_VIDEO);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_banner_home, LAYOUT_ITEM_RECOMMEND_BANNER_HOME);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_banner_left_info, LAYOUT_ITEM_RECOMMEND_BANNER_LEFT_INFO);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_banner_left_info_small, LAYOUT_ITEM_RECOMMEND_BANNER_LEFT_INFO_SMALL);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_empty, LAYOUT_ITEM_RECOMMEND_EMPTY);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_new_style_list, LAYOUT_ITEM_RECOMMEND_NEW_STYLE_LIST);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_recommend_portrait_banner, LAYOUT_ITEM_RECOMMEND_PORTRAIT_BANNER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_res_image, LAYOUT_ITEM_RES_IMAGE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_result_style, LAYOUT_ITEM_RESULT_STYLE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_share, LAYOUT_ITEM_SHARE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_sticker, LAYOUT_ITEM_STICKER);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_style_template, LAYOUT_ITEM_STYLE_TEMPLATE);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_task_history, LAYOUT_ITEM_TASK_HISTORY);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_task_history_loading, LAYOUT_ITEM_TASK_HISTORY_LOADING);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.item_template_record, LAYOUT_ITEM_TEMPLATE_RECORD);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.layout_crop_ratio, LAYOUT_LAYOUT_CROP_RATIO);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.scroll_page_view_pattern, LAYOUT_SCROLL_PAGE_VIEW_PATTERN);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_sticker_category, LAYOUT_TAB_STICKER_CATEGORY);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_bottom_star, LAYOUT_TAB_TITLE_BOTTOM_STAR);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_categories_business, LAYOUT_TAB_TITLE_CATEGORIES_BUSINESS);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_history, LAYOUT_TAB_TITLE_HISTORY);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_home, LAYOUT_TAB_TITLE_HOME);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_library, LAYOUT_TAB_TITLE_LIBRARY);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_result_business, LAYOUT_TAB_TITLE_RESULT_BUSINESS);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_upload, LAYOUT_TAB_TITLE_UPLOAD);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.tab_title_view, LAYOUT_TAB_TITLE_VIEW);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.view_btn_see_all, LAYOUT_VIEW_BTN_SEE_ALL);
    layoutIdsByResId.put(com.ai.photoeditor.fx.R.layout.view_group_filter_land, LAYOUT_VIEW_GROUP_FILTER_LAND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
      int groupIndex = (localizedLayoutId - 1) / 50;
      switch(groupIndex) {
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  private ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int localizedLayoutId,
        Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITY_PHOTO_SELECT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ActivityPhotoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ACTIVITY_VIDEO_SELECT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ActivityVideoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_HEADER_DISCOVER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new HeaderDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_ADJUST: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemAdjustBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_AI_COUPLE_STYLE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemAiCoupleStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_ALBUM: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_ATTACHMENT_MEDIA: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemAttachmentMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_ATTACHMENT_PICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemAttachmentPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_BILLING_INAPP: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemBillingInappBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_BILLING_SUBS: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemBillingSubsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_BRUSH: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemBrushBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_COLOR: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_CREDIT_HISTORY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemCreditHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_CREDIT_HISTORY_LOADING: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemCreditHistoryLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_CROP: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_DISCOVER_IMAGE_ORIGINAL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemDiscoverImageOriginalBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_DISCOVER_IMAGE_TYPE1: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemDiscoverImageType1BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_DISCOVER_IMAGE_TYPE2: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemDiscoverImageType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_EFFECT_LIB_GRID: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemEffectLibGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_FILTER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_FILTER_FOLDER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemFilterFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_FONT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_HEADER_DISCOVER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemHeaderDiscoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_HOME_NAVBAR: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemHomeNavbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_HOME_STYLE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemHomeStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_HOME_STYLES_GRID: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemHomeStylesGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_ISSUE_TYPE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemIssueTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_KISS_SCENE_STYLE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemKissSceneStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_LANGUAGE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_MEDIA: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_MEDIA_CAMERA: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemMediaCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_MEDIA_LOADING: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemMediaLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_OPTIONAL_STYLE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemOptionalStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_OUTPUT_CONFIG: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemOutputConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_PATTERN: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemPatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_PHOTO_EDITOR_TOOL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemPhotoEditorToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_PHOTO_SELECT: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemPhotoSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_POPUP_ENUM: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemPopupEnumBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_BANNER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_BANNER_AI_VIDEO: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendBannerAiVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_BANNER_HOME: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendBannerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_BANNER_LEFT_INFO: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendBannerLeftInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_BANNER_LEFT_INFO_SMALL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendBannerLeftInfoSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_EMPTY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_NEW_STYLE_LIST: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendNewStyleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RECOMMEND_PORTRAIT_BANNER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemRecommendPortraitBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RES_IMAGE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemResImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_RESULT_STYLE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemResultStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_SHARE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
    }
    return null;
  }

  private ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int localizedLayoutId,
        Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEM_STICKER: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_STYLE_TEMPLATE: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemStyleTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_TASK_HISTORY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemTaskHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_TASK_HISTORY_LOADING: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemTaskHistoryLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_ITEM_TEMPLATE_RECORD: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ItemTemplateRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_LAYOUT_CROP_RATIO: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new LayoutCropRatioBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_SCROLL_PAGE_VIEW_PATTERN: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ScrollPageViewPatternBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_STICKER_CATEGORY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabStickerCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_BOTTOM_STAR: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleBottomStarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_CATEGORIES_BUSINESS: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleCategoriesBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_HISTORY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_HOME: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_LIBRARY: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_RESULT_BUSINESS: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleResultBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_UPLOAD: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_TAB_TITLE_VIEW: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new TabTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_VIEW_BTN_SEE_ALL: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ViewBtnSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
      case  LAYOUT_VIEW_GROUP_FILTER_LAND: {
        if (StringDecoder.decode("", "").equals(tag)) {
          return new ViewGroupFilterLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode("", "") + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsByResId.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode("", ""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrNameMap.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<>(68);

    static {
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.activity_photo_select);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.activity_video_select);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.header_discover);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_adjust);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_ai_couple_style);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_album);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_attachment_media);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_attachment_picker);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_billing_inapp);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_billing_subs);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_brush);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_color);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_credit_history);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_credit_history_loading);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_crop);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_discover_image_original);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_discover_image_type1);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_discover_image_type2);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_effect_lib_grid);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_filter);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_filter_folder);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_font);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_header_discover);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_home_navbar);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_home_style);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_home_styles_grid);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_issue_type);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_kiss_scene_style);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_language);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_media);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_media_camera);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_media_loading);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_optional_style);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_output_config);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_pattern);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_photo_editor_tool);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_photo_select);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_popup_enum);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_banner);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_banner_ai_video);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_banner_home);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_banner_left_info);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_banner_left_info_small);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_empty);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_new_style_list);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_recommend_portrait_banner);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_res_image);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_result_style);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_share);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_sticker);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_style_template);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_task_history);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_task_history_loading);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.item_template_record);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.layout_crop_ratio);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.scroll_page_view_pattern);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_sticker_category);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_bottom_star);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_categories_business);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_history);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_home);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_library);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_result_business);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_upload);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.tab_title_view);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.view_btn_see_all);
      layoutIds.put(StringDecoder.decode("", ""), com.ai.photoeditor.fx.R.layout.view_group_filter_land);
    }
  }

  private static class BrNameMap {
    static final SparseArray<String> brNames = new SparseArray<>(2);

    static {
      brNames.put(0, StringDecoder.decode("", ""));
      brNames.put(1, StringDecoder.decode("", ""));
    }
  }
}
