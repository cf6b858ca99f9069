package melrivel.shichao.wenle.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

/**
 * Builds styled text piece by piece: append a piece, then style it with the setters, which act on
 * the piece appended last; create() gives the text.
 * <pre>new SpanUtils().append("满100").setForegroundColor(red).setBold().append("可用").create()</pre>
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;
    private int mEnd;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        mEnd = mBuilder.length();
        return this;
    }

    /**
     * Ends the line; the next piece starts on a new line.
     */
    public SpanUtils appendLine() {
        return append(System.getProperty("line.separator", "\n"));
    }

    private SpanUtils span(Object span) {
        if (mEnd > mStart) {
            mBuilder.setSpan(span, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    /**
     * Font size in pixels.
     */
    public SpanUtils setFontSize(int size) {
        return span(new AbsoluteSizeSpan(size));
    }

    public SpanUtils setTypeface(Typeface typeface) {
        return span(new TypefaceSpan("serif") {
            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                ds.setTypeface(typeface);
            }

            @Override
            public void updateMeasureState(android.text.TextPaint paint) {
                paint.setTypeface(typeface);
            }
        });
    }

    /**
     * Makes the piece clickable; the TextView needs a LinkMovementMethod.
     */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return span(clickSpan);
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
