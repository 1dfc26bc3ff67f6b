/*
 * Custom view that draws a 180-degree gauge: a pale green track with a darker green progress arc
 * over it, running from the left side over the top. setProgress stores a percentage and
 * invalidates, and onDraw recomputes the geometry from the current size.
 */
package com.alvabex.treasy.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomProgressBar2(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcBounds = RectF()
    private var progress: Float = 0f

    fun setProgress(value: Float) {
        progress = value
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 控件中心
        val cx = width / 1.8f
        // Dividing by 1.8 puts the centre right of and below the view's middle: a 400 by 400 view
        // gets its centre at (222.2, 222.2).
        val cy = height / 1.8f

        // 圆弧半径
        val radius = (width.coerceAtMost(height) / 2 * 0.8 - 12).toFloat()

        // 设置圆弧边界
        arcBounds.set(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius
        )

        // 设置边框画笔
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = 25f // 边框的宽度
            strokeCap = Paint.Cap.ROUND // 设置为圆角线头
        }

        // 计算圆周长
        val circumference = 2 * Math.PI * radius
        // 计算两端延伸的角度pad
        val pad = 10800f / circumference
        // 扫过的总角度
        val SWEEP_ANGLE = 180f
        // 绘制底色圆弧
        paint.color = 0xFFE5F0EC.toInt()
        // SWEEP_ANGLE also serves as the start angle: 180 is 9 o'clock, and drawing clockwise goes
        // over the top, so with pad 11.6 the track starts at 168.4 and sweeps 203.2 degrees.
        canvas.drawArc(arcBounds, (SWEEP_ANGLE - pad).toFloat(), (SWEEP_ANGLE + 2 * pad).toFloat(), false, paint)

        // 绘制进度圆弧
        paint.color = 0xFF00C79B.toInt()
        canvas.drawArc(
            arcBounds,
            (SWEEP_ANGLE - pad).toFloat(),
            ((SWEEP_ANGLE + 2 * pad) * (progress / 100)).toFloat(),
            false,
            paint
        )
    }
}
