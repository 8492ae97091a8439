/*
 * A decorate sticker view that extends TextStickerComposeView. It inflates an image slot and a
 * text slot from a layout and keeps the PosterDecorateInfo it was built with, if any.
 */
package com.velritia.collage.ui.poster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.photoeditor.fx.R;
import com.velritia.collage.ui.custom.text.TextStickerComposeView;
import com.velritia.collage.ui.poster.model.PosterDecorateInfo;

public class PosterDecorateView extends TextStickerComposeView {

    private TextView contentTextView;
    private ImageView contentImageView;

    private PosterDecorateInfo decorateInfo;

    //初始化
    public PosterDecorateView(Context context, final PosterDecorateInfo decorateInfo) {
        super(context);

        inflateLayout(context);

        this.decorateInfo = decorateInfo;
        initExtras();
    }

    /**
     * Built from XML, the view has no decorate info, so getDecorateInfo returns null.
     */
    public PosterDecorateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }

    private void inflateLayout(Context context){
        // Inflates with this view as parent, so both content views become its children.
        View view = View.inflate(context, R.layout.decorate_view, this);

        contentImageView = view.findViewById(R.id.contentImageView);
        contentTextView = view.findViewById(R.id.contentTextView);
    }


    private void initExtras() {

    }

    public PosterDecorateInfo getDecorateInfo() {
        return decorateInfo;
    }

}
