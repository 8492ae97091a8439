/*
 * Renders a text decoration as a StaticLayout drawn over a translucent background box, with a
 * dashed border added while selected. The constructor builds the paint from the decoration's font
 * name, style flags, scaled size and shadow. It also fixes the wrap width from the scaled bounds
 * and sets the initial text, which can be a formatted date. Setters that change the text,
 * alignment or line spacing rebuild the layout. The colour and alpha setters write into the
 * decoration info, which drawContent() reads on every draw.
 */
package com.velritia.collage.ui.poster.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;
import com.velritia.collage.ui.poster.model.PosterDecorateInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;
import com.velritia.collage.util.FontUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PosterTextRender extends PosterElement {

    private String renderTag = "TDecorateTextRender";

    private String text;
    private float textSize = 0.0f;
    private boolean fontSet = false;
    private TextFontInfo defaultFont = null;
    private TextFontInfo overrideFont = null;
    protected float letterSpacing = 0.0f;
    protected float lineSpacing = 0.0f;
    protected int textColor = Color.BLACK;
    protected Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    protected float alpha = 1.0f;


    private TextPaint textPaint;//text render contents
    private Paint borderPaint;//border render
    private StaticLayout layout;//text layout
    private float width;

    public PosterTextRender(PosterDecorateInfo info) {
        super(info);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);

        // Bold and italic combine as bit flags, so setting both gives BOLD_ITALIC.
        int typefaceStyle = Typeface.NORMAL;
        if (info.bold) {
            typefaceStyle |= Typeface.BOLD;
        }
        if (info.italic) {
            typefaceStyle |= Typeface.ITALIC;
        }

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG | Paint.DEV_KERN_TEXT_FLAG);

        String fName = info.fontName;
        if (TextUtils.isEmpty(fName)) {
            fName = "Default";
        }
        // Fonts are looked up by a path under fonts/, with Default used when no name is given; for
        // example, the name "Serif" gives "fonts/Serif".
        String fPath = String.format("fonts/%s", fName);
        Typeface defaultFont = FontUtils.getTypeface(fPath, typefaceStyle);
        textPaint.setTypeface(defaultFont);

        // The font size is scaled like the geometry, so a size of 40 at scale 0.5 gives a paint
        // size of 20.
        textSize = info.fontSize * TPhotoComposeInfo.scale;
        textPaint.setTextSize(textSize);
        if (info.shadow) {
            textPaint.setShadowLayer(2.0f, 1.0f, 1.0f, Color.argb(126, 0, 0, 0));
        }

        // default width from bounds
        this.width = getScaledBounds().width();

        // setText() must run last, after the paint and width exist, because it builds the layout
        // that drawContent() and getTextBounds() read.
        setText(getDisplayText(info));
    }

    private void updateLayout() {
        // Maps alignment codes to Layout alignments, where ALIGN_OPPOSITE means right in
        // left-to-right text. An unknown code keeps ALIGN_NORMAL.
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        if (getInfo().textAlignment == PosterDecorateInfo.ALIGN_LEFT) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (getInfo().textAlignment == PosterDecorateInfo.ALIGN_CENTER) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (getInfo().textAlignment == PosterDecorateInfo.ALIGN_RIGHT) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        // DEFAULT:NORMAL, CENTER, ALIGN_OPPOSITE
        layout = new StaticLayout(text, textPaint, (int) width, alignment, 1.0f, lineSpacing, false);
    }

    private String getDisplayText(PosterDecorateInfo info) {
        return formatText(info, new Date());
    }

    /**
     * Chooses the output by dateFormatType, in the default locale: 1 is the plain text, 2 a time
     * such as "3:05 PM" in English, 3 and 4 full dates, 11 the month, 12 a two-digit day and 13
     * the year. Any other code also returns the plain text. For example, code 12 on the 5th gives
     * "05".
     */
    public static String formatText(PosterDecorateInfo info, final Date date) {
        String drawText = info.text;
        // dateFormat
        Locale mLocale = Locale.getDefault();
        int dateFormat = info.dateFormatType;
        if (dateFormat == 1) {
            // plain text
            drawText = info.text;
        } else if (dateFormat == 2) {
            // time format
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", mLocale);
            drawText = timeFormat.format(date);
        } else if (dateFormat == 4) {
            // EEE, MMM d
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("EEE, MMM d", mLocale);
            drawText = dateFormat1.format(date);
        } else if (dateFormat == 3) {
            // MMM d, yyyy
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MMM d, yyyy", mLocale);
            drawText = dateFormat2.format(date);
        } else if (dateFormat == 11) {
            // month
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("MMM", mLocale);
            drawText = dateFormat3.format(date);
        } else if (dateFormat == 13) {
            // year
            SimpleDateFormat dateFormat4 = new SimpleDateFormat("yyyy", mLocale);
            drawText = dateFormat4.format(date);
        } else if (dateFormat == 12) {
            // day
            SimpleDateFormat dateFormat5 = new SimpleDateFormat("dd", mLocale);
            drawText = dateFormat5.format(date);
        }
        return drawText;
    }

    public boolean isFontSet() {
        return this.fontSet;
    }

    public void setAlignment(Layout.Alignment align) {
        // Any other alignment leaves the stored code unchanged, but the layout is still rebuilt.
        if (align == Layout.Alignment.ALIGN_CENTER) {
            getInfo().textAlignment = PosterDecorateInfo.ALIGN_CENTER;
        } else if (align == Layout.Alignment.ALIGN_NORMAL) {
            getInfo().textAlignment = PosterDecorateInfo.ALIGN_LEFT;
        } else if (align == Layout.Alignment.ALIGN_OPPOSITE) {
            getInfo().textAlignment = PosterDecorateInfo.ALIGN_RIGHT;
        }
        updateLayout();
    }

    public void setOverrideFont(TextFontInfo fInfo) {
        this.overrideFont = fInfo;
    }

    public void setDate(final Date d) {
        String drawText = formatText(getInfo(), d);
        setText(drawText);
    }

    public void setLetterSpacing(float spacing) {
        // Only the paint is updated here; the layout is not rebuilt.
        this.letterSpacing = spacing;
        textPaint.setLetterSpacing(spacing);
    }

    public void setLineSpacing(float spacing) {
        this.lineSpacing = spacing;
        updateLayout();
    }

    public void setBorderPaint(Paint p) {
        this.borderPaint = p;
    }

    /**
     * A null argument becomes the empty string, so StaticLayout always receives text.
     */
    public void setText(String t) {
        if (t == null) {
            this.text = "";
        } else {
            this.text = t;
        }
        updateLayout();
    }

    public void setTextColor(int newcolor) {
        // Keeps the alpha already stored in info and takes only the RGB part of the new colour.
        // With a stored alpha of 128 and a new colour of 0xFF00FF00, the result is 0x8000FF00.
        this.textColor = newcolor;
        int alpha = Color.alpha(getInfo().textColor);
        int red = Color.red(newcolor);
        int green = Color.green(newcolor);
        int blue = Color.blue(newcolor);
        getInfo().textColor = Color.argb(alpha, red, green, blue);
    }

    public void setLayout(StaticLayout l) {
        this.layout = l;
    }

    public void setAlpha(float a) {
        this.alpha = a;
        int color = getInfo().textColor;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Alpha is scaled from 0..1 to 0..255 and truncated, so 0.5 gives 127; the RGB part is
        // kept.
        getInfo().textColor = Color.argb((int) (a * 255), red, green, blue);
    }

    public void setTypeface(Typeface t) {
        if (t != null) {
            // Any non-null typeface clears fontSet; a null typeface is ignored.
            this.fontSet = false;
            textPaint.setTypeface(t);
        }
    }

    @Override
    void drawContent(Canvas c) {
        c.save();
        c.translate(TPhotoComposeInfo.scale * getInfo().baseRect.left, TPhotoComposeInfo.scale * getInfo().baseRect.top);
        c.concat(getMatrix()); // scale, translation, rotation, skew

        if (isSelected()) {
            this.borderPaint.setColor(0xFFFF898E);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            this.borderPaint.setStrokeWidth(2.0f);
            // The dash pattern is 5 units on and 5 off, starting with a phase of 1.
            DashPathEffect effect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
            this.borderPaint.setPathEffect(effect);
            c.drawRect(0, 0, TPhotoComposeInfo.getScaledValue(getInfo().baseRect.width()), TPhotoComposeInfo.getScaledValue(getInfo().baseRect.height()), this.borderPaint);
        }
        this.borderPaint.setStyle(Paint.Style.FILL);
        int c2 = getInfo().backgroundColor;
        // The background box uses the decoration's colour at 60% of its alpha, so an alpha of 255
        // becomes 153.
        this.borderPaint.setColor(Color.argb((int) ((float) Color.alpha(c2) * 0.6f), Color.red(c2), Color.green(c2), Color.blue(c2)));
        this.borderPaint.setStyle(Paint.Style.FILL);
        // draw rect
        c.drawRect(new RectF(0, 0, getScaledBounds().width(), getScaledBounds().height()), this.borderPaint);
        int layoutH = layout.getHeight();
        // Centres the text vertically in the scaled bounds. A height of 100 with a 61-pixel layout
        // gives 19.5, which is truncated to 19.
        float layoutTop = (getScaledBounds().height() - layoutH) / 2.0f;
        layoutTop = (int) layoutTop;  //for correct location
        c.translate(0, layoutTop);

        // The colour is read from info on every draw, so setTextColor() and setAlpha() take effect
        // on the next draw without a layout rebuild.
        this.textPaint.setColor(getInfo().textColor);
        layout.draw(c);
        c.restore();
    }

    public TextFontInfo getOverrideFont() {
        return this.overrideFont;
    }

    public String getFontName() {
        if (getInfo() != null) {
            return getInfo().fontName;
        }
        return null;
    }

    public TextFontInfo getFont() {
        if (this.overrideFont != null) {
            return this.overrideFont;
        }
        return defaultFont;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public Paint getBorderPaint() {
        return this.borderPaint;
    }

    public String getText() {
        return this.text;
    }

    public RectF getTextBounds() {
        // The width is the wrap width, and the height is the laid-out text height.
        return new RectF(0, 0, this.width, this.layout.getHeight());
    }

    public StaticLayout getLayout() {
        return this.layout;
    }

    protected TextPaint getTextPaint() {
        return this.textPaint;
    }
}
