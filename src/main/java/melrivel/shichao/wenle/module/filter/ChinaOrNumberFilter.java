/*
 * Length limit that counts chars below 128 as one unit and all others as two. It totals dest
 * outside the replaced range, refuses everything once that exceeds maxLen, and otherwise keeps the
 * longest prefix of source that still fits.
 */
package melrivel.shichao.wenle.module.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入长度限制，非ASCII字符按两位计算
 */
public class ChinaOrNumberFilter implements InputFilter {
    private int maxLen;

    /**
     * maxLen is in these units, so 10 allows ten ASCII chars or five Chinese characters.
     */
    public ChinaOrNumberFilter(int maxLen) {
        this.maxLen = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int len_dest = 0;
        int len_source = 0;
        int n_dest = 0;
        // Counts chars below 128 as 1 and all others as 2, stopping once the total passes maxLen.
        // The range of dest being replaced is not counted.
        for (; n_dest < dest.length() && len_dest <= this.maxLen; n_dest++) {
            if (n_dest >= dstart && n_dest < dend) {
                continue;
            }
            char temp = dest.charAt(n_dest);
            //判断是否是汉字
            int ascii = (int) temp;
            if (ascii < 128) {//非汉字
                len_dest += 1;
            } else {  //汉字
                len_dest += 2;
            }

        }

        // dest alone is already over the limit, so no new input is accepted.
        if (len_dest > this.maxLen) {
            return "";
        }

        int n_source = 0;
        for (; n_source < source.length() && len_dest + len_source <= this.maxLen; n_source++) {
            char temp = source.charAt(n_source);

            int ascii = (int) temp;
            if (ascii < 128) {//非汉字
                len_source += 1;
            } else {
                len_source += 2;
            }

        }

        // The loop stops only after adding the char that overflowed, so that char is cut: with
        // maxLen 4, dest "ab" and source "中文", totals run 4 then 6, n_source ends at 2 and only
        // "中" is kept.
        int i = len_dest + len_source > this.maxLen ? n_source - 1 : n_source;
        return source.subSequence(0, i);
    }
}
