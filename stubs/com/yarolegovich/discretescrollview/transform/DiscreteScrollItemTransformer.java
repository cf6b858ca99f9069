// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): DiscreteScrollItemTransformer,
// which changes an item's look by its place: 0 at the centre, -1 / 1 one item before / after.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
