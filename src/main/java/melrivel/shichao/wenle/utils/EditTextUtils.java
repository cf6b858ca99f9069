/*
 * Builds an InputFilter that removes emoji from typed or pasted text, testing each code point with
 * Utils.isEmoji.
 */
package melrivel.shichao.wenle.utils;

import android.text.InputFilter;

/**
 * Input filters for text fields.
 */
public class EditTextUtils {

    /**
     * A filter that drops emoji from what is typed or pasted.
     */
    public static InputFilter unInputEmoji() {
        // Returning null keeps the source as typed; kept is created only at the first emoji,
        // holding the text before it.
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; ) {
                // Steps by code point so a surrogate pair is tested as one character; "a😀b"
                // becomes "ab".
                int cp = Character.codePointAt(source, i);
                int n = Character.charCount(cp);
                boolean emoji = Utils.isEmoji(new String(Character.toChars(cp)));
                if (emoji && kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                } else if (!emoji && kept != null) {
                    kept.appendCodePoint(cp);
                }
                i += n;
            }
            return kept;
        };
    }
}
