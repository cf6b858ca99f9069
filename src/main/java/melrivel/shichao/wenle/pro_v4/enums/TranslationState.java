/*
 * Enum of three states; their ordinals run START 0, CENTER 1, END 2.
 */
package melrivel.shichao.wenle.pro_v4.enums;

public enum TranslationState {
    START,
    CENTER,
    END,
}
