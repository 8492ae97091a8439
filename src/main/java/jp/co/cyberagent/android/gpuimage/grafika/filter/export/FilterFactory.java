/*
 * Maps a FilterType to a freshly configured filter. Most cases take one of four shapes: curve
 * filters whose points and tints are written inline, PhotoTintFilter with one four-float array,
 * lookup filters fed decoded asset bitmaps, and PipFrameFilter with a frame image, a mask image
 * and two rectangles. Every asset read goes through loadAssetBitmap, which turns a failure into
 * null. The older lookup groups also call loadSkinToneLookup, which prefers a skinToneLUT.jpg in
 * the external files dir. Nothing is cached between calls.
 */
package jp.co.cyberagent.android.gpuimage.grafika.filter.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.File;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.grafika.filter.VignetteBlurFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.ToneCurveHsvFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.ToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.BlendFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.LookupBlendFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.LookupFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.PhotoTintFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.PipFrameFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.SkinSmoothFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.SoftFocusFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.SplitToneCurveFilter;

/**
 * Factory for the image filters used on export. Every bitmap handed to a filter is decoded fresh
 * on each call, so two filters built for the same type never share a bitmap.
 */
public class FilterFactory {
    /**
     * Liquify modes. The filter factory below never reads this enum.
     */
    public enum LiquifyMode {
        LIQUIFY_FILTER_BULGE,
        LIQUIFY_FILTER_PINCH,
        LIQUIFY_FILTER_STRETCH,
        LIQUIFY_FILTER_SWIRL,
    }

    /**
     * Filter types understood by createFilter(). Only the constants with a case in createFilter()
     * produce a filter. The rest, including every *_BEGIN / *_END marker, the TEMPLATE entries and
     * BEAUTYCAM_FILTER_TYPE_UNKNOWN, hit the default branch and yield null.
     */
    public enum FilterType {

    BEAUTYCAM_FILTER_TEMPLATE1,
    BEAUTYCAM_FILTER_TEMPLATE2,
    BEAUTYCAM_FILTER_TEMPLATE3,
    BEAUTYCAM_FILTER_TEMPLATE4,

    /**
     * Builds a SoftFocusFilter whose only input is the customfilters/vignette-light1.jpg image.
     */
    BEAUTYCAM_FILTER_SOFTEN,
    /**
     * LOOKUPTABLE builds a LookupFilter from its no-argument constructor, BLEND a BlendFilter with
     * no texture or mode set, and PIPCAMERA_TEST the bottle frame.
     */
    BEAUTYCAM_FILTER_LOOKUPTABLE,
    BEAUTYCAM_FILTER_BLEND,
    BEAUTYCAM_FILTER_PIPCAMERA_TEST,

    /**
     * tone curve
     */
    SIMPLE_CURVE_FILTER_CUTE,
    /**
     * Only LIGHT among the three SIMPLE_CURVE constants has a case; CUTE and DARKNESS fall to the
     * default branch and yield null.
     */
    SIMPLE_CURVE_FILTER_LIGHT,
    SIMPLE_CURVE_FILTER_DARKNESS,

    /**
     * Marker only, with no filter of its own. createFilter() returns null for it, as for every
     * other *_BEGIN / *_END constant.
     */
    BEAUTYCAM_FILTER_MF_BEGIN,

    /**
     * MF1 to MF9 each build a SkinSmoothFilter and pass their own number to setLevel, so MF1 is
     * level 1 and MF9 is level 9.
     */
    BEAUTYCAM_FILTER_MF1,
    BEAUTYCAM_FILTER_MF2,
    BEAUTYCAM_FILTER_MF3,
    BEAUTYCAM_FILTER_MF4,
    BEAUTYCAM_FILTER_MF5,
    BEAUTYCAM_FILTER_MF6,
    BEAUTYCAM_FILTER_MF7,
    BEAUTYCAM_FILTER_MF8,
    BEAUTYCAM_FILTER_MF9,

    /**
     * Closes the MF group. Reordering constants changes ordinals, so keep new MF entries between
     * the two markers.
     */
    BEAUTYCAM_FILTER_MF_END,

    /**
     * Instagram
     */
    BEAUTYCAM_FILTER_INSTAGRAM_BEGIN,

    /**
     * None of the INSTAGRAM constants has a case in createFilter, so each of them yields null.
     */
    BEAUTYCAM_FILTER_INSTAGRAM_Classic,
    BEAUTYCAM_FILTER_INSTAGRAM_SOOC,

    BEAUTYCAM_FILTER_INSTAGRAM_Rise,
    BEAUTYCAM_FILTER_INSTAGRAM_Valencia,
    BEAUTYCAM_FILTER_INSTAGRAM_Retro,
    BEAUTYCAM_FILTER_INSTAGRAM_Sutro,
    BEAUTYCAM_FILTER_INSTAGRAM_Sierra,
    BEAUTYCAM_FILTER_INSTAGRAM_Willow,
    BEAUTYCAM_FILTER_INSTAGRAM_Walden,
    BEAUTYCAM_FILTER_INSTAGRAM_Apollo,
    BEAUTYCAM_FILTER_INSTAGRAM_Amaro,
    BEAUTYCAM_FILTER_INSTAGRAM_LordKelvin,
    BEAUTYCAM_FILTER_INSTAGRAM_Nashville,
    BEAUTYCAM_FILTER_INSTAGRAM_Lomofi,
    BEAUTYCAM_FILTER_INSTAGRAM_Inkwell,
    BEAUTYCAM_FILTER_INSTAGRAM_1977,
    BEAUTYCAM_FILTER_INSTAGRAM_Brannan,
    BEAUTYCAM_FILTER_INSTAGRAM_Earlybird,
    BEAUTYCAM_FILTER_INSTAGRAM_Hudson,
    BEAUTYCAM_FILTER_INSTAGRAM_Mayfair,
    BEAUTYCAM_FILTER_INSTAGRAM_XProII,
    BEAUTYCAM_FILTER_INSTAGRAM_Toaster,
    BEAUTYCAM_FILTER_INSTAGRAM_Hefe,

    BEAUTYCAM_FILTER_INSTAGRAM_END,

    /**
     * Marker only. SATURNRINGS_1 to _10 each have their own curve and colour setup in
     * createFilter().
     */
    BEAUTYCAM_FILTER_SATURNRINGS_BEGIN,

    /**
     * SATURNRINGS_1 to _4 set one curve set and three tints; _5 to _9 also set the second curve
     * set; _10 sets only a highlight tint.
     */
    BEAUTYCAM_FILTER_SATURNRINGS_1,
    BEAUTYCAM_FILTER_SATURNRINGS_2,
    BEAUTYCAM_FILTER_SATURNRINGS_3,
    BEAUTYCAM_FILTER_SATURNRINGS_4,
    BEAUTYCAM_FILTER_SATURNRINGS_5,
    BEAUTYCAM_FILTER_SATURNRINGS_6,
    BEAUTYCAM_FILTER_SATURNRINGS_7,
    BEAUTYCAM_FILTER_SATURNRINGS_8,
    BEAUTYCAM_FILTER_SATURNRINGS_9,
    BEAUTYCAM_FILTER_SATURNRINGS_10,

    BEAUTYCAM_FILTER_SATURNRINGS_END,

    /**
     * Marker only. None of the BXXX entries has a case in createFilter().
     */
    BEAUTYCAM_FILTER_BXXX_BEGIN,

    BEAUTYCAM_FILTER_BXXX_3,
    BEAUTYCAM_FILTER_BXXX_4,
    BEAUTYCAM_FILTER_BXXX_5,
    BEAUTYCAM_FILTER_BXXX_6,
    BEAUTYCAM_FILTER_BXXX_7,
    BEAUTYCAM_FILTER_BXXX_8,
    BEAUTYCAM_FILTER_BXXX_9,
    BEAUTYCAM_FILTER_BXXX_10,
    BEAUTYCAM_FILTER_BXXX_11,

    BEAUTYCAM_FILTER_BXXX_END,

    /**
     * Marker only. The GROUPSET entries have no case in createFilter() and return null.
     */
    BEAUTYCAM_FILTER_GROUPSET_BEGIN,

    BEAUTYCAM_FILTER_GROUPSET1_1,
    BEAUTYCAM_FILTER_GROUPSET1_2,
    BEAUTYCAM_FILTER_GROUPSET1_3,
    BEAUTYCAM_FILTER_GROUPSET2_1,
    BEAUTYCAM_FILTER_GROUPSET2_2,
    BEAUTYCAM_FILTER_GROUPSET2_3,
    BEAUTYCAM_FILTER_GROUPSET3_1,
    BEAUTYCAM_FILTER_GROUPSET3_2,
    BEAUTYCAM_FILTER_GROUPSET3_3,
    BEAUTYCAM_FILTER_GROUPSET4_1,
    BEAUTYCAM_FILTER_GROUPSET4_2,
    BEAUTYCAM_FILTER_GROUPSET4_4,

    BEAUTYCAM_FILTER_GROUPSET_END,

    /**
     * Marker only. The ASSORTED entries have no case in createFilter().
     */
    BEAUTYCAM_FILTER_ASSORTED_BEGIN,

    BEAUTYCAM_FILTER_ASSORTED_Lavender,
    BEAUTYCAM_FILTER_ASSORTED_Lomo,
    BEAUTYCAM_FILTER_ASSORTED_Softpink,
    BEAUTYCAM_FILTER_ASSORTED_Exposed,
    BEAUTYCAM_FILTER_ASSORTED_BeachBlue_dusk,

    BEAUTYCAM_FILTER_ASSORTED_END,

    /**
     * Marker only. The VINTANGE entries have no case in createFilter().
     */
    BEAUTYCAM_FILTER_VINTANGE_BEGIN,

    BEAUTYCAM_FILTER_VINTANGE_1,
    BEAUTYCAM_FILTER_VINTANGE_2,
    BEAUTYCAM_FILTER_VINTANGE_3,
    BEAUTYCAM_FILTER_VINTANGE_4,

    BEAUTYCAM_FILTER_VINTANGE_END,

    /**
     * Marker only. The COLORLEAK entries have no case in createFilter().
     */
    BEAUTYCAM_FILTER_COLORLEAK_BEGIN,

    BEAUTYCAM_FILTER_COLORLEAK_1,
    BEAUTYCAM_FILTER_COLORLEAK_2,
    BEAUTYCAM_FILTER_COLORLEAK_3,
    BEAUTYCAM_FILTER_COLORLEAK_4,
    BEAUTYCAM_FILTER_COLORLEAK_5,
    BEAUTYCAM_FILTER_COLORLEAK_6,
    BEAUTYCAM_FILTER_COLORLEAK_7,
    BEAUTYCAM_FILTER_COLORLEAK_8,

    BEAUTYCAM_FILTER_COLORLEAK_END,

    /**
     * Marker only. Of this group, only SELECTIVECOLOR_20 builds a filter in createFilter().
     */
    BEAUTYCAM_FILTER_SELECTIVECOLOR_BEGIN,

    BEAUTYCAM_FILTER_SELECTIVECOLOR_1,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_2,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_3,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_5,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_6,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_7,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_8,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_10,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_11,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_12,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_13,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_14,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_15,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_16,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_18,
    BEAUTYCAM_FILTER_SELECTIVECOLOR_19,
    /**
     * The one SELECTIVECOLOR entry with a case; it builds a plain ToneCurveFilter, with no tints
     * or second curves.
     */
    BEAUTYCAM_FILTER_SELECTIVECOLOR_20,

