/*
 * Draws each value as an arc from the top, clockwise, the first value on the outermost ring and
 * each later one further in. Only setting valueList triggers a redraw, so colorList and
 * isShowRawData should be set before it.
 */
package dynamic.school.ui.teacher.resultsummary.markobtained

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Concentric rings, one per value, each drawn as its share of the largest value in the colour of
 * the same place in colorList; with isShowRawData the values are written in the middle.
 */
class MarkRingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var valueList: List<Float> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    var colorList: List<Int> = emptyList()
    var isShowRawData = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn for an empty list or when the largest value is not above zero, which
        // also keeps the division below from using 0.
        val max = valueList.maxOrNull()?.takeIf { it > 0f } ?: return
        // A 300 px square with 3 values gives 300 / 16 = 18.75 px per stroke.
        val stroke = minOf(width, height) / (4f * valueList.size + 4f)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        valueList.forEachIndexed { i, value ->
            val inset = stroke * (1.5f * i + 1f)
            paint.color = colorList.getOrElse(i) { 0xFF888888.toInt() }
            // The sweep is the value's share of the largest, e.g. 30 of a maximum of 60 gives 180
            // degrees.
            canvas.drawArc(RectF(inset, inset, width - inset, height - inset), -90f, 360f * value / max, false, paint)
        }
        if (isShowRawData) {
            paint.style = Paint.Style.FILL
            paint.textAlign = Paint.Align.CENTER
            paint.textSize = stroke * 1.2f
            valueList.forEachIndexed { i, value ->
                paint.color = colorList.getOrElse(i) { 0xFF888888.toInt() }
                // The lines are centred on the middle: with 3 values they sit at -1, 0 and +1 text
                // sizes from it.
                canvas.drawText(value.toString(), width / 2f, height / 2f + paint.textSize * (i - (valueList.size - 1) / 2f), paint)
            }
        }
    }
}
