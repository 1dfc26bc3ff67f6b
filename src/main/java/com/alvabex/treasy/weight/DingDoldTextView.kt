/*
 * TextView that applies the din_bold font resource as its typeface on creation; @JvmOverloads
 * routes the one-, two- and three-argument constructors through the same init, so views inflated
 * from XML and views created in code both get it.
 */
package com.alvabex.treasy.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.lb.ykzyonline.R

class DingDoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context,attrs,defStyleAttr) {

    init {
        // 设置默认字体为自定义字体
        val typeface = ResourcesCompat.getFont(context, R.font.din_bold)
        setTypeface(typeface)
    }
}