    BEAUTYCAM_FILTER_SELECTIVECOLOR_END,

    /**
     * Marker only. BLACKWHITE_1 and _2 build overlay filters with a single colour array each.
     */
    BEAUTYCAM_FILTER_BLACKWHITE_BEGIN,

    BEAUTYCAM_FILTER_BLACKWHITE_1,
    BEAUTYCAM_FILTER_BLACKWHITE_2,

    BEAUTYCAM_FILTER_BLACKWHITE_END,

    /**
     * Marker only. Every PHOTOFILTER entry maps to an overlay filter with one RGBA-style array of
     * four floats.
     */
    BEAUTYCAM_FILTER_PHOTOFILTER_BEGIN,

    BEAUTYCAM_FILTER_PHOTOFILTER_Red,
    BEAUTYCAM_FILTER_PHOTOFILTER_DeepRed,
    BEAUTYCAM_FILTER_PHOTOFILTER_Green,
    BEAUTYCAM_FILTER_PHOTOFILTER_Blue,
    BEAUTYCAM_FILTER_PHOTOFILTER_DeepBlue,
    BEAUTYCAM_FILTER_PHOTOFILTER_Yellow,
    BEAUTYCAM_FILTER_PHOTOFILTER_DeepYellow,
    BEAUTYCAM_FILTER_PHOTOFILTER_Violet,
    BEAUTYCAM_FILTER_PHOTOFILTER_Magenta,
    BEAUTYCAM_FILTER_PHOTOFILTER_Sepia,
    BEAUTYCAM_FILTER_PHOTOFILTER_Cyan,
    BEAUTYCAM_FILTER_PHOTOFILTER_Orange,
    BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter1,
    BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter2,
    BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter3,
    BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter1,
    BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter2,
    BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter3,
    BEAUTYCAM_FILTER_PHOTOFILTER_DeepEmerald,
    BEAUTYCAM_FILTER_PHOTOFILTER_UnderWater,

    BEAUTYCAM_FILTER_PHOTOFILTER_END,

    /**
     * Marker only. The LUT entries between here and LUT_END load a lookup image plus the skin-tone
     * bitmap from loadSkinToneLookup().
     */
    BEAUTYCAM_FILTER_LUT_BEGIN,

    BEAUTYCAM_FILTER_LUT_LIANGBAI,
    BEAUTYCAM_FILTER_LUT_MENGLONG,
    BEAUTYCAM_FILTER_LUT_TIANMI,
    BEAUTYCAM_FILTER_LUT_ABAO,
    BEAUTYCAM_FILTER_LUT_ABAO_EARTH,
    BEAUTYCAM_FILTER_LUT_ABAO_FAIR,
    BEAUTYCAM_FILTER_LUT_ABAO_LIBRA,
    BEAUTYCAM_FILTER_LUT_XIARI,
    BEAUTYCAM_FILTER_LUT_QINGXIN,
    BEAUTYCAM_FILTER_LUT_QINGSHUANG,
    BEAUTYCAM_FILTER_LUT_LIANGLI,
    BEAUTYCAM_FILTER_LUT_XIAOQINGXIN,
    BEAUTYCAM_FILTER_LUT_LUANFENG,
    BEAUTYCAM_FILTER_LUT_JINGMI,
    BEAUTYCAM_FILTER_LUT_HEIBAI,
    /**
     * The doubled leading B is part of the constant name. The matching case in createFilter() uses
     * the same spelling, so both must change together.
     */
    BBEAUTYCAM_FILTER_LUT_UNA,

    BEAUTYCAM_FILTER_LUT_TEST_01,
    BEAUTYCAM_FILTER_LUT_TEST_02,
    BEAUTYCAM_FILTER_LUT_TEST_03,
    BEAUTYCAM_FILTER_LUT_TEST_04,
    BEAUTYCAM_FILTER_LUT_TEST_05,
    BEAUTYCAM_FILTER_LUT_TEST_06,

    BEAUTYCAM_FILTER_LUT_DREAM,
    BEAUTYCAM_FILTER_LUT_ROSY,
    BEAUTYCAM_FILTER_LUT_Angel,
    BEAUTYCAM_FILTER_LUT_Gorgeous,
    BEAUTYCAM_FILTER_LUT_HK,
    BEAUTYCAM_FILTER_LUT_PINK,
    BEAUTYCAM_FILTER_LUT_TOKYO,

    /**
     * TEST_B612 has no case, so it yields null, though the B612_01 to _10 entries after it build
     * lookup filters.
     */
    BEAUTYCAM_FILTER_LUT_TEST_B612,
    BEAUTYCAM_FILTER_LUT_B612_01,
    BEAUTYCAM_FILTER_LUT_B612_02,
    BEAUTYCAM_FILTER_LUT_B612_03,
    BEAUTYCAM_FILTER_LUT_B612_04,
    BEAUTYCAM_FILTER_LUT_B612_05,
    BEAUTYCAM_FILTER_LUT_B612_06,
    BEAUTYCAM_FILTER_LUT_B612_07,
    BEAUTYCAM_FILTER_LUT_B612_08,
    BEAUTYCAM_FILTER_LUT_B612_09,
    BEAUTYCAM_FILTER_LUT_B612_10,
    /**
     * Marker only, and not the end of the LUT-backed entries. The LUT_NEW, LOMO, LIGHT and later
     * LUT_* constants follow it and still build filters.
     */
    BEAUTYCAM_FILTER_LUT_END,

    BEAUTYCAM_FILTER_LUT_NEW_0,
    BEAUTYCAM_FILTER_LUT_NEW_1,
    BEAUTYCAM_FILTER_LUT_NEW_2,
    BEAUTYCAM_FILTER_LUT_NEW_3,
    BEAUTYCAM_FILTER_LUT_NEW_4,
    BEAUTYCAM_FILTER_LUT_NEW_5,
    BEAUTYCAM_FILTER_LUT_NEW_6,
    BEAUTYCAM_FILTER_LUT_NEW_7,
    BEAUTYCAM_FILTER_LUT_NEW_8,
    BEAUTYCAM_FILTER_LUT_NEW_9,
    BEAUTYCAM_FILTER_LUT_NEW_10,
    BEAUTYCAM_FILTER_LUT_NEW_11,
    BEAUTYCAM_FILTER_LUT_NEW_12,

    BEAUTYCAM_FILTER_LUT_NEW_WHITE1,
    BEAUTYCAM_FILTER_LUT_NEW_WHITE2,
    BEAUTYCAM_FILTER_LUT_NEW_WHITE3,

    /**
     * LOMO and OLDTIME build a LookupBlendFilter with Multiply; OLDFILM and OLDFILM_2 build a
     * plain BlendFilter with Multiply.
     */
    BEAUTYCAM_FILTER_LOMO,
    BEAUTYCAM_FILTER_OLDTIME,
    BEAUTYCAM_FILTER_OLDFILM,
    BEAUTYCAM_FILTER_OLDFILM_2,

    /**
     * GRACE, AZURE, SKY and GLOAM have no case and yield null.
     */
    BEAUTYCAM_FILTER_GRACE,
    BEAUTYCAM_FILTER_AZURE,
    BEAUTYCAM_FILTER_SKY,
    BEAUTYCAM_FILTER_GLOAM,

    /**
     * Every LIGHT entry builds a LookupBlendFilter over the same filter0021.png lookup image,
     * which LUT_QINGSHUANG also loads.
     */
    BEAUTYCAM_FILTER_LIGHT_Beam,
    BEAUTYCAM_FILTER_LIGHT_Sunshine,
    BEAUTYCAM_FILTER_LIGHT_Glass,
    BEAUTYCAM_FILTER_LIGHT_Firework,
    BEAUTYCAM_FILTER_LIGHT_Disco,
    BEAUTYCAM_FILTER_LIGHT_Galaxy,
    BEAUTYCAM_FILTER_LIGHT_7,
    BEAUTYCAM_FILTER_LIGHT_City,
    BEAUTYCAM_FILTER_LIGHT_Novel,
    BEAUTYCAM_FILTER_LIGHT_Poem,
    BEAUTYCAM_FILTER_LIGHT_Flower,
    BEAUTYCAM_FILTER_LIGHT_Texture,
    BEAUTYCAM_FILTER_LIGHT_11,
    BEAUTYCAM_FILTER_LIGHT_Ink,
    BEAUTYCAM_FILTER_LIGHT_13,

    /**
     * The eighteen entries from here to Chaplin each build a LookupFilter from one customfilters
     * asset plus the skin-tone bitmap.
     */
    BEAUTYCAM_FILTER_LUT_ZhongXingHuang,
    BEAUTYCAM_FILTER_LUT_ShenHuiDu,
    BEAUTYCAM_FILTER_LUT_HuiZongHong,
    BEAUTYCAM_FILTER_LUT_HuiPiSe,
    BEAUTYCAM_FILTER_LUT_HuiLanZong,
    BEAUTYCAM_FILTER_LUT_HuangQingZi,
    BEAUTYCAM_FILTER_LUT_BaoFengSha,
    BEAUTYCAM_FILTER_LUT_WuMingXi,
    BEAUTYCAM_FILTER_LUT_HappyTogether,
    BEAUTYCAM_FILTER_LUT_Blooming,
    BEAUTYCAM_FILTER_LUT_BlueMoon,
    BEAUTYCAM_FILTER_LUT_Champagne,
    BEAUTYCAM_FILTER_LUT_Dramatic,
    BEAUTYCAM_FILTER_LUT_Lonely,
    BEAUTYCAM_FILTER_LUT_MoonRise,
    BEAUTYCAM_FILTER_LUT_Paparazzi,
    BEAUTYCAM_FILTER_LUT_Smokey,
    BEAUTYCAM_FILTER_LUT_Chaplin,

    /**
     * fixsize begin
     */
    BEAUTYCAM_FILTER_FIXSIZE_BEGIN,

    /**
     * fixsize pip-love
     */
    BEAUTYCAM_FILTER_PIP_LOVE_0,
    BEAUTYCAM_FILTER_PIP_LOVE_1,
    BEAUTYCAM_FILTER_PIP_LOVE_2,
    BEAUTYCAM_FILTER_PIP_LOVE_3,
    BEAUTYCAM_FILTER_PIP_LOVE_4,
    BEAUTYCAM_FILTER_PIP_LOVE_5,
    BEAUTYCAM_FILTER_PIP_LOVE_6,
    BEAUTYCAM_FILTER_PIP_LOVE_7,
    BEAUTYCAM_FILTER_PIP_LOVE_8,
    BEAUTYCAM_FILTER_PIP_LOVE_9,
    BEAUTYCAM_FILTER_PIP_LOVE_10,
    BEAUTYCAM_FILTER_PIP_LOVE_11,
    BEAUTYCAM_FILTER_PIP_LOVE_12,
    BEAUTYCAM_FILTER_PIP_LOVE_13,

