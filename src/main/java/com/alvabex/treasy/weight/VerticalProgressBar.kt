/*
 * A view that fills from the bottom up with a rounded bar whose height is a share of the view's
 * height, on a white background. Colour and corner radius come from XML attributes, and
 * setPercentage changes the fill and forces a redraw.
 */
package com.alvabex.treasy.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alvabex.gaokao.R

class VerticalProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var barColor = Color.BLUE
    private val maxValue = 100 // 固定最大值
    private var cornerRadius = 0f

    private var percentage: Float = 0f

    /**
     * Expects a value on a 0 to 100 scale; it is not clamped.
     */
    fun setPercentage(percentage: Float) {
        this.percentage = percentage
        invalidate() // 触发重绘
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressBar)
        // Attributes are read by their index in the VerticalProgressBar styleable array, with blue
        // and 0 as fallbacks.
        barColor = typedArray.getColor(1, Color.BLUE)
        cornerRadius = typedArray.getDimension(0, 0f)
        typedArray.recycle()

        setBackgroundColor(Color.WHITE) // 背景为白色
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For example, height 200 and percentage 25 give 200 × 25 / 100 = 50 px, so the bar spans
        // y 150 to 200.
        val barHeight = (height * percentage / maxValue)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = barColor
        }

        val rectF = RectF(0f, (height - barHeight), width.toFloat(), height.toFloat())

        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
    }

    /**
     * Takes the sizes from the measure specs whatever their mode, so wrap_content behaves like the
     * parent's available size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }
}
