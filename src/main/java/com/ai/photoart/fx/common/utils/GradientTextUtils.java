package com.ai.photoart.fx.common.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.widget.TextView;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoeditor.fx.R;

public class GradientTextUtils {
    private static final String tag = StringDecoder.decode("",
            "");

    public static void setGradientText(TextView textView, String text) {
        Paint paint = textView.getPaint();
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        Shader shader = new LinearGradient(0, 0, bounds.width(), 0,
                new int[]{textView.getContext().getColor(R.color.gradient_position0),
                        textView.getContext().getColor(R.color.gradient_position100)}, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        textView.setText(text);
        textView.invalidate();
    }
}
