/*
 * Builds six single-character EditText boxes in code and links them through per-box listeners that
 * share the mBoxes array. A TextWatcher on each box moves focus forward when the box fills and
 * calls checkComplete, which reports only when no box is empty. A key listener turns DEL in an
 * empty box into clearing and focusing the box before it. The index each box captures is what ties
 * its listeners to its neighbours.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six one-digit boxes for an SMS code. Typing moves to the next box, backspace in an empty box
 * goes back to the one before, and once all six hold a digit the listener gets the code.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;

    public interface Listener {
        void onComplete(String content);
    }

    /**
     * Indexed left to right. The listeners reach neighbours through index + 1 and index - 1.
     */
    private final EditText[] mBoxes = new EditText[BOX_COUNT];
    private Listener mListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < BOX_COUNT; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) holds each box to one character, so a box's length is only ever 0 or
            // 1.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable background = new GradientDrawable();
            // The stroke is at least 1 px, so the border still shows at a density below 1.
            background.setStroke((int) Math.max(1, density), Color.parseColor("#CCCCCC"));
            background.setCornerRadius(4 * density);
            box.setBackground(background);
            // At density 2 each box is 80 by 88 px with 8 px on each side.
            LayoutParams lp = new LayoutParams((int) (40 * density), (int) (44 * density));
            lp.leftMargin = lp.rightMargin = (int) (4 * density);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a box that has just become full moves focus forward. Clearing a box
                    // (length 0) does nothing here.
                    if (s.length() == 1) {
                        if (index + 1 < BOX_COUNT) {
                            mBoxes[index + 1].requestFocus();
                        }
                        // Called for every box, the last included, so the code completes whichever
                        // box is filled last.
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only on ACTION_DOWN, so one press is handled once, not again on key up.
                    // The box must already be empty: the first DEL deletes the digit normally and
                    // the next one steps back.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && mBoxes[index].length() == 0 && index > 0) {
                        // Clearing the previous box fires its watcher with length 0, which neither
                        // moves focus nor checks completion.
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        // Returning true consumes the key so that the empty box does not handle it
                        // too.
                        return true;
                    }
                    return false;
                }
            });
            mBoxes[i] = box;
            addView(box, lp);
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.mListener = listener;
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (EditText box : mBoxes) {
            if (box.length() == 0) {
                // Any empty box ends the check, so onComplete gets exactly six characters.
                // Clearing and retyping a digit after completion fires it again with the new code.
                return;
            }
            code.append(box.getText());
        }
        if (mListener != null) {
            mListener.onComplete(code.toString());
        }
    }
}
