/*
 * ViewFlipper that fills itself with ten rows of randomly generated data as soon as it is
 * constructed. It then cycles them every 3000 ms with the wish_in and wish_out animations. Both
 * constructors go through init, which must set the context field before buildRollItems, because
 * the rows are inflated and their images loaded with it. Each row combines a random drawable from
 * ten avatars, a random province from the JSON in AppConfig.provinceJsonPlan and a random score,
 * written into view_roll.
 */
package com.alvabex.treasy.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import app.config.AppConfig
import app.util.ImageLoader
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lb.ykzyonline.R
import com.alvabex.treasy.bean.ProvinceConfigBean
import kotlin.random.Random

class OpenVipRollView : ViewFlipper {
    private lateinit var context: Context
    private var flipInterval = 3000 // 滚动间隔时间（毫秒）

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        this.context = context
        setFlipInterval(flipInterval) // 设置滚动间隔时间
        setInAnimation(context, R.anim.wish_in) // 设置进入动画
        setOutAnimation(context, R.anim.wish_out) // 设置退出动画

        buildRollItems()
    }

    @SuppressLint("MissingInflatedId")
    private fun buildRollItems() {
        val imgs = intArrayOf(
            R.drawable.ic_vip_h0,
            R.drawable.ic_vip_h1,
            R.drawable.ic_vip_h2,
            R.drawable.ic_vip_h3,
            R.drawable.ic_vip_h4,
            R.drawable.ic_vip_h5,
            R.drawable.ic_vip_h6,
            R.drawable.ic_vip_h7,
            R.drawable.ic_vip_h8,
            R.drawable.ic_vip_h9
        )
        val list = mutableListOf<RollItem>()
        // Parsed on every construction; the !! below throws if parsing yields null, and random()
        // throws NoSuchElementException when the list is empty.
        var configs = GsonUtils.fromJson<List<ProvinceConfigBean>>(AppConfig.provinceJsonPlan, object : TypeToken<List<ProvinceConfigBean>>() {}.type)
        val random = Random

        // 生成10条假的数据
        for (i in 0 until 10) {
            val rollItem = RollItem(
                score = random.nextInt(101) + 500,
                iconRes = imgs.random(random),
                province = configs!!.random(random).province
            )
            list.add(rollItem)
        }

        val rolls = mutableListOf<View>()
        list.forEach {
            val inflate = LayoutInflater.from(context).inflate(R.layout.view_roll, this, false)
            val img = inflate.findViewById<ImageView>(R.id.iv_random)
            val title = inflate.findViewById<TextView>(R.id.tv_random)!!
            ImageLoader.loadResImage(context, it.iconRes, img)
            // For example, province 北京市 and score 560 give 来自北京市560分的同学.
            title.text = "来自${it.province}${it.score}分的同学"

            rolls.add(inflate!!)
        }
        if (rolls.isEmpty()) {
            return
        }
        // Clears any existing children, such as ones declared in XML, so only the generated rows
        // are flipped.
        this.removeAllViews()
        for (item in rolls) {
            addView(item)
        }
        startFlipping()
    }


    /**
     * One generated row, holding the drawable id, province name and score; it is used only while
     * inflating the row views.
     */
    class RollItem(var iconRes: Int, var province: String?, var score: Int)
}
