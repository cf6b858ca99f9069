/*
 * A location plugin whose four overrides each just call the LocationPlugin method. Icon, title,
 * click and result handling therefore stay those of LocationPlugin, and any change to them belongs
 * in these overrides.
 */
package melrivel.shichao.wenle.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.widget.provider.LocationPlugin;

public class MyLocationPlugin extends LocationPlugin {
    @Override
    public Drawable obtainDrawable(Context context) {
        return super.obtainDrawable(context);
    }

    @Override
    public String obtainTitle(Context context) {
        return super.obtainTitle(context);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        super.onClick(currentFragment, extension);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
