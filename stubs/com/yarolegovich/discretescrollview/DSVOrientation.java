// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): DSVOrientation, the direction
// a DiscreteScrollView scrolls in.
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
