/*
 * Full-screen popup that reports one event when it is created, and a different event for each of
 * the close and setImage buttons before either dismisses it. While the popup is open, setImage
 * pulses between 1.0x and 1.1x scale. The animation starts in onCreate and stops only when
 * onDismiss cancels it.
 */
package com.alvabex.treasy.dialog

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import com.lb.ykzyonline.R
import com.alvabex.gaokao.databinding.MasterRetainPopBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import app.config.LoginManager

class MasterRetainPop(context: Context) : FullScreenPopupView(context) {

    private lateinit var binding: MasterRetainPopBinding

    private val animator: ValueAnimator = ValueAnimator.ofFloat(1f, 1.1f)
    private val animatorSet = AnimatorSet()

    override fun onCreate() {
        super.onCreate()
        binding = MasterRetainPopBinding.bind(popupImplView)
        LoginManager.getInstance().reportLoginEvent(getContext(), "MasterRetainPop", "2", "规划师挽留弹窗", "")

        binding.closeImage.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(getContext(), "MasterRetainPop", "2", "规划师挽留弹窗关闭", "")
            dismiss()
        }
        binding.setImage.setOnClickListener {
            LoginManager.getInstance().reportLoginEvent(getContext(), "MasterRetainPop", "2", "规划师挽留弹窗立即咨询", "")
            dismiss()
        }

        // Each leg takes 300 ms. REVERSE with INFINITE repeat makes the image grow and shrink
        // without end, so the cancel in onDismiss is what stops the updates to binding.
        animator.duration = 300
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            binding.setImage.scaleX = value
            binding.setImage.scaleY = value
        }
        animatorSet.play(animator)
        animatorSet.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        animatorSet.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.master_retain_pop
    }
}
