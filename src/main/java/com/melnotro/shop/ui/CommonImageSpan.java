/*
 * getSize reports the badge's width and stretches the line metrics so the badge fits centred on
 * the text. draw then places the badge at the same centre. Both methods use the drawable's bounds,
 * which must start at the top so that bottom equals its height.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * Image span for a badge in front of a text line, drawn centred on the line's text instead of
 * sitting on the baseline.
 */
public class CommonImageSpan extends ImageSpan {

    public CommonImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontFm = paint.getFontMetricsInt();
            // Example: ascent −30 and descent 8 give a fontHeight of 38.
            int fontHeight = fontFm.descent - fontFm.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // Keeps the line at least as tall as the image, centred on the text.
            int half = Math.max(fontHeight, drawableHeight) / 2;
            // Continuing the example: the text centre is −30 + 19 = −11. A 50 px image gives half
            // = 25, so ascent becomes −36 and descent 14.
            int centerY = fontFm.ascent + fontHeight / 2;
            fm.ascent = fm.top = centerY - half;
            fm.descent = fm.bottom = centerY + half;
        }
        // A small gap after the badge separates it from the text.
        return rect.right + Math.round(paint.getTextSize() / 4);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text centre is y plus the mean of ascent and descent; half the image height is taken
        // off that. Example: y = 100, ascent −30, descent 8 and bounds bottom 50 give 89 − 25 =
        // 64.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
