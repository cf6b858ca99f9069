/*
 * Limits typed text to an amount: digits with one point, nothing but a point after a lone zero,
 * input at most two places past the point, and a value up to Integer.MAX_VALUE. Returning "" drops
 * the input, returning dest's replaced span keeps the old text, and null accepts it.
 */
package melrivel.shichao.wenle.view.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final String ZERO = "0";
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    Pattern mPattern = Pattern.compile("([0-9]|\\" + POINTER + ")*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();


        // Deletions arrive with an empty source, so returning "" lets them through.
        if (TextUtils.isEmpty(sourceText)) return "";

        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) return "";

            if (sourceText.contains(POINTER)) return "";

            //小数点后两位
            if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                // With "12.34" and the edit at 5, 5 - 2 = 3 exceeds 2, so the old text is kept.
                return dest.subSequence(dstart, dend);
            }

        } else {
            if (!matcher.matches()) return "";
            if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) return "";
            if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) return "";

            // Blocks "05": after a lone zero only a point may follow.
            if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) return "";

        }

        //最大值
        double newValue = Double.parseDouble(destText + sourceText);
        if (newValue > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }

        return null;
    }
}
