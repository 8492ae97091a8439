/*
 * Copies the attribute arrays and view ids into constants that the ad module's views read, so the
 * module reads them through this class instead of from the app's resources. Each array holds the
 * attributes of one styleable, and each int beside it is the position of one attribute in that
 * array, the index passed to a TypedArray getter after that array was used to obtain styled
 * attributes. The Ids class gives the view ids of the native ad layouts.
 */
package app.config;

import com.ai.photoeditor.fx.R;

/**
 * The resources of the app that the ad module (com.vellaria.ad) reads: the styleables of its views
 * (res/values/ads.xml) and the ids of the native ad layouts.
 */
public final class AdResources {

    private AdResources() {
    }

    public static final class BannerStyleable {

        private BannerStyleable() {
        }

        // AdBannerView
        public static final int[] banner = R.styleable.AdBannerView;
        /**
         * Indices into banner; they are valid only with that array, not with staticBanner or
         * rectBanner, even where the attribute names match.
         */
        public static final int bannerEntrance = R.styleable.AdBannerView_entrance;
        public static final int bannerAdaptive = R.styleable.AdBannerView_adaptive;
        public static final int bannerReloadOnClick = R.styleable.AdBannerView_reloadOnClick;

        // AdBannerStaticView
        public static final int[] staticBanner = R.styleable.AdBannerStaticView;
        /**
         * Indices into staticBanner; no constant is given here for reloadOnClick.
         */
        public static final int staticBannerEntrance = R.styleable.AdBannerStaticView_entrance;
        public static final int staticBannerAdaptive = R.styleable.AdBannerStaticView_adaptive;

        // AdRectBannerView
        public static final int[] rectBanner = R.styleable.AdRectBannerView;
        /**
         * The only index into rectBanner given here.
         */
        public static final int rectBannerEntrance = R.styleable.AdRectBannerView_entrance;

        // AdBannerCollapsibleView
        public static final int[] AdBannerCollapsibleView = R.styleable.AdBannerCollapsibleView;
        /**
         * Indices into AdBannerCollapsibleView; the array and its indices keep the styleable's own
         * names.
         */
        public static final int AdBannerCollapsibleView_entrance = R.styleable.AdBannerCollapsibleView_entrance;
        public static final int AdBannerCollapsibleView_adaptive = R.styleable.AdBannerCollapsibleView_adaptive;

        // AdBannerMultiModeView
        public static final int[] ATTRS = R.styleable.AdBannerMultiModeView;
        /**
         * Indices into ATTRS, the multi-mode banner, which carries a second ad id and placement
         * beside the first.
         */
        public static final int ENTRANCE = R.styleable.AdBannerMultiModeView_entrance;
        public static final int AD_ID = R.styleable.AdBannerMultiModeView_adId;
        public static final int AD_PLACEMENT = R.styleable.AdBannerMultiModeView_adPlacement;
        public static final int AD_ID_2 = R.styleable.AdBannerMultiModeView_adId2;
        public static final int AD_PLACEMENT_2 = R.styleable.AdBannerMultiModeView_adPlacement2;
        public static final int FULL_WIDTH = R.styleable.AdBannerMultiModeView_fullWidth;
        public static final int AUTO_LOAD = R.styleable.AdBannerMultiModeView_autoLoad;
        public static final int CAN_SHOW_AD = R.styleable.AdBannerMultiModeView_canShowAd;

        // NativeView
        public static final int[] NativeView = R.styleable.NativeView;
        /**
         * Indices into NativeView, which has one slot id, whereas nativeView below has a primary
         * and a secondary one.
         */
        public static final int NativeView_slotId = R.styleable.NativeView_slotId;
        public static final int NativeView_layoutId = R.styleable.NativeView_layoutId;
        public static final int NativeView_refreshInterval = R.styleable.NativeView_refreshInterval;
        public static final int NativeView_autoLoad = R.styleable.NativeView_autoLoad;
        public static final int NativeView_autoRefresh = R.styleable.NativeView_autoRefresh;
        public static final int NativeView_logEnabled = R.styleable.NativeView_logEnabled;
        public static final int NativeView_matchParent = R.styleable.NativeView_matchParent;
        public static final int NativeView_closeViewId = R.styleable.NativeView_closeViewId;
        public static final int NativeView_preload = R.styleable.NativeView_preload;
        public static final int NativeView_showEntrance = R.styleable.NativeView_showEntrance;

        // NativeViewMulti
        public static final int[] nativeView = R.styleable.NativeViewMulti;
        /**
         * Indices into nativeView, the array of NativeViewMulti; its name differs from NativeView
         * above only in case, so the two are easy to mix up.
         */
        public static final int primarySlotId = R.styleable.NativeViewMulti_primarySlotId;
        public static final int secondarySlotId = R.styleable.NativeViewMulti_secondarySlotId;
        public static final int layoutId = R.styleable.NativeViewMulti_layoutId;
        public static final int throttle = R.styleable.NativeViewMulti_throttle;
        public static final int timeout = R.styleable.NativeViewMulti_timeout;
        public static final int loadOnInit = R.styleable.NativeViewMulti_loadOnInit;
        public static final int autoRefresh = R.styleable.NativeViewMulti_autoRefresh;
        public static final int mediaEnabled = R.styleable.NativeViewMulti_mediaEnabled;
        public static final int fillParent = R.styleable.NativeViewMulti_fillParent;
        public static final int containerViewId = R.styleable.NativeViewMulti_containerViewId;
        public static final int reloadAllowed = R.styleable.NativeViewMulti_reloadAllowed;
        public static final int entrance = R.styleable.NativeViewMulti_entrance;
        public static final int listenLayout = R.styleable.NativeViewMulti_listenLayout;
    }

    /**
     * Views of the native ad layouts (the ad_admob_wall_* layouts).
     */
    public static final class Ids {

        private Ids() {
        }

        /**
         * The ids the ad_admob_wall_* layouts give their call-to-action, headline, body, app icon
         * and media views; a lookup by one of these ids finds nothing in a layout that lacks it.
         */
        public static final int nativeButton = R.id.ad_call_to_action;
        public static final int headline = R.id.ad_headline;
        public static final int body = R.id.ad_body;
        public static final int icon = R.id.ad_app_icon;
        public static final int media = R.id.ad_media;
    }
}