    /**
     * fixsize pip-fashion
     */
    BEAUTYCAM_FILTER_PIP_FASHION_0,
    BEAUTYCAM_FILTER_PIP_FASHION_1,
    BEAUTYCAM_FILTER_PIP_FASHION_2,
    BEAUTYCAM_FILTER_PIP_FASHION_3,
    BEAUTYCAM_FILTER_PIP_FASHION_4,
    BEAUTYCAM_FILTER_PIP_FASHION_5,
    BEAUTYCAM_FILTER_PIP_FASHION_6,
    BEAUTYCAM_FILTER_PIP_FASHION_7,
    BEAUTYCAM_FILTER_PIP_FASHION_8,
    BEAUTYCAM_FILTER_PIP_FASHION_9,
    BEAUTYCAM_FILTER_PIP_FASHION_10,
    /**
     * The FASHION list goes from _10 to _12 with no _11 constant, and FUNNY starts at _1, so the
     * numbers in the names are not a contiguous run.
     */
    BEAUTYCAM_FILTER_PIP_FASHION_12,

    /**
     * fixsize pip-funny
     */
    BEAUTYCAM_FILTER_PIP_FUNNY_1,
    BEAUTYCAM_FILTER_PIP_FUNNY_2,
    BEAUTYCAM_FILTER_PIP_FUNNY_3,
    BEAUTYCAM_FILTER_PIP_FUNNY_4,
    BEAUTYCAM_FILTER_PIP_FUNNY_5,
    BEAUTYCAM_FILTER_PIP_FUNNY_6,
    BEAUTYCAM_FILTER_PIP_FUNNY_7,
    BEAUTYCAM_FILTER_PIP_FUNNY_8,
    BEAUTYCAM_FILTER_PIP_FUNNY_9,
    BEAUTYCAM_FILTER_PIP_FUNNY_10,
    BEAUTYCAM_FILTER_PIP_FUNNY_11,

    /**
     *  end fixsize pip
     */
    BEAUTYCAM_FILTER_FIXSIZE_END,

    /**
     * blur filter
     */
    BEAUTYCAM_FILTER_GAUSSIANBLUR,

    /**
     * The only blur entry with a case; GAUSSIANBLUR just above it yields null.
     */
    BEAUTYCAM_FILTER_VIGNETEE_GAUSSIANBLUR,

    BEAUTYCAM_FILTER_LOOKUP_0,
    BEAUTYCAM_FILTER_LOOKUP_1,
    BEAUTYCAM_FILTER_LOOKUP_2,
    BEAUTYCAM_FILTER_LOOKUP_3,
    BEAUTYCAM_FILTER_LOOKUP_4,
    BEAUTYCAM_FILTER_LOOKUP_5,
    BEAUTYCAM_FILTER_LOOKUP_6,
    BEAUTYCAM_FILTER_LOOKUP_7,
    BEAUTYCAM_FILTER_LOOKUP_8,
    BEAUTYCAM_FILTER_LOOKUP_9,
    BEAUTYCAM_FILTER_LOOKUP_10,
    BEAUTYCAM_FILTER_LOOKUP_11,
    BEAUTYCAM_FILTER_LOOKUP_12,

    BEAUTYCAM_FILTER_LOOKUP_WHITE1,
    BEAUTYCAM_FILTER_LOOKUP_WHITE2,
    BEAUTYCAM_FILTER_LOOKUP_WHITE3,

    /**
     * The ENSTYLE entries, and every group after them, pass null instead of the skin-tone bitmap
     * to the lookup filter.
     */
    ENSTYLE_FILTER_PINK1,
    ENSTYLE_FILTER_PINK2,
    ENSTYLE_FILTER_PINK3,
    ENSTYLE_FILTER_PINK4,
    ENSTYLE_FILTER_PINK5,
    ENSTYLE_FILTER_NY,
    ENSTYLE_FILTER_SEA_OF_LOVE,
    ENSTYLE_FILTER_TOKYO,
    ENSTYLE_FILTER_HK,
    ENSTYLE_FILTER_ROMAN,
    ENSTYLE_FILTER_SEOUL,

    /**
     * Paris to Cherry read from paletteFilter, where many file numbers are reused across groups;
     * Lily reads from its own lilyFilter folder.
     */
    Paris_FILTER_01,
    Paris_FILTER_02,
    Paris_FILTER_03,
    Paris_FILTER_04,
    Paris_FILTER_05,
    Paris_FILTER_06,
    Paris_FILTER_07,
    Paris_FILTER_08,
    Paris_FILTER_09,
    Paris_FILTER_10,
    Paris_FILTER_11,
    Paris_FILTER_12,

    Tokyo_FILTER_01,
    Tokyo_FILTER_02,
    Tokyo_FILTER_03,
    Tokyo_FILTER_04,
    Tokyo_FILTER_05,
    Tokyo_FILTER_06,
    Tokyo_FILTER_07,
    Tokyo_FILTER_08,
    Tokyo_FILTER_09,
    Tokyo_FILTER_10,
    Tokyo_FILTER_11,
    Tokyo_FILTER_12,

    Wedding_FILTER_01,
    Wedding_FILTER_02,
    Wedding_FILTER_03,
    Wedding_FILTER_04,
    Wedding_FILTER_05,
    Wedding_FILTER_06,
    Wedding_FILTER_07,
    Wedding_FILTER_08,
    Wedding_FILTER_09,
    Wedding_FILTER_10,
    Wedding_FILTER_11,
    Wedding_FILTER_12,

    /**
     * Note the mixed-case "Filter" in these names. The cases in createFilter() match it exactly.
     */
    PinkMoon_Filter_01,
    PinkMoon_Filter_02,
    PinkMoon_Filter_03,
    PinkMoon_Filter_04,
    PinkMoon_Filter_05,
    PinkMoon_Filter_06,
    PinkMoon_Filter_07,
    PinkMoon_Filter_08,
    PinkMoon_Filter_09,
    PinkMoon_Filter_10,
    PinkMoon_Filter_11,
    PinkMoon_Filter_12,

    Summer_FILTER_01,
    Summer_FILTER_02,
    Summer_FILTER_03,
    Summer_FILTER_04,
    Summer_FILTER_05,
    Summer_FILTER_06,
    Summer_FILTER_07,
    Summer_FILTER_08,
    Summer_FILTER_09,
    Summer_FILTER_10,
    Summer_FILTER_11,
    Summer_FILTER_12,

    HK_FILTER_01,
    HK_FILTER_02,
    HK_FILTER_03,
    HK_FILTER_04,
    HK_FILTER_05,
    HK_FILTER_06,
    HK_FILTER_07,
    HK_FILTER_08,
    HK_FILTER_09,
    HK_FILTER_10,
    HK_FILTER_11,
    HK_FILTER_12,

    NAVY_FILTER_01,
    NAVY_FILTER_02,
    NAVY_FILTER_03,
    NAVY_FILTER_04,
    NAVY_FILTER_05,
    NAVY_FILTER_06,
    NAVY_FILTER_07,
    NAVY_FILTER_08,
    NAVY_FILTER_09,
    NAVY_FILTER_10,
    NAVY_FILTER_11,
    NAVY_FILTER_12,

    TWINKLE_FILTER_01,
    TWINKLE_FILTER_02,
    TWINKLE_FILTER_03,
    TWINKLE_FILTER_04,
    TWINKLE_FILTER_05,
    TWINKLE_FILTER_06,
    TWINKLE_FILTER_07,
    TWINKLE_FILTER_08,
    TWINKLE_FILTER_09,
    TWINKLE_FILTER_10,

    BOKEH_FILTER_01,
    BOKEH_FILTER_02,
    BOKEH_FILTER_03,
    BOKEH_FILTER_04,
    BOKEH_FILTER_05,
    BOKEH_FILTER_06,
    BOKEH_FILTER_07,

    NEON_FILTER_01,
    NEON_FILTER_02,
    NEON_FILTER_03,
    NEON_FILTER_04,
    NEON_FILTER_05,

    RAINBOW_FILTER_01,
    RAINBOW_FILTER_02,

    CHERRY_FILTER_01,
    CHERRY_FILTER_02,
    CHERRY_FILTER_03,
    CHERRY_FILTER_04,
    CHERRY_FILTER_05,
    CHERRY_FILTER_06,
    CHERRY_FILTER_07,
    CHERRY_FILTER_08,
    CHERRY_FILTER_09,
    CHERRY_FILTER_10,
    CHERRY_FILTER_11,
    CHERRY_FILTER_12,
    CHERRY_FILTER_13,
    CHERRY_FILTER_14,
    CHERRY_FILTER_15,
    CHERRY_FILTER_16,
    CHERRY_FILTER_17,
    CHERRY_FILTER_18,
    CHERRY_FILTER_19,
    CHERRY_FILTER_20,

    LILY_FILTER_01,
    LILY_FILTER_02,
    LILY_FILTER_03,
    LILY_FILTER_04,
    LILY_FILTER_05,
    LILY_FILTER_06,
    LILY_FILTER_07,
    LILY_FILTER_08,
    LILY_FILTER_09,
    LILY_FILTER_10,
    LILY_FILTER_11,
    LILY_FILTER_12,
    LILY_FILTER_13,
    LILY_FILTER_14,
    LILY_FILTER_15,
    LILY_FILTER_16,
    LILY_FILTER_17,
    LILY_FILTER_18,
    LILY_FILTER_19,
    LILY_FILTER_20,

    /**
     * type unknown
     */
    BEAUTYCAM_FILTER_TYPE_UNKNOWN;
    }

