/*
 * A full-screen retention popup shows a plan's current and original price, a tag picked by
 * priceTag, a flipping strip of images, and a live countdown to the next ten-minute mark of the
 * clock. onCreate wires all of this and starts a 10 ms RxJava interval that redraws the countdown
 * on the main thread. onDismiss disposes that interval. Two plan rows switch selectedPlan between
 * 1 and 2. Paying posts that value over EventBus and then dismisses. Opening, paying and giving up
 * each call LoginManager.reportLoginEvent with their own label.
 */
package com.alvabex.treasy.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.VipRetentionPopBinding
import com.alvabex.treasy.bean.EventPostBean
import com.alvabex.treasy.bean.VipPlanInfo
import com.lxj.xpopup.impl.FullScreenPopupView
import app.util.DimensionUtil
import app.config.LoginManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class VipRetentionPop(context: Context, val vipPlanInfo: VipPlanInfo,val priceTag:Int) :
    FullScreenPopupView(context) {

    private lateinit var binding: VipRetentionPopBinding
    private var countdownDisposable: Disposable? = null
    /**
     * Starts at plan 1. The two select handlers and onCreate keep exactly one of the two indicator
     * views selected to match it.
     */
    private var selectedPlan: Int = 1

    /**
     * Posts EventPostBean with code 9 and the plan as text. For example, after tapping the second
     * row it posts "2". The event is reported before the popup is dismissed.
     */
    private fun onPayClick(view: View) {
        // 通知立即支付，并将当前选择的档位传回
        org.greenrobot.eventbus.EventBus.getDefault().post(
            EventPostBean(9,"$selectedPlan")
        )
        LoginManager.getInstance().reportLoginEvent(context, "VipRetentionPop", "2", "VIP挽留弹窗立即支付","")
        dismiss()
    }

    private fun onCloseClick(view: View) {
        LoginManager.getInstance().reportLoginEvent(context, "VipRetentionPop", "2", "VIP挽留弹窗残忍放弃","")
        dismiss()
    }

    private fun onSelectFirstPlan(view: View) {
        selectedPlan = 1
        binding.ivFirstPlan.isSelected = selectedPlan == 1
        binding.ivSecondPlan.isSelected = !(selectedPlan == 1)
    }

    private fun onSelectSecondPlan(view: View) {
        selectedPlan = 2
        binding.ivFirstPlan.isSelected = selectedPlan == 1
        binding.ivSecondPlan.isSelected = !(selectedPlan == 1)
    }

    override fun onCreate() {
        super.onCreate()
        LoginManager.getInstance().reportLoginEvent(
            context,
            "VipRetentionPop", "2",
            "VIP挽留弹窗", ""
        )
        // 绑定布局
        binding = VipRetentionPopBinding.bind(popupImplView)

        // 填充价格信息
        binding.priceText.text = vipPlanInfo.price
        binding.originalPriceText.text = vipPlanInfo.originalPrice

        // A priceTag of 1 shows tagOneView. Any other value hides it with INVISIBLE, which keeps
        // its space in the layout, and shows tagOtherView.
        if (priceTag==1){
            binding.tagOneView.visibility = View.VISIBLE
            binding.tagOtherView.visibility = View.GONE
        }else{
            binding.tagOneView.visibility = View.INVISIBLE
            binding.tagOtherView.visibility = View.VISIBLE
        }


        // 每 10 毫秒刷新一次倒计时
        countdownDisposable = Observable.interval(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The interval emits off the main thread, so observeOn moves each tick there
                // before views are written. At 10 ms the millisecond field changes on nearly every
                // frame.
                updateCountdownText()
            }

        // 点击事件
        binding.payButton.setOnClickListener { onPayClick(it) }
        setupFlipImages()
        binding.giveUpButton.setOnClickListener { onCloseClick(it) }
        binding.firstPlanLayout.setOnClickListener { onSelectFirstPlan(it) }
        binding.secondPlanLayout.setOnClickListener { onSelectSecondPlan(it) }

        // 初始选中档位的选中态
        binding.ivFirstPlan.isSelected = selectedPlan == 1
        binding.ivSecondPlan.isSelected = !(selectedPlan == 1)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the interval. Without this, ticks would keep writing to the binding after the
        // popup has closed.
        countdownDisposable?.dispose()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.vip_retention_pop
    }

    private fun updateCountdownText() {
        val calendar = Calendar.getInstance()

        // 计算距离下一个10分钟整点还有多久
        val minute = calendar.get(Calendar.MINUTE)
        val nextInterval = 10
        val minutesRemainder = minute % nextInterval
        // At 14:37 the remainder is 7, so 3 minutes are added and the target becomes 14:40:00.000.
        // At 14:40 the remainder is 0, so the target is 14:50 rather than the current minute.
        val diffMinutes = if (minutesRemainder == 0) nextInterval else (nextInterval - minutesRemainder)

        // 设置到下一个10分钟整点
        calendar.add(Calendar.MINUTE, diffMinutes)
        // 设置秒和毫秒为 0，这样我们就能精确得到到达分钟数时的整时刻
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // For example, at 14:37:15.250 this is 164750 ms, giving totalSeconds 164, minutesLeft 2
        // shown as "02", second 44 and ms 750.
        val diffMillis = calendar.timeInMillis - System.currentTimeMillis()

        // 剩余总秒数
        val totalSeconds = (diffMillis / 1000).toInt()
        // 剩余整分钟数
        val minutesLeft = totalSeconds / 60
        // 不足一分钟的剩余秒数
        val second = totalSeconds % 60

        // 不足一秒的剩余毫秒数
        val ms = (diffMillis % 1000).toInt()

        // 转换为字符串
        if(minutesLeft < 10) {
            binding.minutesText.text = "0$minutesLeft"
        }else{
            binding.minutesText.text = "$minutesLeft"
        }

        if(second < 10) {
            binding.secondsText.text = "0$second"
        }else{
            binding.secondsText.text = "$second"
        }

        // Milliseconds are not zero-padded, so 50 shows as "50" and 5 shows as "5".
        binding.millisText.text = "$ms"
    }


    private fun setupFlipImages() {
        val images = intArrayOf(
            R.drawable.ic_retantion_0,
            R.drawable.ic_retantion_1,
            R.drawable.ic_retantion_2,
            R.drawable.ic_retantion_3,
            R.drawable.ic_retantion_4,
        )
        // Clears any earlier children so that a second call does not stack duplicate images in the
        // flipper.
        binding.imageFlipper.removeAllViews()
        for (resId in images) {
            val imageView = ImageView(context)
            imageView.setImageResource(resId)
            // Each image is given a fixed size of 256 by 91 dp, converted to pixels.
            imageView.layoutParams = ViewGroup.LayoutParams(
                DimensionUtil.dpToPx(256),
                DimensionUtil.dpToPx(91)
            )
            binding.imageFlipper.addView(imageView)
        }
        binding.imageFlipper.startFlipping()
    }
}
