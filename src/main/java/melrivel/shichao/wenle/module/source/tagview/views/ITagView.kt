/*
 * Exposes the bounds, measured size, layout call and direction that tag layout code needs, so it
 * can place any implementation.
 */
package melrivel.shichao.wenle.module.source.tagview.views

import melrivel.shichao.wenle.module.source.tagview.DIRECTION

interface ITagView {

    var direction: DIRECTION

    fun getTop(): Int

    fun getLeft(): Int

    fun getMeasuredWidth(): Int

    fun getMeasuredHeight(): Int

    fun getRight(): Int

    fun getBottom(): Int

    fun layout(left: Int, top: Int, right: Int, bottom: Int)
}