    /**
     * Decodes an asset image as ARGB_8888. inScaled is off so the pixels arrive at their stored
     * size; density scaling would resample lookup and mask images. Any exception, such as a
     * missing asset, is swallowed and null is returned, so every caller may receive a null bitmap.
     */
    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keep this false. Lookup tables are sampled by exact pixel position, and a rescaled image
        // would shift every entry.
        options.inScaled = false;
        // Forces 8 bits per channel even for JPEG sources, so colour data is never reduced to a
        // 16-bit format.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap lutBitmap = null;
        try {
            InputStream is = context.getAssets().open(assetPath);
            // decodeStream returns null for undecodable data without throwing. That null is passed
            // straight back to the caller.
            lutBitmap = BitmapFactory.decodeStream(is, null, options);
            is.close();
        } catch (Exception e) {
        }
        // Returned as decoded, and no case in createFilter checks it for null before passing it to
        // a filter.
        return lutBitmap;
    }

    /**
     * Builds a new filter for the given type, or returns null when context or type is null or the
     * type has no case. Bitmap loading failures do not make this return null; the filter is built
     * with whatever loadAssetBitmap() returned. Each call decodes its assets again, so the result
     * must not be cached by type without also keeping its bitmaps.
     */
    public static IntensityFilter createFilter(Context context, FilterType type) {
        // Checked before the switch because switching on a null enum throws a
        // NullPointerException, and every asset load below needs the context.
        if (type == null || context == null)
            return null;
        // Every case constructs a new filter and returns it at once. No case falls into the next
        // except TWINKLE_FILTER_01 into TWINKLE_FILTER_02.
        switch (type) {
            case BEAUTYCAM_FILTER_SOFTEN:
                // SoftFocusFilter's glow strength is fixed at a half mix inside its shader; this
                // vignette image is the only input that varies, and SoftFocusFilter multiplies the
                // glow by it on each draw.
                return new SoftFocusFilter(loadAssetBitmap(context, "customfilters/vignette-light1.jpg"));
            case BEAUTYCAM_FILTER_LOOKUPTABLE:
                // The only lookup filter built without any bitmap. Every other lookup case passes
                // an image from loadAssetBitmap().
                return new LookupFilter();
            case BEAUTYCAM_FILTER_BLEND:
                // Built with no blend texture, mode, mask or intensity, unlike OLDFILM below,
                // which sets all four.
                return new BlendFilter();
            case BEAUTYCAM_FILTER_PIPCAMERA_TEST: {
                // The test frame is the only PIP case that does not call keepFrameAspect() after
                // setFrame. Every other PIP case does.
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                // Arguments are frame image, frame rectangle, mask image and mask rectangle. Rect
                // takes left, top, right, bottom, so the mask area here is 276 by 582 inside the
                // 612 by 612 frame.
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/bottle.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/bottle_mask.png"),
                        new Rect(59, 30, 335, 612)
                );
                return pipFilter;
            }
            // The composite point lifts the midtones. Red's 198 to 202 and blue's 189 to 195 are
            // small lifts near the top, and green is straight. Each channel's curve is applied
            // before the composite.
            case SIMPLE_CURVE_FILTER_LIGHT: {
                ToneCurveHsvFilter curveFilter = new ToneCurveHsvFilter();
                // All point sets are in 0..1 units. For example, 0.5019608 is 128/255 and
                // 0.61960787 is 158/255, so that channel maps input 128 to output 158.
                curveFilter.setToneCurvesBeforeHsv(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.5019608F, 0.61960787F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(198.0F / 255.0F, 202.0F / 255.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(189.0F / 255.0F, 195.0F / 255.0F), new PointF(1.0F, 1.0F)});
                // Evaluates to {1.0, 0.2, 0}. The leading term 1f - 0 * 0.6f / 45 is 1 because its
                // multiplier is 0, and 20 / 100f is 0.2. The float literal in 100f keeps the
                // division from being integer division, which would give 0.
                float[] hsv = new float[]{1f - 0 * 0.6f / 45, 20 / 100f, 0};
                // In ToneCurveHsvFilter a hue turn of 1 wraps through fract back to the same hue.
                // Saturation grows by 20%, so 0.5 becomes 0.6 and anything above about 0.833
                // clamps to 1. A value change of 0 leaves brightness alone.
                curveFilter.setHsvAdjust(hsv);
                return curveFilter;
            }
            case BEAUTYCAM_FILTER_MF1: {
                // The nine MF cases differ only in the index given to setLevel, from 1 to 9. All of
                // them also receive the skin-tone bitmap from loadSkinToneLookup().
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(1);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF2: {
                // Every MF case decodes the skin-tone bitmap anew, so nine MF filters built
                // together hold nine separate copies.
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(2);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF3: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(3);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF4: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(4);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF5: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(5);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF6: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(6);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF7: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(7);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF8: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(8);
                return styleFilter;
            }
            case BEAUTYCAM_FILTER_MF9: {
                SkinSmoothFilter styleFilter = new SkinSmoothFilter(loadSkinToneLookup(context));
                styleFilter.setLevel(9);
                return styleFilter;
            }
            // In 8-bit terms the composite pulls 147 up to 183, a strong midtone lift. Red and
            // green stay straight, and blue passes 72 to 86 and 165 to 187. buildCurveTable
            // applies the blue curve first and the composite second, so a blue input of 165
            // becomes 187 and is then lifted again.
            case BEAUTYCAM_FILTER_SATURNRINGS_1: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                // setFirstToneCurves takes four point arrays, one per curve. An array of only (0,0)
                // and (1,1) is the identity line and leaves that curve unchanged.
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.7176471F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.28235295F, 0.3372549F),
                        new PointF(0.64705884F, 0.73333335F), new PointF(1.0F, 1.0F)});
                // setToneColors takes three arrays of four floats each. SATURNRINGS_10 calls only
                // setToneColors and sets no curves, so its curves keep whatever
                // SplitToneCurveFilter starts with.
                curveFilter.setToneColors(new float[]{0.99607843F, 1.0F, 0.65882355F, 1.0F},
                        new float[]{0.03137255F, 0.22352941F, 0.25882354F, 1.0F},
                        new float[]{0.007843138F, 0.023529412F, 0.11764706F, 1.0F});
                // The tints set above are, in 8-bit terms, highlights 254, 255, 168, midtones 8,
                // 57, 66 and shadows 2, 6, 30, all at strength 1. A pixel of luminance 0.75 gets
                // highlight weight 0.5 and midtone weight 0.5, applied in that order. The midtone
                // mix therefore works on a colour already half moved toward the highlight tint.
                return curveFilter;
            }
            // The composite runs 88 to 90 and 167 to 175, a gentle lift. Red 90 to 76 and blue 116
            // to 92 pull those channels down, while green stays straight.
            case BEAUTYCAM_FILTER_SATURNRINGS_2: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.34509805F, 0.3529412F),
                        new PointF(0.654902F, 0.6862745F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.3529412F, 0.29803923F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.45490196F, 0.36078432F),
                        new PointF(1.0F, 1.0F)});
                // Tints are highlights 62, 8, 29, midtones 252, 255, 29 and shadows 14, 28, 97,
                // all at full strength. The highlight tint is darker than the midtone one, but
                // setLum moves each tint to the pixel's own luminance before mixing. Only the
                // tint's hue and saturation carry over, not its brightness.
                curveFilter.setToneColors(new float[]{0.24313726F, 0.03137255F, 0.11372549F, 1.0F},
                        new float[]{0.9882353F, 1.0F, 0.11372549F, 1.0F},
                        new float[]{0.05490196F, 0.10980392F, 0.38039216F, 1.0F});
                return curveFilter;
            }
            // The composite lifts midtones, 86 to 104 and 155 to 183. Blue dips 70 to 60 low and
            // rises 187 to 211 high, adding contrast to that channel alone.
            case BEAUTYCAM_FILTER_SATURNRINGS_3: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.3372549F, 0.40784314F),
                        new PointF(0.60784316F, 0.7176471F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.27450982F, 0.23529412F),
                        new PointF(0.73333335F, 0.827451F), new PointF(1.0F, 1.0F)});
                // Tints are 132, 11, 79 for highlights, 247, 227, 170 for midtones and 5, 20, 63
                // for shadows, each at strength 1. At luminance 0.5 a pixel is fully replaced by
                // the midtone tint at that luminance, since the other two weights are 0 there.
                curveFilter.setToneColors(new float[]{0.5176471F, 0.043137256F, 0.30980393F, 1.0F},
                        new float[]{0.96862745F, 0.8901961F, 0.6666667F, 1.0F},
                        new float[]{0.019607844F, 0.078431375F, 0.24705882F, 1.0F});
                return curveFilter;
            }
            // The composite 139 to 193 is the biggest single-point lift of _1 to _5, and blue 163
            // to 207 adds more in the upper range.
            case BEAUTYCAM_FILTER_SATURNRINGS_4: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.54509807F, 0.75686276F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.6392157F, 0.8117647F),
                        new PointF(1.0F, 1.0F)});
                // Tints are 111, 24, 24 for highlights, 177, 255, 171 for midtones and 1, 2, 23
                // for shadows, all at strength 1. The near-black shadow tint still casts blue,
                // because setLum raises it to the pixel's luminance: at 0.25 it becomes about
                // (0.238, 0.242, 0.324).
                curveFilter.setToneColors(new float[]{0.43529412F, 0.09411765F, 0.09411765F, 1.0F},
                        new float[]{0.69411767F, 1.0F, 0.67058825F, 1.0F},
                        new float[]{0.003921569F, 0.007843138F, 0.09019608F, 1.0F});
                return curveFilter;
            }
            // Unlike _1 to _4, this composite darkens, taking 102 down to 68. Red drops 84 to 48,
            // and blue runs 84 to 80 and 177 to 199, nearly unchanged low and lifted high.
            case BEAUTYCAM_FILTER_SATURNRINGS_5: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.4F, 0.26666668F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.32941177F, 0.1882353F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.32941177F, 0.3137255F),
                        new PointF(0.69411767F, 0.78039217F), new PointF(1.0F, 1.0F)});
                // From SATURNRINGS_5 on, a second set of four curves is also given through
                // setSecondToneCurves, in addition to setFirstToneCurves.
                curveFilter.setSecondToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.32156864F, 0.36862746F),
                        new PointF(0.64705884F, 0.69411767F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.3137255F),
                        new PointF(0.6784314F, 0.8039216F), new PointF(1.0F, 1.0F)});
                // The second curves, applied after the tints, are composite 82 to 94 and 165 to
                // 177 and blue 78 to 80 and 173 to 205. Only the highlight tint 69, 14, 20 is
                // active. The other two arrays have strength 0, which zeroes their mix weight
                // whatever their colour.
                curveFilter.setToneColors(new float[]{0.27058825F, 0.05490196F, 0.078431375F, 1.0F},
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F, 0.0F});
                return curveFilter;
            }
            // The first curves brighten strongly before any tint: composite 120 to 205, the
            // largest lift among these cases, red 147 to 205 and blue 143 to 191.
            case BEAUTYCAM_FILTER_SATURNRINGS_6: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.47058824F, 0.8039216F),
                        new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.56078434F, 0.7490196F),
                        new PointF(1.0F, 1.0F)});
                // The second curves pull red and blue back down after tinting: red 126 to 100,
                // blue 94 to 74, with blue 181 to 191 and a composite 165 to 187 higher up.
                curveFilter.setSecondToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.64705884F, 0.73333335F),
                        new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.49411765F, 0.39215687F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.36862746F, 0.2901961F),
                        new PointF(0.70980394F, 0.7490196F), new PointF(1.0F, 1.0F)});
                // Here the fourth component of two arrays is 0.5 rather than 1.0, unlike
                // SATURNRINGS_1 to _4.
                curveFilter.setToneColors(new float[]{0.015686275F, 0.019607844F, 0.2F, 0.5F}, new float[]{0.0F, 0.0F, 0.0F, 0.0F},
                        new float[]{0.011764706F, 0.043137256F, 0.13725491F, 0.5F});
                // Worked case: a black pixel has shadow weight 1, but setLum at luminance 0
                // collapses any tint to 0, so the pixel stays black. At luminance 0.25 the shadow
                // weight is 0.5, and strength 0.5 makes it a quarter mix toward the 3, 11, 35
                // tint. The highlight tint is 4, 5, 51.
                return curveFilter;
            }
            // First curves shared with _8 and _9: composite 102 to 90 and 185 to 191, a slight
            // contrast increase; red 147 to 205; blue 171 to 179.
            case BEAUTYCAM_FILTER_SATURNRINGS_7: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.4F, 0.3529412F),
                        new PointF(0.7254902F, 0.7490196F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.67058825F, 0.7019608F),
                        new PointF(1.0F, 1.0F)});
                // Second curves, also shared: composite 155 to 175; red rises 78 to 122 but falls
                // 173 to 165; blue 104 to 84.
                curveFilter.setSecondToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.60784316F, 0.6862745F),
                        new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.47843137F),
                        new PointF(0.6784314F, 0.64705884F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.32941177F),
                        new PointF(1.0F, 1.0F)});
                // Highlights are tinted 134, 15, 160 and shadows 89, 79, 9, both at full strength,
                // with midtones off. At luminance 0.5 both weights are 0, so mid-grey pixels keep
                // their curved colour.
                curveFilter.setToneColors(new float[]{0.5254902F, 0.05882353F, 0.627451F, 1.0F}, new float[]{0.0F, 0.0F, 0.0F, 0.0F},
                        new float[]{0.34901962F, 0.30980393F, 0.03529412F, 1.0F});
                return curveFilter;
            }
            case BEAUTYCAM_FILTER_SATURNRINGS_8: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                // SATURNRINGS_7, _8 and _9 share identical setFirstToneCurves and
                // setSecondToneCurves curves. They differ only in the three arrays given to
                // setToneColors, so a curve edit in one does not carry over to the others.
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.4F, 0.3529412F),
                        new PointF(0.7254902F, 0.7490196F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.67058825F, 0.7019608F),
                        new PointF(1.0F, 1.0F)});
                curveFilter.setSecondToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.60784316F, 0.6862745F),
                        new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.47843137F),
                        new PointF(0.6784314F, 0.64705884F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.32941177F),
                        new PointF(1.0F, 1.0F)});
                // Only the 134, 15, 160 highlight tint is active, so pixels below luminance 0.5
                // get no tint at all.
                curveFilter.setToneColors(new float[]{0.5254902F, 0.05882353F, 0.627451F, 1.0F}, new float[]{0.0F, 0.0F, 0.0F, 0.0F},
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F});
                return curveFilter;
            }
            case BEAUTYCAM_FILTER_SATURNRINGS_9: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setFirstToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.4F, 0.3529412F),
                        new PointF(0.7254902F, 0.7490196F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.5764706F, 0.8039216F),
                        new PointF(1.0F, 1.0F)}, new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.67058825F, 0.7019608F),
                        new PointF(1.0F, 1.0F)});
                curveFilter.setSecondToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.60784316F, 0.6862745F),
                        new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.30588236F, 0.47843137F),
                        new PointF(0.6784314F, 0.64705884F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.40784314F, 0.32941177F),
                        new PointF(1.0F, 1.0F)});
                // Same curves as SATURNRINGS_7, with only the last of the three arrays set and its
                // fourth component at 0.5.
                curveFilter.setToneColors(new float[]{0.0F, 0.0F, 0.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F, 0.0F},
                        new float[]{0.34901962F, 0.30980393F, 0.03529412F, 0.5F});
                // Pixels of luminance 0.5 or more have shadow weight 0 and are untouched by
                // tinting. At 0.25 the weight is 0.5, halved again by the 0.5 strength into a
                // quarter mix toward 89, 79, 9.
                return curveFilter;
            }
            // With no curves set, both tables stay the identity built at construction. A pixel at
            // luminance 0.75 gets half of the 91, 7, 8 highlight tint. One at 1.0 stays white,
            // because setLum at luminance 1 collapses any tint to white.
            case BEAUTYCAM_FILTER_SATURNRINGS_10: {
                SplitToneCurveFilter curveFilter = new SplitToneCurveFilter();
                curveFilter.setToneColors(new float[]{0.35686275F, 0.02745098F, 0.03137255F, 1.0F},
                        new float[]{0.0F, 0.0F, 0.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F, 0.0F});
                return curveFilter;
            }
            case BEAUTYCAM_FILTER_SELECTIVECOLOR_20: {
                // The composite's middle point, 122 to 122, lies on the diagonal, so its three
                // points are collinear and every spline second derivative solves to 0. The
                // composite stays the identity, and only the three channel curves change colours.
                ToneCurveFilter curveFilter = new ToneCurveFilter();
                // Unlike the identity-anchored curves above, two of these arrays start and end off
                // the diagonal. For example, one runs from (0, 0.05882353) to (1, 0.9411765),
                // which is 15/255 to 240/255, so its output never reaches full black or white.
                curveFilter.setToneCurves(new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.47843137F, 0.47843137F),
                        new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.05882353F), new PointF(0.15294118F, 0.05882353F),
                        new PointF(0.3372549F, 0.2784314F), new PointF(0.5411765F, 0.47843137F),
                        new PointF(0.6784314F, 0.7137255F), new PointF(0.85490197F, 0.9411765F),
                        new PointF(1.0F, 0.9411765F)},
                        new PointF[]{new PointF(0.0F, 0.0F), new PointF(0.09411765F, 0.15686275F),
                        new PointF(0.28235295F, 0.34901962F), new PointF(0.4862745F, 0.5411765F),
                        new PointF(0.77254903F, 0.8784314F), new PointF(1.0F, 1.0F)},
                        new PointF[]{new PointF(0.0F, 0.09411765F), new PointF(0.12941177F, 0.09411765F),
                        new PointF(0.42745098F, 0.32941177F), new PointF(0.70980394F, 0.7882353F),
                        new PointF(1.0F, 0.8784314F)});
                // Red starts at 15 and holds it up to input 39, then passes 86 to 71, 138 to 122
                // and 173 to 182, reaching 240 at 218. Green is lifted, 24 to 40 and 197 to 224.
                // Blue sits at 24 up to input 33 and tops out at 224. The spline can overshoot
                // between these points, and splineCurve clamps the result.
                return curveFilter;
            }
            case BEAUTYCAM_FILTER_BLACKWHITE_1: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                // The four floats per overlay case read as three colour components and a fourth
                // weight. The PHOTOFILTER cases mostly use 0.2 for the fourth value, with
                // exceptions for Blue at 0.15, DeepYellow at 0.3, Warmingfilter1 at 0.25 and
                // Warmingfilter3 at 0.35.
                overlayFilter.setTintColor(new float[]{0.5F, 0.5F, 0.5F, 0.7F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_BLACKWHITE_2: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.0F, 0.0F, 0.0F, 0.0F});
                return overlayFilter;
            }
            // In 8-bit terms 194, 26, 26; DeepRed below is the pure primary 255, 0, 0 at the same
            // 0.2.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Red: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.7607843F, 0.101960786F, 0.101960786F, 0.2F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_PHOTOFILTER_DeepRed: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{1.0F, 0.0F, 0.0F, 0.2F});
                return overlayFilter;
            }
            // 25, 201, 25 in 8-bit terms, with equal red and blue like Red's 194, 26, 26.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Green: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.09803922F, 0.7882353F, 0.09803922F, 0.2F});
                return overlayFilter;
            }
            // 29, 53, 204 in 8-bit terms, with the smallest fourth value of the group.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Blue: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.11372549F, 0.20784314F, 0.8F, 0.15F});
                return overlayFilter;
            }
            // 0, 34, 205 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_DeepBlue: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.0F, 0.13333334F, 0.8039216F, 0.2F});
                return overlayFilter;
            }
            // 249, 227, 28 in 8-bit terms; DeepYellow next is 255, 213, 0 at 0.3.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Yellow: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.9764706F, 0.8901961F, 0.10980392F, 0.2F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_PHOTOFILTER_DeepYellow: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{1.0F, 0.8352941F, 0.0F, 0.3F});
                return overlayFilter;
            }
            // 155, 29, 234 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Violet: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.60784316F, 0.11372549F, 0.91764706F, 0.2F});
                return overlayFilter;
            }
            // 227, 24, 227 in 8-bit terms, with equal red and blue.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Magenta: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.8901961F, 0.09411765F, 0.8901961F, 0.2F});
                return overlayFilter;
            }
            // 172, 122, 51 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Sepia: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.6745098F, 0.47843137F, 0.2F, 0.2F});
                return overlayFilter;
            }
            // 29, 203, 234 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Cyan: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.11372549F, 0.79607844F, 0.91764706F, 0.2F});
                return overlayFilter;
            }
            // 243, 132, 23 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Orange: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.9529412F, 0.5176471F, 0.09019608F, 0.2F});
                return overlayFilter;
            }
            // The three cooling arrays all keep blue at 1.0 and red at 0 or 0.5, with green at
            // 109, 172 and 181 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter1: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.0F, 0.42745098F, 1.0F, 0.2F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter2: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.5F, 0.6745098F, 1.0F, 0.2F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_PHOTOFILTER_Coolingfilter3: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.0F, 0.70980394F, 1.0F, 0.2F});
                return overlayFilter;
            }
            // Warming 1 to 3 are 206, 128, 0, then 246, 200, 130, then 235, 107, 29, with fourth
            // values 0.25, 0.2 and 0.35.
            case BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter1: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.80784315F, 0.5019608F, 0.0F, 0.25F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter2: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.9647059F, 0.78431374F, 0.50980395F, 0.2F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_PHOTOFILTER_Warmingfilter3: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.92156863F, 0.41960785F, 0.11372549F, 0.35F});
                return overlayFilter;
            }
            // Only green is set, at 100 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_DeepEmerald: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.0F, 0.39215687F, 0.0F, 0.2F});
                return overlayFilter;
            }
            // 0, 194, 177 in 8-bit terms.
            case BEAUTYCAM_FILTER_PHOTOFILTER_UnderWater: {
                PhotoTintFilter overlayFilter = new PhotoTintFilter();
                overlayFilter.setTintColor(new float[]{0.0F, 0.7607843F, 0.69411767F, 0.2F});
                return overlayFilter;
            }
            case BEAUTYCAM_FILTER_LUT_LIANGBAI:
                // Lookup cases in this block take the LUT asset first and the skin-tone bitmap
                // from loadSkinToneLookup() second. loadSkinToneLookup() may itself return null if
                // its image cannot be decoded.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/00_lb.png"), loadSkinToneLookup(context));
            // Each lookup case decodes the skin-tone bitmap anew, so building N such filters reads
            // that file or asset N times.
            case BEAUTYCAM_FILTER_LUT_MENGLONG:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0009.png"), loadSkinToneLookup(context));
            // filter0001 to filter0031 are each loaded by a single case in this switch, except
            // filter0021, which QINGSHUANG and all fifteen LIGHT cases share. The skin-tone
            // default is the separate filter000.png.
            case BEAUTYCAM_FILTER_LUT_TIANMI:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0001.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_ABAO:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0002.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_ABAO_EARTH:
                // EARTH and FAIR load descriptively named assets, Earth.png and Fair.png, while
                // ABAO and LIBRA use numbered files.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/Earth.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_ABAO_FAIR:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/Fair.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_ABAO_LIBRA:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0019.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_XIARI:
                // filter_3.png here and filter_4.png for Angel use an underscore and one digit,
                // unlike the four-digit filterNNNN names.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter_3.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_QINGXIN:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0022.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_QINGSHUANG:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0021.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_LIANGLI:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/04_rg.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_XIAOQINGXIN:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0020.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_LUANFENG:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0006.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_JINGMI:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0010.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_HEIBAI:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0025.png"), loadSkinToneLookup(context));
            case BBEAUTYCAM_FILTER_LUT_UNA:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0023.png"), loadSkinToneLookup(context));
            // The TEST entries build ordinary lookup filters like the rest; TEST_03 is the only
            // one of the six whose asset is not a filterNNNN file.
            case BEAUTYCAM_FILTER_LUT_TEST_01:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0013.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_TEST_02:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0018.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_TEST_03:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup_test03.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_TEST_04:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0015.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_TEST_05:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0016.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_TEST_06:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0017.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_DREAM:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0008.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_ROSY:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter0012.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_Angel:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/filter_4.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_Gorgeous:
                // This case loads its table from the curveMapping folder, not customfilters.
                return new LookupFilter(loadAssetBitmap(context, "curveMapping/lookup_brannan.png"), loadSkinToneLookup(context));
            // HK_1.png, Pink_1.png and Tokyo.png are capitalised names; the ENSTYLE cases open the
            // lower-case strings hk.png and tokyo.png.
            case BEAUTYCAM_FILTER_LUT_HK:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/HK_1.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_PINK:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/Pink_1.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_TOKYO:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/Tokyo.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_01:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10001.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_02:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10002.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_03:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10003.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_04:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10004.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_05:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10005.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_06:
                // B612_06 to _10 reload the same five assets as B612_01 to _05, in the same order.
                // Each pair therefore produces matching lookup images.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10001.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_07:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10002.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_08:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10003.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_09:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10004.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_B612_10:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/B612_10005.png"), loadSkinToneLookup(context));
            // The leading hyphen is part of each name, -lookup-0.png to -lookup-12.png. The
            // LOOKUP_N cases later read lookupN.png without it.
            case BEAUTYCAM_FILTER_LUT_NEW_0:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-0.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_1:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-1.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_2:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-2.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_3:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-3.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_4:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-4.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_5:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-5.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_6:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-6.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_7:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-7.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_8:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-8.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_9:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-9.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_10:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-10.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_11:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-11.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_12:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-12.png"), loadSkinToneLookup(context));
            // WHITE1 to WHITE3 keep the -lookup- naming; LOOKUP_WHITE1 to _3 later read
            // lookup_white1 to _3, a different set of files.
            case BEAUTYCAM_FILTER_LUT_NEW_WHITE1:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-white1.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_WHITE2:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-white2.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LUT_NEW_WHITE3:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/-lookup-white3.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOMO: {
                // The constructor takes the lookup image. setLookupBlendTexture and
                // setLookupBlendMask each receive a separate decode of the same JPEG, so that file
                // is read twice per call.
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/lookup_classiclomo.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/lomoclassic.jpg"));
                // Multiply, defined in BlendMode as base times texture, turns a base of 0.8 under
                // a texture value of 0.5 into 0.4, while white areas leave the base as it is.
                blendFilter.setLookupBlendMode(BlendMode.BlendModeMultiply);
                // setLookupBlendMask's first argument is false for LOMO, OLDTIME and most LIGHT
                // cases, and true only for LIGHT City, Novel and Poem.
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/lomoclassic.jpg"));
                return blendFilter;
            }
            // Same steps as LOMO with the earlybird lookup image; earlybird_mask.png serves as
            // both blend texture and mask and is decoded twice.
            case BEAUTYCAM_FILTER_OLDTIME: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/lookup_earlybird.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/earlybird_mask.png"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeMultiply);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/earlybird_mask.png"));
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_OLDFILM: {
                // OLDFILM and OLDFILM_2 use the same steps and the same Multiply blend. They
                // differ only in the texture file, and both give setBlendIntensity 1.0.
                BlendFilter filter = new BlendFilter();
                filter.setBlendTexture(loadAssetBitmap(context, "customfilters/oldphoto.jpg"));
                filter.setBlendMode(BlendMode.BlendModeMultiply);
                filter.setBlendMask(false, null, loadAssetBitmap(context, "customfilters/oldphoto.jpg"));
                // Unlike LOMO and OLDTIME, BlendFilter receives no lookup image, only the texture,
                // mode, mask and intensity.
                filter.setBlendIntensity(1.0f);
                return filter;
            }
            case BEAUTYCAM_FILTER_OLDFILM_2: {
                BlendFilter filter = new BlendFilter();
                filter.setBlendTexture(loadAssetBitmap(context, "customfilters/old.jpg"));
                filter.setBlendMode(BlendMode.BlendModeMultiply);
                filter.setBlendMask(false, null, loadAssetBitmap(context, "customfilters/old.jpg"));
                filter.setBlendIntensity(1.0f);
                return filter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Beam: {
                // Every LIGHT case uses the same filter0021 lookup image. They differ in the blend
                // texture, the blend mode (Screen or Lighten) and the intensity passed to
                // setLookupBlendIntensity.
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light1.jpg"));
                // Screen, defined in BlendMode as one minus the product of the inverses, turns a
                // base of 0.4 under a texture value of 0.5 into 1 - 0.6 * 0.5 = 0.7, so it can
                // only brighten.
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light1.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            // Beam, Sunshine and Glass differ only in blend_light1, 2 and 3; all use Screen, mask
            // flag false and intensity 1.0.
            case BEAUTYCAM_FILTER_LIGHT_Sunshine: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light2.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light2.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Glass : {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light3.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light3.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Firework : {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light4.jpg"));
                // Firework, Disco, Galaxy and LIGHT_7 use Lighten instead of Screen. All four keep
                // intensity at 1.0.
                blendFilter.setLookupBlendMode(BlendMode.BlendModeLighten);
                // Lighten keeps the larger value per channel: a base of 0.4 under a texture value
                // of 0.5 becomes 0.5, and under 0.3 it stays 0.4.
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light4.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Disco: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light5.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeLighten);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light5.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Galaxy: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light6.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeLighten);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light6.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_7: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light7.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeLighten);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light7.jpg"));
                blendFilter.setLookupBlendIntensity(1.0f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_City: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_city.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(true, null, loadAssetBitmap(context, "customfilters/blend_light_city.jpg"));
                // City and Novel use 0.7, Poem, Flower, Texture, LIGHT_11 and Ink use 0.5, and
                // LIGHT_13 uses 0.6. Beam through LIGHT_7 use 1.0.
                blendFilter.setLookupBlendIntensity(0.7f);
                return blendFilter;
            }
            // Matches City except for its texture, blend_light_novel.jpg.
            case BEAUTYCAM_FILTER_LIGHT_Novel: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_novel.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(true, null, loadAssetBitmap(context, "customfilters/blend_light_novel.jpg"));
                blendFilter.setLookupBlendIntensity(0.7f);
                return blendFilter;
            }
            // Keeps City's mask flag true but lowers intensity to 0.5.
            case BEAUTYCAM_FILTER_LIGHT_Poem: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_poem.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(true, null, loadAssetBitmap(context, "customfilters/blend_light_poem.jpg"));
                blendFilter.setLookupBlendIntensity(0.5f);
                return blendFilter;
            }
            // Flower and Texture use blend_light_flower1.jpg and blend_light_flower2.jpg, both
            // Screen at 0.5 with mask flag false.
            case BEAUTYCAM_FILTER_LIGHT_Flower: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_flower1.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light_flower1.jpg"));
                blendFilter.setLookupBlendIntensity(0.5f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Texture: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_flower2.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light_flower2.jpg"));
                blendFilter.setLookupBlendIntensity(0.5f);
                return blendFilter;
            }
            // LIGHT_11, Ink and LIGHT_13 use blend_light_green, blend_light_ink and
            // blend_light_oil; only LIGHT_13 differs in intensity, at 0.6.
            case BEAUTYCAM_FILTER_LIGHT_11: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_green.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light_green.jpg"));
                blendFilter.setLookupBlendIntensity(0.5f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_Ink: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_ink.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light_ink.jpg"));
                blendFilter.setLookupBlendIntensity(0.5f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LIGHT_13: {
                LookupBlendFilter blendFilter = new LookupBlendFilter(loadAssetBitmap(context, "customfilters/filter0021.png"));
                blendFilter.setLookupBlendTexture(loadAssetBitmap(context, "customfilters/blend_light_oil.jpg"));
                blendFilter.setLookupBlendMode(BlendMode.BlendModeScreen);
                blendFilter.setLookupBlendMask(false, null, loadAssetBitmap(context, "customfilters/blend_light_oil.jpg"));
                blendFilter.setLookupBlendIntensity(0.6f);
                return blendFilter;
            }
            case BEAUTYCAM_FILTER_LUT_ZhongXingHuang: {

                // The named LUT cases below follow the same pattern as the short ones above, only
                // wrapped in blocks: a lookup asset plus the skin-tone bitmap.
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0027.png"), loadSkinToneLookup(context));
                return filter;
            }
            // ShenHuiDu, HuiZongHong, HuangQingZi, WuMingXi and MoonRise load lower-case named
            // assets; the rest of this block uses filterNNNN files.
            case BEAUTYCAM_FILTER_LUT_ShenHuiDu: {

                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/shenhuidu.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_HuiZongHong: {

                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/huizonghong.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_HuiPiSe: {
                
                // filter0026 to filter0029 are split across HuiPiSe, ZhongXingHuang, HuiLanZong
                // and BaoFengSha, and no other case loads them.
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0026.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_HuiLanZong: {
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0028.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_HuangQingZi: {
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/huangqingzi.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_BaoFengSha: {
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0029.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_WuMingXi:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/wumingxi.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_HappyTogether:{
                
                // filter0005 here, and filter0003, 0004, 0007 and 0011 further down, appear only
                // in this block, not in the short LUT cases above.
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0005.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Blooming:{
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0014.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_BlueMoon:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0003.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Champagne:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0011.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Dramatic:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0004.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Lonely:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0007.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_MoonRise:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/moonrise.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Paparazzi:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0031.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Smokey:{
                
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0030.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_LUT_Chaplin:
            {
                LookupFilter filter = new LookupFilter(loadAssetBitmap(context, "customfilters/filter0024.png"), loadSkinToneLookup(context));
                return filter;
            }
            case BEAUTYCAM_FILTER_PIP_LOVE_0: {
                // The PIP cases all share one pattern: a filter built with 1.0, a 612 by 612 frame
                // rectangle, a mask rectangle in frame pixels, then keepFrameAspect(). Only the
                // assets and the mask rectangle change per case.
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                // Mask rectangle 442 by 378, about 1.17 wide to 1 high, with margins of 74 left,
                // 96 right, 124 top and 110 bottom in frame pixels.
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love0/love0.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love0/love0_mask.png"),
                        new Rect(74, 124, 516, 502)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 480 by 376, about 1.28 to 1, margins 61 left, 71 right, 152 top, 84
            // bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_1: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love1/love1.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love1/love1_mask.png"),
                        new Rect(61, 152, 541, 528)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 377 by 473, taller than wide at about 0.80 to 1, margins 155 left, 80
            // right, 88 top, 51 bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_2: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love2/love2.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love2/love2_mask.png"),
                        new Rect(155, 88, 532, 561)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 386 by 486, about 0.79 to 1, margins 92 left, 134 right, 30 top, 96
            // bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_3: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love3/love3.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love3/love3_mask.png"),
                        new Rect(92, 30, 478, 516)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 373 by 363, nearly square, margins 116 left, 123 right, 158 top, 91
            // bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_4: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love4/love4.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love4/love4_mask.png"),
                        new Rect(116, 158, 489, 521)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 463 by 461, nearly square, leaving only 2 px on the right and 151
            // below.
            case BEAUTYCAM_FILTER_PIP_LOVE_5: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love5/love5.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love5/love5_mask.png"),
                        new Rect(147, 0, 610, 461)
                );
                // The mask rectangle runs from x 147 to 610 and y 0 to 461, so the opening touches
                // the top edge of the frame.
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 331 by 277, about 1.19 to 1, set far right and high: margins 226
            // left, 55 right, 72 top, 263 bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_6: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love6/love6.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love6/love6_mask.png"),
                        new Rect(226, 72, 557, 349)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 489 by 419, about 1.17 to 1, nearly touching the right edge with 6 px
            // to spare.
            case BEAUTYCAM_FILTER_PIP_LOVE_7: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love7/love7.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love7/love7_mask.png"),
                        new Rect(117, 113, 606, 532)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 380 by 374, nearly square, set high and left: margins 77 left, 155
            // right, 40 top, 198 bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_8: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love8/love8.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love8/love8_mask.png"),
                        new Rect(77, 40, 457, 414)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 537 by 446, about 1.20 to 1, margins 41 left, 34 right, 96 top, 70
            // bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_9: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love9/love9.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love9/love9_mask.png"),
                        new Rect(41, 96, 578, 542)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 331 by 359, about 0.92 to 1, set low: margins 208 top and 45 bottom.
            case BEAUTYCAM_FILTER_PIP_LOVE_10: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love10/love10.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love10/love10_mask.png"),
                        new Rect(119, 208, 450, 567)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 463 by 518, about 0.89 to 1, with only 19 px below it.
            case BEAUTYCAM_FILTER_PIP_LOVE_11: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love11/love11.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love11/love11_mask.png"),
                        new Rect(44, 75, 507, 593)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 514 by 434, about 1.18 to 1, with equal 89 px margins above and
            // below.
            case BEAUTYCAM_FILTER_PIP_LOVE_12: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love12/love12.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love12/love12_mask.png"),
                        new Rect(64, 89, 578, 523)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 310 by 308, nearly square and close to centred left to right, with
            // 153 and 149 px beside it.
            case BEAUTYCAM_FILTER_PIP_LOVE_13: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/love/love13/love13.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/love/love13/love13_mask.png"),
                        new Rect(153, 107, 463, 415)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Fashion part

            case BEAUTYCAM_FILTER_PIP_FASHION_0: {
                // Mask rectangle 407 by 609, about 0.67 to 1, touching the top and right edges and
                // 3 px short of the bottom.
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                // The fashion and funny frames reuse the names fashion.png, fashion_mask.png,
                // funny.png and funny_mask.png in every folder. Only the folder number tells the
                // assets apart.
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion0/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion0/fashion_mask.png"),
                        new Rect(205, 0, 612, 609)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 446 by 329, about 1.36 to 1, margins 59 left, 107 right, 125 top, 158
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FASHION_1: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion1/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion1/fashion_mask.png"),
                        new Rect(59, 125, 505, 454)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 551 by 278, the widest opening at nearly 2 to 1, margins 33 left, 28
            // right.
            case BEAUTYCAM_FILTER_PIP_FASHION_2: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion2/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion2/fashion_mask.png"),
                        new Rect(33, 159, 584, 437)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 448 by 431, about 1.04 to 1, 16 px from the right edge.
            case BEAUTYCAM_FILTER_PIP_FASHION_3: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion3/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion3/fashion_mask.png"),
                        new Rect(148, 49, 596, 480)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 406 by 403, nearly square, margins 93 left, 113 right, 44 top, 165
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FASHION_4: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion4/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion4/fashion_mask.png"),
                        new Rect(93, 44, 499, 447)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 361 by 480, about 0.75 to 1, margins 90 left, 161 right, 61 top, 71
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FASHION_5: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion5/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion5/fashion_mask.png"),
                        new Rect(90, 61, 451, 541)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 485 by 441, about 1.10 to 1, margins 40 left, 87 right, 48 top, 123
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FASHION_6: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion6/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion6/fashion_mask.png"),
                        new Rect(40, 48, 525, 489)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            case BEAUTYCAM_FILTER_PIP_FASHION_7: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion7/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion7/fashion_mask.png"),
                        new Rect(92, 0, 613, 377)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 410 by 612, the full frame height against the left edge, leaving 202
            // px on the right.
            case BEAUTYCAM_FILTER_PIP_FASHION_8: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion8/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion8/fashion_mask.png"),
                        new Rect(0, 0, 410, 612)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 351 by 419, about 0.84 to 1, set low with 33 px below.
            case BEAUTYCAM_FILTER_PIP_FASHION_9: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion9/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion9/fashion_mask.png"),
                        new Rect(97, 160, 448, 579)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 420 by 612, the full frame height, with 113 px left and 79 right.
            case BEAUTYCAM_FILTER_PIP_FASHION_10: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion10/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion10/fashion_mask.png"),
                        new Rect(113, 0, 533, 612)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 482 by 475, nearly square, margins 64 left, 66 right, 76 top, 61
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FASHION_12: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/fashion/fashion12/fashion.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/fashion/fashion12/fashion_mask.png"),
                        new Rect(64, 76, 546, 551)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Funny part

            case BEAUTYCAM_FILTER_PIP_FUNNY_1: {
                // Mask rectangle 359 by 320, about 1.12 to 1, set far left: margins 27 left and
                // 226 right.
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny1/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny1/funny_mask.png"),
                        new Rect(27, 132, 386, 452)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle exactly 386 by 386, one of four square openings among the FUNNY
            // frames with _4, _5 and _8.
            case BEAUTYCAM_FILTER_PIP_FUNNY_2: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny2/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny2/funny_mask.png"),
                        new Rect(92, 93, 478, 479)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 535 by 491, about 1.09 to 1, reaching the bottom edge of the frame.
            case BEAUTYCAM_FILTER_PIP_FUNNY_3: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny3/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny3/funny_mask.png"),
                        new Rect(37, 121, 572, 612)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle exactly 331 by 331, margins 123 left, 158 right, 146 top, 135 bottom.
            case BEAUTYCAM_FILTER_PIP_FUNNY_4: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny4/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny4/funny_mask.png"),
                        new Rect(123, 146, 454, 477)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle exactly 407 by 407, margins 117 left, 88 right, 58 top, 147 bottom.
            case BEAUTYCAM_FILTER_PIP_FUNNY_5: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny5/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny5/funny_mask.png"),
                        new Rect(117, 58, 524, 465)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 237 by 347, the narrowest FUNNY opening at about 0.68 to 1.
            case BEAUTYCAM_FILTER_PIP_FUNNY_6: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny6/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny6/funny_mask.png"),
                        new Rect(152, 153, 389, 500)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 433 by 428, nearly square, set toward the lower right with 25 and 26
            // px to those edges.
            case BEAUTYCAM_FILTER_PIP_FUNNY_7: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny7/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny7/funny_mask.png"),
                        new Rect(154, 158, 587, 586)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle exactly 284 by 284, the smallest square opening, close to centred
            // left to right.
            case BEAUTYCAM_FILTER_PIP_FUNNY_8: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny8/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny8/funny_mask.png"),
                        new Rect(163, 187, 447, 471)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 295 by 392, about 0.75 to 1, margins 175 left, 142 right, 122 top, 98
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FUNNY_9: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny9/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny9/funny_mask.png"),
                        new Rect(175, 122, 470, 514)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 367 by 410, about 0.90 to 1, margins 120 left, 125 right, 88 top, 114
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FUNNY_10: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny10/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny10/funny_mask.png"),
                        new Rect(120, 88, 487, 498)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            // Mask rectangle 469 by 353, about 1.33 to 1, margins 60 left, 83 right, 119 top, 140
            // bottom.
            case BEAUTYCAM_FILTER_PIP_FUNNY_11: {
                PipFrameFilter pipFilter = new PipFrameFilter(1.0f);
                pipFilter.setFrame(
                        loadAssetBitmap(context, "pipFrame/funny/funny11/funny.png"),
                        new Rect(0, 0, 612, 612),
                        loadAssetBitmap(context, "pipFrame/funny/funny11/funny_mask.png"),
                        new Rect(60, 119, 529, 472)
                );
                pipFilter.keepFrameAspect();
                return pipFilter;
            }

            case BEAUTYCAM_FILTER_VIGNETEE_GAUSSIANBLUR: {
                // setBlurEdges(true) and an intensity of 1.0 are applied to a vignette texture
                // loaded from assets.
                VignetteBlurFilter vignetteFilter = new VignetteBlurFilter(loadAssetBitmap(context, "customfilters/instagram_vignette1.jpg"));
                // With edge blur on, VignetteBlurFilter mixes in a blur weighted by how dark each
                // vignette texel is: a black texel takes the full blur and a white one none.
                vignetteFilter.setBlurEdges(true);
                // Strength 1 applies the full multiply by the vignette, so a texel of 0.5 halves
                // the pixel.
                vignetteFilter.setStrength(1.0f);
                return vignetteFilter;
            }
            // LOOKUP_0 to _12 and the three LOOKUP_WHITE entries are the last cases that pass
            // loadSkinToneLookup's bitmap.
            case BEAUTYCAM_FILTER_LOOKUP_0:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup0.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_1:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup1.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_2:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup2.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_3:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup3.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_4:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup4.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_5:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup5.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_6:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup6.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_7:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup7.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_8:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup8.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_9:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup9.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_10:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup10.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_11:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup11.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_12:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup12.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_WHITE1:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup_white1.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_WHITE2:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup_white2.png"), loadSkinToneLookup(context));
            case BEAUTYCAM_FILTER_LOOKUP_WHITE3:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/lookup_white3.png"), loadSkinToneLookup(context));
            case ENSTYLE_FILTER_PINK1:
                // The ENSTYLE, palette and lily cases pass null as the second bitmap, so they
                // never call loadSkinToneLookup() and are unaffected by any skin-tone file.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/pink_filter.png"), null);
            case ENSTYLE_FILTER_PINK2:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/pink2.png"), null);
            case ENSTYLE_FILTER_PINK3:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/pink3.png"), null);
            case ENSTYLE_FILTER_PINK4:
                // PINK4 loads tokyo.png and PINK5 loads hk.png, while ENSTYLE_FILTER_TOKYO and _HK
                // load 30.png and 0.png, so a constant's name does not predict its asset.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/tokyo.png"), null);
            case ENSTYLE_FILTER_PINK5:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/hk.png"), null);
            case ENSTYLE_FILTER_NY:
                // customfilters/4.png here and paletteFilter/4.png for Tokyo_FILTER_11 are
                // different paths; only the folder tells them apart.
                return new LookupFilter(loadAssetBitmap(context, "customfilters/4.png"), null);
            case ENSTYLE_FILTER_SEA_OF_LOVE:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/27.png"), null);
            case ENSTYLE_FILTER_TOKYO:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/30.png"), null);
            case ENSTYLE_FILTER_HK:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/0.png"), null);
            case ENSTYLE_FILTER_ROMAN:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/37.png"), null);
            case ENSTYLE_FILTER_SEOUL:
                return new LookupFilter(loadAssetBitmap(context, "customfilters/17.png"), null);
            case Paris_FILTER_01:
                // Several palette assets are shared across groups. For example, 59.png also serves
                // PinkMoon_06, Twinkle_01, _02 and _04, Bokeh_01 and Rainbow_01, so editing one
                // file changes all of them.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/59.png"), null);
            case Paris_FILTER_02:
                // paletteFilter/165.png also serves PinkMoon_12, Twinkle_08 and _09, and
                // Rainbow_02.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/165.png"), null);
            case Paris_FILTER_03:
                // 166.png is shared with PinkMoon_02 and Twinkle_03.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/166.png"), null);
            case Paris_FILTER_04:
                // 167.png is shared with PinkMoon_04.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/167.png"), null);
            case Paris_FILTER_05:
                // 171.png is shared with PinkMoon_08 and Twinkle_07.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/171.png"), null);
            case Paris_FILTER_06:
                // 193.png is shared with PinkMoon_11 and Neon_02.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/193.png"), null);
            case Paris_FILTER_07:
                // 169.png is shared with Bokeh_03.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/169.png"), null);
            case Paris_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/170.png"), null);
            case Paris_FILTER_09:
                // 172.png is shared with Bokeh_02.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/172.png"), null);
            case Paris_FILTER_10:
                // 173.png is shared with PinkMoon_10.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/173.png"), null);
            case Paris_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/158.png"), null);
            case Paris_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/19.png"), null);
            case Tokyo_FILTER_01:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/174.png"), null);
            case Tokyo_FILTER_02:
                // 175.png is shared with Bokeh_06.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/175.png"), null);
            case Tokyo_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/176.png"), null);
            case Tokyo_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/177.png"), null);
            case Tokyo_FILTER_05:
                // 182.png is shared with Summer_02, Twinkle_10, Bokeh_04 and Bokeh_05.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/182.png"), null);
            case Tokyo_FILTER_06:
                // paletteFilter/164.png is a different file from lilyFilter/20_164.png, which
                // LILY_FILTER_20 loads.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/164.png"), null);
            case Tokyo_FILTER_07:
                // 178.png is shared with Twinkle_05, Bokeh_07 and Neon_05.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/178.png"), null);
            case Tokyo_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/179.png"), null);
            case Tokyo_FILTER_09:
                // 180.png is shared with Neon_03.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/180.png"), null);
            case Tokyo_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/181.png"), null);
            case Tokyo_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/4.png"), null);
            case Tokyo_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/42.png"), null);
            case Wedding_FILTER_01:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/183.png"), null);
            case Wedding_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/184.png"), null);
            case Wedding_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/185.png"), null);
            case Wedding_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/186.png"), null);
            case Wedding_FILTER_05:
                // 192.png is shared with Twinkle_06.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/192.png"), null);
            case Wedding_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/187.png"), null);
            case Wedding_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/188.png"), null);
            case Wedding_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/189.png"), null);
            case Wedding_FILTER_09:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/190.png"), null);
            case Wedding_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/191.png"), null);
            case Wedding_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/12.png"), null);
            case Wedding_FILTER_12:
                // paletteFilter/17.png and ENSTYLE_FILTER_SEOUL's customfilters/17.png are
                // different files.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/17.png"), null);
            case PinkMoon_Filter_01:
                // PinkMoon's odd entries up to _09 load new assets 215 to 219, and every other
                // entry reuses a Paris asset: 166, 167, 59, 171, 173, 193 and 165.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/215.png"), null);
            case PinkMoon_Filter_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/166.png"), null);
            case PinkMoon_Filter_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/216.png"), null);
            case PinkMoon_Filter_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/167.png"), null);
            case PinkMoon_Filter_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/217.png"), null);
            case PinkMoon_Filter_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/59.png"), null);
            case PinkMoon_Filter_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/218.png"), null);
            case PinkMoon_Filter_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/171.png"), null);
            case PinkMoon_Filter_09:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/219.png"), null);
            case PinkMoon_Filter_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/173.png"), null);
            case PinkMoon_Filter_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/193.png"), null);
            case PinkMoon_Filter_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/165.png"), null);
            case Summer_FILTER_01:
                // Summer uses 194 to 204 in order, except _02, which reuses Tokyo_05's 182.png.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/194.png"), null);
            case Summer_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/182.png"), null);
            case Summer_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/195.png"), null);
            case Summer_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/196.png"), null);
            case Summer_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/197.png"), null);
            case Summer_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/198.png"), null);
            case Summer_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/199.png"), null);
            case Summer_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/200.png"), null);
            case Summer_FILTER_09:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/201.png"), null);
            case Summer_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/202.png"), null);
            case Summer_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/203.png"), null);
            case Summer_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/204.png"), null);
            case HK_FILTER_01:
                // HK uses 205 to 212 for _01 to _08, then 152 and 87 for _09 and _10, and resumes
                // at 213 and 214.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/205.png"), null);
            case HK_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/206.png"), null);
            case HK_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/207.png"), null);
            case HK_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/208.png"), null);
            case HK_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/209.png"), null);
            case HK_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/210.png"), null);
            case HK_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/211.png"), null);
            case HK_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/212.png"), null);
            case HK_FILTER_09:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/152.png"), null);
            case HK_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/87.png"), null);
            case HK_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/213.png"), null);
            case HK_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/214.png"), null);
            case NAVY_FILTER_01:
                // NAVY_01 to _12 map one for one to 220 to 231.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/220.png"), null);
            case NAVY_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/221.png"), null);
            case NAVY_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/222.png"), null);
            case NAVY_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/223.png"), null);
            case NAVY_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/224.png"), null);
            case NAVY_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/225.png"), null);
            case NAVY_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/226.png"), null);
            case NAVY_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/227.png"), null);
            case NAVY_FILTER_09:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/228.png"), null);
            case NAVY_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/229.png"), null);
            case NAVY_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/230.png"), null);
            case NAVY_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/231.png"), null);
            // No statement here: TWINKLE_FILTER_01 falls through and gets the same filter as
            // TWINKLE_FILTER_02.
            case TWINKLE_FILTER_01:
            case TWINKLE_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/59.png"), null);
            case TWINKLE_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/166.png"), null);
            case TWINKLE_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/59.png"), null);
            case TWINKLE_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/178.png"), null);
            case TWINKLE_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/192.png"), null);
            case TWINKLE_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/171.png"), null);
            case TWINKLE_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/165.png"), null);
            case TWINKLE_FILTER_09:
                // TWINKLE_08 and _09 load the same asset, as do BOKEH_04 and _05 below.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/165.png"), null);
            case TWINKLE_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/182.png"), null);
            case BOKEH_FILTER_01:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/59.png"), null);
            case BOKEH_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/172.png"), null);
            case BOKEH_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/169.png"), null);
            case BOKEH_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/182.png"), null);
            case BOKEH_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/182.png"), null);
            case BOKEH_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/175.png"), null);
            case BOKEH_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/178.png"), null);
            case NEON_FILTER_01:
                // 234.png and, for NEON_04, 238.png are loaded by no other palette case;
                // lilyFilter's 4_234.png and 13_238.png are separate files. NEON_02, _03 and _05
                // reuse 193, 180 and 178.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/234.png"), null);
            case NEON_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/193.png"), null);
            case NEON_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/180.png"), null);
            case NEON_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/238.png"), null);
            case NEON_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/178.png"), null);
            case RAINBOW_FILTER_01:
                // Both RAINBOW entries reuse assets already loaded by Paris_01 and Paris_02.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/59.png"), null);
            case RAINBOW_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/165.png"), null);
            case CHERRY_FILTER_01:
                // CHERRY_01 to _20 load 242.png to 261.png in order, one new number per entry.
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/242.png"), null);
            case CHERRY_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/243.png"), null);
            case CHERRY_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/244.png"), null);
            case CHERRY_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/245.png"), null);
            case CHERRY_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/246.png"), null);
            case CHERRY_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/247.png"), null);
            case CHERRY_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/248.png"), null);
            case CHERRY_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/249.png"), null);
            case CHERRY_FILTER_09:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/250.png"), null);
            case CHERRY_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/251.png"), null);
            case CHERRY_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/252.png"), null);
            case CHERRY_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/253.png"), null);
            case CHERRY_FILTER_13:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/254.png"), null);
            case CHERRY_FILTER_14:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/255.png"), null);
            case CHERRY_FILTER_15:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/256.png"), null);
            case CHERRY_FILTER_16:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/257.png"), null);
            case CHERRY_FILTER_17:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/258.png"), null);
            case CHERRY_FILTER_18:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/259.png"), null);
            case CHERRY_FILTER_19:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/260.png"), null);
            case CHERRY_FILTER_20:
                return new LookupFilter(loadAssetBitmap(context, "paletteFilter/261.png"), null);
            case LILY_FILTER_01:
                // The lily assets sit in their own folder. The number before the underscore
                // matches the constant's index.
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/1_178.png"), null);
            case LILY_FILTER_02:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/2_187.png"), null);
            case LILY_FILTER_03:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/3_183.png"), null);
            case LILY_FILTER_04:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/4_234.png"), null);
            case LILY_FILTER_05:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/5_174.png"), null);
            case LILY_FILTER_06:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/6_79.png"), null);
            case LILY_FILTER_07:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/7_175.png"), null);
            case LILY_FILTER_08:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/8_235.png"), null);
            case LILY_FILTER_09:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/9_236.png"), null);
            case LILY_FILTER_10:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/10_237.png"), null);
            case LILY_FILTER_11:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/11_176.png"), null);
            case LILY_FILTER_12:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/12_192.png"), null);
            case LILY_FILTER_13:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/13_238.png"), null);
            case LILY_FILTER_14:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/14_184.png"), null);
            case LILY_FILTER_15:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/15_11.png"), null);
            case LILY_FILTER_16:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/16_239.png"), null);
            case LILY_FILTER_17:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/17_240.png"), null);
            case LILY_FILTER_18:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/18_241.png"), null);
            case LILY_FILTER_19:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/19_177.png"), null);
            case LILY_FILTER_20:
                return new LookupFilter(loadAssetBitmap(context, "lilyFilter/20_164.png"), null);

            // Reached by every marker constant and every type not listed above. Callers must
            // handle a null result.
            default:
                return null;
        }
    }

    /**
     * Returns a new SplitToneCurveFilter with no curves or colours set. Unlike createFilter(), it
     * needs no context and loads no assets.
     */
    public static SplitToneCurveFilter createSplitToneCurveFilter() {
        // The result passes the image through: each identity table entry i stores byte i,
        // applyCurve reads texel centres exactly, and every tint has strength 0, so each tint's
        // mix weight is 0.
        return new SplitToneCurveFilter();
    }

    // Prefers a skin tone LUT stored in the external files dir, else the bundled default.
    private static Bitmap loadSkinToneLookup(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable. The null check
        // then sends control to the bundled asset.
        File lutFileDir = context.getExternalFilesDir(null);
        if (lutFileDir != null && lutFileDir.exists()) {
            // Only the fixed name skinToneLUT.jpg in that directory is checked; other files there
            // are ignored.
            File lutFile = new File(lutFileDir.getAbsolutePath(), "skinToneLUT.jpg");
            // A file found here takes priority over the bundled table. Dropping a skinToneLUT.jpg
            // into the app's external files dir changes every lookup filter that receives
            // loadSkinToneLookup()'s result.
            if (lutFile.exists()) {
                Bitmap lutBitmap;
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // This path names the same file that lutFile checked. If decoding it fails, null
                // is returned here and the bundled asset is not tried.
                lutBitmap = BitmapFactory.decodeFile(lutFileDir.getAbsolutePath() + "/skinToneLUT.jpg", options);
                // Read from disk on every call, so replacing the file affects only filters built
                // afterwards; filters already built keep the bitmap they were given.
                return lutBitmap;
            }
        }
        // Used when no external directory or override file exists. Like every loadAssetBitmap()
        // call, it yields null if the asset cannot be opened.
        return loadAssetBitmap(context, "customfilters/filter000.png");
    }

}
