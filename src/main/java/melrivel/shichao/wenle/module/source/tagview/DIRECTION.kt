package melrivel.shichao.wenle.module.source.tagview

/**
 * Where a tag sits beside its group's centre dot: left or right of it, level with its top, its
 * middle or its bottom.
 */
enum class DIRECTION {
    LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM
}
