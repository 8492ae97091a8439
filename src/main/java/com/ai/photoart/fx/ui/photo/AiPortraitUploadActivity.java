/*
 * Face upload for a portrait pack. loadStyles fills the inherited styles list with the pack's
 * children and returns the style to show first. The page title and the style-page click both read
 * the pack that loadStyles keeps in styleGroup, so they rely on loadStyles having found one.
 */
package com.ai.photoart.fx.ui.photo;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.beans.PhotoStyleGroup;
import com.ai.photoart.fx.ui.dialog.PortraitPreviewDialogFragment;

/**
 * AI portraits: the face upload for the styles of a portrait pack; a click on the shown style opens the pack's
 * preview to choose another one.
 */
public class AiPortraitUploadActivity extends SwapFaceUploadActivity {

    private static final String EXTRA_GROUP = "ai_portrait_group";
    private static final String EXTRA_STYLE = "ai_portrait_style";

    /**
     * Set by loadStyles; null when the intent carried no pack.
     */
    private PhotoStyleGroup styleGroup;

    public static void start(@NonNull Context context, @NonNull PhotoStyleGroup styleGroup,
                             @Nullable PhotoStyle photoStyle) {
        Intent intent = new Intent(context, AiPortraitUploadActivity.class);
        intent.putExtra(EXTRA_GROUP, styleGroup);
        intent.putExtra(EXTRA_STYLE, photoStyle);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    protected PhotoStyle loadStyles(@NonNull Intent intent) {
        styleGroup = intent.getParcelableExtra(EXTRA_GROUP);
        // A missing pack, or one without children, yields null and leaves styles untouched.
        if (styleGroup == null || styleGroup.getChildList() == null || styleGroup.getChildList().isEmpty()) {
            return null;
        }
        styles.addAll(styleGroup.getChildList());
        PhotoStyle selected = intent.getParcelableExtra(EXTRA_STYLE);
        // Matching is by style id, so the pack's own instance is returned rather than the copy
        // from the extra; with child ids a, b, c and b passed in, the second child comes back.
        for (PhotoStyle style : styles) {
            if (selected != null && style.getStyleId() != null && style.getStyleId().equals(selected.getStyleId())) {
                return style;
            }
        }
        // If no style was passed, or none has its id, the first child is used.
        return styles.get(0);
    }

    @NonNull
    @Override
    protected String getPageTitle(@NonNull PhotoStyle style) {
        return styleGroup.getTitleText() != null ? styleGroup.getTitleText() : super.getPageTitle(style);
    }

    @Override
    protected void onStylePageClick(@NonNull PhotoStyle style) {
        PortraitPreviewDialogFragment.showDialog(getSupportFragmentManager(), styleGroup, style, chosen -> {
            // indexOf goes by PhotoStyle.equals; a style the pager lacks gives -1 and the page
            // stays put.
            int index = chosen != null ? styles.indexOf(chosen) : -1;
            if (index >= 0) {
                binding.viewpager.setCurrentItem(index);
            }
        });
    }
}
