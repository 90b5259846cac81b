/*
 * A one-shot layout listener that replaces a TextView's ellipsized text with its own cut of
 * fullText. When the text has been cut at line maxLines, it builds fullText trimmed to fit,
 * followed by "..." and spanText. spanText is then optionally coloured and made clickable through
 * ClickableTextSpan. The listener detaches itself first, so the layout pass triggered by its own
 * setText does not run it again.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class EllipsizeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;
    public final int maxLines;
    public final String spanText;
    public final String fullText;
    public final Integer spanColor;
    public final String clickText;
    public final SpanClickCallback clickListener;

    public EllipsizeLayoutListener(TextView textView, int maxLines, String spanText,  String fullText, Integer spanColor, SpanClickCallback clickListener, String clickText) {
        this.textView = textView;
        this.maxLines = maxLines;
        this.spanText = spanText;
        this.fullText = fullText;
        this.spanColor = spanColor;
        this.clickListener = clickListener;
        this.clickText = clickText;
    }

    @Override
    public void onGlobalLayout() {
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // A non-zero ellipsis count on line maxLines - 1 means the layout cut the text on the last
        // allowed line.
        if (textView.getLineCount() >= maxLines && textView.getLayout().getEllipsisCount(maxLines-1) > 0) {
            // The end offset of that line minus the ellipsized characters gives the end of the
            // text still visible.
            int endPos = textView.getLayout().getLineEnd(maxLines -1) - textView.getLayout().getEllipsisCount(maxLines-1);
            String endText = "..." + (spanText != null ? spanText : "");
            // Cuts fullText so that "..." plus spanText fits before endPos. For example, endPos
            // 120 and spanText "more" give 7 + 1 = 8 fewer, so 112 characters plus "...more".
            // When endPos is not larger than that length, the cut is clamped to 0.
            CharSequence substring = fullText.subSequence
                    (0,Math.max(0, endPos - (endText.length()+1))) + endText;
            // The concatenation yields a String, so the cast holds.
            String text = (String) substring;
            if (spanText != null && text != null) {
                // lastIndexOf targets the appended spanText, not an earlier copy inside the kept
                // part of fullText.
                int start = text.lastIndexOf(spanText);
                int end = start + spanText.length();
                SpannableString ss = new SpannableString(text);
                if (spanColor != null) {
                    ss.setSpan(new ForegroundColorSpan(spanColor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (clickListener != null) {
                    ss.setSpan(new ClickableTextSpan(clickListener, clickText, spanColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                textView.setText(ss, TextView.BufferType.SPANNABLE);
            } else {
                textView.setText(text);
            }
        }
    }
}
