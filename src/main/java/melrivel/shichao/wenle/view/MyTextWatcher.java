/*
 * Adapts TextWatcher so that subclasses write a single callback: the before and after hooks do
 * nothing, and each onTextChanged call is passed on unchanged.
 */
package melrivel.shichao.wenle.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only needs the change itself: subclasses implement onMyTextChanged.
 */
public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count characters starting at start have just replaced before old ones in s.
        onMyTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public abstract void onMyTextChanged(CharSequence s, int start, int before, int count);
}
