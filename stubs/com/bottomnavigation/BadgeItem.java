// Stand-in for BottomNavigation (com.bottomnavigation): BadgeItem, the count badge on a
// BottomNavigationItem; it can be shown, hidden and given a text at any time.
package com.bottomnavigation;

import android.view.View;
import android.widget.TextView;

public class BadgeItem {

    private CharSequence text;
    private boolean hidden;
    private TextView view;

    public BadgeItem setText(CharSequence text) {
        this.text = text;
        refresh();
        return this;
    }

    public BadgeItem show() {
        hidden = false;
        refresh();
        return this;
    }

    public BadgeItem hide() {
        return hide(true);
    }

    /** animate: the stand-in hides at once either way. */
    public BadgeItem hide(boolean animate) {
        hidden = true;
        refresh();
        return this;
    }

    void bindView(TextView view) {
        this.view = view;
        refresh();
    }

    private void refresh() {
        if (view != null) {
            view.setText(text);
            view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
