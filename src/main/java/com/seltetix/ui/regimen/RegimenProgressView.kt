/*
 * Draws a step tracker for a RegimenProgress: a track line through the vertical centre, with one
 * circle per step on top of it. Completed steps are filled with progressTintColor and marked with
 * a two-stroke checkmark, and the rest use trackTintColor. All geometry is recomputed from the
 * current width and height on each onDraw. Only the checkmarkTintColor setter calls invalidate, so
 * callers must redraw the view themselves after assigning regimenProgress or the other tints.
 */
package com.seltetix.ui.regimen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.seltetix.R
import com.seltetix.api.response.RegimenProgress

class RegimenProgressView : View {
    var regimenProgress: RegimenProgress? = null
    private val paint: Paint
    private val linePaint: Paint
    private val checkmarkPaint: Paint
    var trackTintColor: Int = Color.GRAY
    var progressTintColor: Int
    var checkmarkTintColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.style = Paint.Style.FILL
        // The track line is 5px and the checkmark strokes are 3px; the FILL style has no effect on
        // lines.
        linePaint.strokeWidth = 5f
        checkmarkPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        checkmarkPaint.style = Paint.Style.FILL
        checkmarkPaint.strokeWidth = 3f
        progressTintColor = context.getColor(R.color.colorAccent)
    }

    /**
     * Only delegates to the superclass; sizes are read again in onDraw, so nothing is cached here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = trackTintColor
        linePaint.color = trackTintColor
        checkmarkPaint.color = checkmarkTintColor
        // Paint colours are reset before this check, so a null progress leaves a blank view.
        val progress = regimenProgress ?: return
        // Integer division comes first, so a height of 41 gives a radius of 20, and each circle's
        // diameter fills the height.
        val radius: Float = (height / 2).toFloat()
        canvas.drawLine(
            0f,
            (height / 2).toFloat(),
            width.toFloat(),
            (height / 2).toFloat(),
            linePaint
        )
        // A single step is centred horizontally. A totalStep of zero or below draws only the track
        // line.
        if (progress.totalStep == 1) {
            if (progress.completedStep == 1) {
                paint.color = progressTintColor
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, paint)
                // Checkmark drawn as two strokes inside the completed circle
                canvas.drawLine(
                    (width / 2).toFloat() - radius * 2 / 3,
                    (height / 2).toFloat(),
                    (width / 2).toFloat() - radius / 3,
                    (height / 2).toFloat() + radius / 2,
                    checkmarkPaint
                )
                canvas.drawLine(
                    (width / 2).toFloat() - radius / 3,
                    (height / 2).toFloat() + radius / 2,
                    (width / 2).toFloat() + radius * 2 / 3,
                    (height / 2).toFloat() - radius / 2,
                    checkmarkPaint
                )
            } else {
                paint.color = trackTintColor
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius, paint)
            }
        } else if (progress.totalStep > 1) {
            // Spacing between circle centres so the first and last circles touch the edges
            val distance = (width - 2 * radius) / (progress.totalStep - 1)
            // Example: width 300, height 40, 4 steps gives radius 20, distance 260/3 ≈ 86.7, and
            // centres at 20, 106.7, 193.3 and 280.
            for (i in 1..progress.totalStep) {
                val x = radius + (i - 1) * distance
                val y = (height / 2).toFloat()
                // A completedStep above totalStep fills every circle, and zero or below fills
                // none.
                if (i <= progress.completedStep) {
                    paint.color = progressTintColor
                    canvas.drawCircle(x, y, radius, paint)
                    // Canvas y grows downward. With r = 20 the check runs from (x−13.3, y) down to
                    // (x−6.7, y+10), then up to (x+13.3, y−10).
                    canvas.drawLine(
                        x - 2 * radius / 3,
                        y,
                        x - radius / 3,
                        y + radius / 2,
                        checkmarkPaint
                    )
                    canvas.drawLine(
                        x - radius / 3,
                        y + radius / 2,
                        x + 2 * radius / 3,
                        y - radius / 2,
                        checkmarkPaint
                    )
                } else {
                    paint.color = trackTintColor
                    canvas.drawCircle(x, y, radius, paint)
                }
            }
        }
    }
}
