package melrivel.shichao.wenle.module.utils;

import melrivel.shichao.wenle.module.source.tagview.DIRECTION;

/**
 * The int a tag stores for its direction.
 */
public class DirectionUtils {

    public static int getValue(DIRECTION direction) {
        return direction.ordinal();
    }
}
