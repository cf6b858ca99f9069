/*
 * Extends the AppCompat edit text so that each inserted piece sits in the text under an InsertSpan
 * that carries its InsertModel. insertSpecialStr writes a piece and its span at the cursor, and
 * getRichInsertList reads the spans back in text order. Backspace reaches deletePieceBeforeCursor
 * by three routes: onKeyDown for hardware keys, and sendKeyEvent and deleteSurroundingText on the
 * wrapped input connection for soft keyboards. When a piece is found, its whole text is removed
 * and the listener is told. Otherwise normal deletion goes on.
 */
package melrivel.shichao.wenle.view.editor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import melrivel.shichao.wenle.view.editor.callback.OnDeleteAtListener;
import melrivel.shichao.wenle.view.editor.model.InsertModel;

/**
 * A comment editor that holds inserted pieces such as @ mentions: each is drawn in its colour,
 * and a backspace just after one removes the whole piece and tells the OnDeleteAtListener.
 */
public class RichEditor extends AppCompatEditText {
    private OnDeleteAtListener mOnDeleteAtListener;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDeleteAtListener(OnDeleteAtListener onDeleteAtListener) {
        this.mOnDeleteAtListener = onDeleteAtListener;
    }

    /**
     * Inserts the rule mark and the content at the cursor, replacing any selected text.
     */
    public void insertSpecialStr(InsertModel model) {
        String shown = model.getInsertRule() + model.getInsertContent();
        SpannableString spannable = new SpannableString(shown);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span, so typing
        // next to a piece does not widen it.
        spannable.setSpan(new InsertSpan(model), 0, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getText();
        // Selection ends can come in either order, or be -1 when there is no selection, so they
        // are ordered and clamped to 0. For example, a selection from 5 to 2 replaces the range
        // 2..5.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, spannable);
        // Puts the cursor right after the inserted piece.
        setSelection(start + shown.length());
    }

    /**
     * The pieces still in the text, in the order they appear.
     */
    public List<InsertModel> getRichInsertList() {
        final Editable text = getText();
        InsertSpan[] spans = text.getSpans(0, text.length(), InsertSpan.class);
        // Spans are sorted by their start offset so that the list follows the text.
        Arrays.sort(spans, new Comparator<InsertSpan>() {
            @Override
            public int compare(InsertSpan a, InsertSpan b) {
                return text.getSpanStart(a) - text.getSpanStart(b);
            }
        });
        List<InsertModel> models = new ArrayList<>();
        for (InsertSpan span : spans) {
            models.add(span.model);
        }
        return models;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // When the superclass gives no connection there is nothing to wrap, and null is passed on.
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the key-down of a delete is intercepted. Returning true consumes it, and
                // every other event goes on to the wrapped connection.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && deletePieceBeforeCursor()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a deletion of exactly one character before the cursor is intercepted.
                // Larger or forward deletions pass through unchanged.
                if (beforeLength == 1 && afterLength == 0 && deletePieceBeforeCursor()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deletePieceBeforeCursor()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With no selection and the cursor at the end of, or inside, a piece, removes that piece.
     */
    private boolean deletePieceBeforeCursor() {
        int cursor = getSelectionStart();
        // With a selection, or with the cursor at 0, the default deletion is left to act.
        if (cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        Editable text = getText();
        // Looks at the spans that touch the character before the cursor. Example: with "@Tom" at
        // 3..7 and the cursor at 7, the range 6..7 finds the span, and 3 < 7 <= 7 holds, so 3..7
        // is deleted. A cursor at 5, inside the piece, also matches.
        for (InsertSpan span : text.getSpans(cursor - 1, cursor, InsertSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (start < cursor && cursor <= end) {
                text.removeSpan(span);
                text.delete(start, end);
                if (mOnDeleteAtListener != null) {
                    mOnDeleteAtListener.onDeleteEd(span.model);
                }
                return true;
            }
        }
        return false;
    }

    private static class InsertSpan extends ForegroundColorSpan {
        final InsertModel model;

        InsertSpan(InsertModel model) {
            // parseColor throws IllegalArgumentException on a colour it cannot parse. The span is
            // built before text.replace, so a bad insertColor makes insertSpecialStr fail before
            // any text changes.
            super(Color.parseColor(model.getInsertColor()));
            this.model = model;
        }
    }
}
