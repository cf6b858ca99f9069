/*
 * Adds no behaviour of its own to AppCompatEditText: each of the three constructors passes its
 * arguments unchanged to the matching super constructor, so the field works exactly like the
 * AppCompat edit text.
 */
package melrivel.shichao.wenle.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The sign-in screens' input field.
 */
public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
