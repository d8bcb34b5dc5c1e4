/*
 * Binary-searches a text size in pixels and applies the largest tried size whose one-line width
 * and ascent-to-descent height both fit the padded box; it refits whenever the text changes or the
 * view's size changes.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that sets its text size to the largest that still fits its text, on one line,
 * inside the view's padding.
 */
public class FontFitTextView extends TextView {

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void fitText(String text, int width, int height) {
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        int availableHeight = height - getPaddingTop() - getPaddingBottom();
        // Before the first layout getWidth and getHeight are 0, so text set then is skipped here
        // and fitted later from onSizeChanged.
        if (text.isEmpty() || availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float fits = 1;
        // fits is the size kept (1 even when nothing fits) and tooBig the lowest failing bound;
        // halving stops within half a pixel, e.g. a 40 px box runs 1..41, tries 21 first, and
        // takes 7 rounds.
        float tooBig = availableHeight + 1;
        while (tooBig - fits > 0.5f) {
            float size = (fits + tooBig) / 2;
            paint.setTextSize(size);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            if (paint.measureText(text) <= availableWidth && metrics.descent - metrics.ascent <= availableHeight) {
                fits = size;
            } else {
                tooBig = size;
            }
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fits);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        fitText(text.toString(), getWidth(), getHeight());
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width != oldWidth || height != oldHeight) {
            fitText(getText().toString(), width, height);
        }
    }
}
