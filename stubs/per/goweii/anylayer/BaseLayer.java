// Stand-in for AnyLayer (per.goweii.anylayer): BaseLayer, a reusable layer class: it builds its
// AnyLayer over the resumed activity from getLayoutId() on first show (onCreateLayer), and calls
// onLayerCreated once its views exist.
package per.goweii.anylayer;

import android.app.Activity;
import android.support.annotation.LayoutRes;

public abstract class BaseLayer {

    protected AnyLayer mAnyLayer;

    @LayoutRes
    protected abstract int getLayoutId();

    /** Makes mAnyLayer; overrides configure it after super. */
    protected void onCreateLayer() {
        mAnyLayer = AnyLayer.with(getActivity()).contentView(getLayoutId());
    }

    /** The resumed activity, which the layer goes over. */
    protected Activity getActivity() {
        Activity activity = ActivityHolder.current();
        if (activity == null) {
            throw new IllegalStateException("no resumed activity to show the layer over");
        }
        return activity;
    }

    /** The layer's views exist: bind them. */
    protected void onLayerCreated() {
    }

    public void show() {
        if (mAnyLayer == null) {
            onCreateLayer();
            onLayerCreated();
        }
        mAnyLayer.show();
    }

    public void dismiss() {
        if (mAnyLayer != null) {
            mAnyLayer.dismiss();
        }
    }
}
