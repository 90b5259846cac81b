/*
 * A ClickableSpan that hands a fixed clickText to a SpanClickCallback when tapped and can tint its
 * text with an optional color.
 */
package app.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ClickableTextSpan extends ClickableSpan {

    public final SpanClickCallback listener;
    public final String clickText;
    public final Integer spanColor;

    public ClickableTextSpan(SpanClickCallback listener, String clickText, Integer spanColor) {
        this.listener = listener;
        this.clickText = clickText;
        this.spanColor = spanColor;

    }

    @Override
    public void onClick(@NonNull View widget) {
        listener.onSpanTextClick(clickText);
    }

    /**
     * Without super, the default link color and underline are not applied; the text keeps its own
     * paint unless spanColor is set.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if(spanColor != null) {
            ds.setColor(spanColor);
        }
    }
}
