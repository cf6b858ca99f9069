/*
 * Measuring, layout and drawing all rely on circleX and circleY. onMeasure sizes the group from
 * the widest left tag, the widest right tag and the tallest extent above and below the dot, and it
 * sets the dot's centre. onLayout then places each tag relative to that centre, and onDraw paints
 * a dark halo of twice the radius under the white dot. All touches are intercepted and fed to one
 * GestureDetector. The detector turns taps into tag or dot clicks by hit-testing the tags, and
 * turns scrolls into drag reports.
 */
package melrivel.shichao.wenle.module.source.tagview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import melrivel.shichao.wenle.module.source.tagview.views.ITagView

/**
 * A marker on a picture: a white dot with its tags beside it, each placed by its direction. The
 * group reports taps on a tag or on the dot, long presses, and, while dragging is on, how far the
 * finger moved.
 */
class TagViewGroup(context: Context) : ViewGroup(context) {

    interface OnTagGroupClickListener {
        fun onTagClick(tagGroup: TagViewGroup, tagView: ITagView, tagIndex: Int)

        fun onCircleClick(tagGroup: TagViewGroup)

        fun onLongPress(tagGroup: TagViewGroup)
    }

    interface OnTagGroupDragListener {
        /**
         * dx and dy are the finger's move, in pixels, since the last report.
         */
        fun onDrag(tagGroup: TagViewGroup, dx: Float, dy: Float)
    }

    /**
     * The dot's radius is 4 dp and the halo's is twice that; gap is the space between the halo and
     * a tag.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val gap = 6 * resources.displayMetrics.density
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val haloPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66000000") }
    /**
     * The tagIndex passed to onTagClick is an index into this list, which keeps the order in which
     * tags were added.
     */
    private val tags = ArrayList<ITagView>()

    private var onTagGroupClickListener: OnTagGroupClickListener? = null
    private var onTagGroupDragListener: OnTagGroupDragListener? = null
    var isDraggable = false

    /** The dot's centre within this group, known after layout. */
    var circleX = 0f
        private set
    var circleY = 0f
        private set

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down is what lets the detector receive the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            for ((index, tag) in tags.withIndex()) {
                // The first tag, in the order added, whose bounds contain the tap wins.
                if (e.x >= tag.getLeft() && e.x <= tag.getRight() && e.y >= tag.getTop() && e.y <= tag.getBottom()) {
                    onTagGroupClickListener?.onTagClick(this@TagViewGroup, tag, index)
                    return true
                }
            }
            // A tap anywhere else in the group, not only on the dot, counts as a dot click.
            onTagGroupClickListener?.onCircleClick(this@TagViewGroup)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            onTagGroupClickListener?.onLongPress(this@TagViewGroup)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!isDraggable) return false
            // Stops a scrolling parent from taking over the gesture once a drag starts.
            parent?.requestDisallowInterceptTouchEvent(true)
            // distanceX and distanceY are the previous position minus the new one, so they are
            // negated to give the finger's move.
            onTagGroupDragListener?.onDrag(this@TagViewGroup, -distanceX, -distanceY)
            return true
        }
    })

    init {
        // A ViewGroup skips onDraw by default; without this call, the dot and halo would not be
        // drawn.
        setWillNotDraw(false)
    }

    fun addTag(tag: ITagView) {
        tags.add(tag)
        // The cast fails for an ITagView that is not a View.
        addView(tag as View)
    }

    fun setOnTagGroupClickListener(listener: OnTagGroupClickListener?) {
        onTagGroupClickListener = listener
    }

    fun setOnTagGroupDragListener(listener: OnTagGroupDragListener?) {
        onTagGroupDragListener = listener
    }

    /**
     * Depends on the enum names: each LEFT_ value counts as left, and every other value as right.
     */
    private fun isLeft(tag: ITagView) = tag.direction.name.startsWith("LEFT")

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var leftWidth = 0
        var rightWidth = 0
        var above = 0f
        var below = 0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured with no size limit, so it takes the size it asks for.
            measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            // Children that are not tags are measured but play no part in sizing or layout.
            val tag = child as? ITagView ?: continue
            if (isLeft(tag)) leftWidth = maxOf(leftWidth, child.measuredWidth) else rightWidth = maxOf(rightWidth, child.measuredWidth)
            val (top, bottom) = verticalExtent(tag, child.measuredHeight.toFloat())
            above = maxOf(above, -top)
            below = maxOf(below, bottom)
        }
        // For example, with a widest left tag of 100 px at density 2, the radius is 8 and the gap
        // 12, so circleX = 100 + 12 + 16 = 128.
        circleX = leftWidth + gap + radius * 2
        // At least the halo's radius stays above the dot, even with no tags.
        circleY = maxOf(above, radius * 2)
        // In the same example, a right tag of 80 px gives a width of 128 + 16 + 12 + 80 = 236 px.
        // The gap is added even when there are no right tags.
        val width = circleX + radius * 2 + gap + rightWidth
        val height = circleY + maxOf(below, radius * 2)
        // The parent's measure specs are not used; the group always takes its content size.
        setMeasuredDimension(width.toInt(), height.toInt())
    }

    /**
     * The tag's top and bottom relative to the dot's centre.
     */
    private fun verticalExtent(tag: ITagView, height: Float): Pair<Float, Float> = when (tag.direction) {
        // TOP tags end level with the dot's centre, BOTTOM tags start there, and CENTER tags
        // straddle it.
        DIRECTION.LEFT_TOP, DIRECTION.RIGHT_TOP -> Pair(-height, 0f)
        DIRECTION.LEFT_BOTTOM, DIRECTION.RIGHT_BOTTOM -> Pair(0f, height)
        else -> Pair(-height / 2, height / 2)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val tag = child as? ITagView ?: continue
            // Left tags end one halo radius plus the gap to the left of the centre; right tags
            // start the same distance to its right.
            val left = if (isLeft(tag)) circleX - radius * 2 - gap - child.measuredWidth else circleX + radius * 2 + gap
            val top = circleY + verticalExtent(tag, child.measuredHeight.toFloat()).first
            child.layout(left.toInt(), top.toInt(), left.toInt() + child.measuredWidth, top.toInt() + child.measuredHeight)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(circleX, circleY, radius * 2, haloPaint)
        canvas.drawCircle(circleX, circleY, radius, circlePaint)
    }

    /**
     * Intercepting every event keeps the tag views from handling touches, so the detector sees all
     * of them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
