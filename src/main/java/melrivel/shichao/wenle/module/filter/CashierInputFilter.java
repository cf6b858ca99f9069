/*
 * Input filter for money amounts that accepts digits and one decimal point, at most two decimals,
 * no leading point, nothing but a point after a lone "0", and values up to Integer.MAX_VALUE.
 * Returning "" drops the typed text, returning the replaced slice of dest leaves the field
 * unchanged, and returning null accepts the input as typed.
 */
package melrivel.shichao.wenle.module.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 收银用的过滤器
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;

    private static final String POINTER = ".";

    private static final String ZERO = "0";

    private static final int MAX_VALUE = Integer.MAX_VALUE;

    /**
     * Matches any run of digits and dots, including an empty one.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // 验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source is a deletion, and the empty replacement lets it go through.
            return "";
        }
        // 验证非数字或者小数点的情况
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {//已经存在小数点的情况下，只能输入数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                    return "";
                }
            }
            // 验证小数位精度是否正确
            if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        } else {//未输入小数点的情况，可以输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {// 首位不能输入小数点
                    if (TextUtils.isEmpty(destText))
                        return "";
                }
                if (sourceText.indexOf(POINTER) != sourceText.lastIndexOf(POINTER)) {//只能输入一个小数点
                    return "";
                }
                if (!POINTER.equals(source.toString())) {// 如果首位输入0，接下来只能输入小数点
                    if (ZERO.equals(destText)) {
                        return "";
                    }
                }
            }
        }
        // 验证整数位大小
        double digit = Double.parseDouble(destText + sourceText);
        if (digit > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
