// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): ScaleTransformer, which
// shrinks items as they move from the centre, down to the minimum scale one item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - minScale) * distance;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
