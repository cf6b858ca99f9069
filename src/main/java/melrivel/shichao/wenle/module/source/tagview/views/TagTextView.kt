/*
 * Styles a TextView as a tag label with white 13sp text, a black shadow with no offset and fixed
 * padding. It adds a direction that must be set before it is read. TextView's inherited position
 * getters, measured-size getters and layout method fulfil the rest of ITagView.
 */
package melrivel.shichao.wenle.module.source.tagview.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import melrivel.shichao.wenle.module.source.tagview.DIRECTION
import melrivel.shichao.wenle.module.source.tagview.utils.DipConvertUtils

class TagTextView : TextView, ITagView {
    private var mDirection: DIRECTION? = null

    /**
     * Reading before any assignment throws a RuntimeException, so callers must set direction right
     * after creating the tag.
     */
    override var direction: DIRECTION
        get() = mDirection ?: throw RuntimeException("TagTextView has no direction")
        set(direction) {
            this.mDirection = direction
        }

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Opaque white text; the shadow colour below is opaque black.
        setTextColor(Color.WHITE)
        setTextSize(13f)
        // Zero x and y offsets with a 7px blur radius spread the shadow evenly around each glyph.
        setShadowLayer(7f, 0f, 0f, Color.BLACK)
        // Padding is 12dp left and right and 4dp top and bottom, converted to pixels for the
        // current screen density.
        val paddingLeft = DipConvertUtils.dip2px(getContext(), 12f)
        val paddingTop = DipConvertUtils.dip2px(getContext(), 4f)
        val paddingRight = DipConvertUtils.dip2px(getContext(), 12f)
        val paddingBottom = DipConvertUtils.dip2px(getContext(), 4f)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}
