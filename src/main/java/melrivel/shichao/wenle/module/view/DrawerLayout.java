/*
 * A support DrawerLayout subclass whose two constructors only pass through, adding one shortcut
 * for opening a drawer.
 */
package melrivel.shichao.wenle.module.view;

import android.content.Context;
import android.support.v4.view.GravityCompat;
import android.util.AttributeSet;

/**
 * A DrawerLayout that opens its start-side drawer with open().
 */
public class DrawerLayout extends android.support.v4.widget.DrawerLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        // START follows layout direction, so in right-to-left layouts this opens the drawer on the
        // right-hand edge.
        openDrawer(GravityCompat.START);
    }
}
