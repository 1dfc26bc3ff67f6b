/*
 * Base activity that builds a ViewModel by reflection from the first type argument and a data
 * binding from createBinding. It ties the binding to the activity's lifecycle, sets the binding
 * root as the content view, then sets up the toolbar and, when enabled, the immersion bar.
 */
package com.alvabex.treasy.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseMVVMActivity<VM : ViewModel, B : ViewDataBinding> : BaseActivity() {
    lateinit var binding: B
    val debounceMillis: Long = 500

    /**
     * 创建视图模型
     * 在 Activity 中实例化指定的视图模型（ViewModel）实例。通过反射获取泛型参数中的视图模型类，并创建相应的 ViewModel 实例。
     * @return 生成的视图模型实例。
     */
    open fun createViewModel(): VM? {
        // Reads the immediate superclass of the runtime class; its first type argument is cast to
        // a Class, so it must be a plain class.
        val superClass = javaClass.genericSuperclass
        return if (superClass is java.lang.reflect.ParameterizedType) {
            val  aClass: Class<VM> = superClass.actualTypeArguments[0] as Class<VM>
            var viewModel =  ViewModelProvider(this).get(aClass)
            return viewModel
        } else {
            null
        }
    }
    /**
     * 创建视图绑定实例
     *
     * 返回生成的视图绑定器实例。
     */
    abstract fun createBinding(): B

    /**
     * 在 Activity 创建时的回调方法中执行的一些操作
     *
     * @param savedInstanceState Bundle对象，保存 Activity 的实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The result is discarded; ViewModelProvider scopes the instance to this activity, so a
        // later get with the same class returns it.
        createViewModel() // 创建视图模型（可能返回 null）

        binding = createBinding() // 创建视图绑定器
        binding.setLifecycleOwner(this)

        // The binding is created before super.onCreate, so the subclass's createBinding runs
        // before the base class's own onCreate work.
        super.onCreate(savedInstanceState)

        setContentView(binding.root) // 设置 Activity 的布局为绑定后的根视图

        initToolbar() // 初始化工具栏
        if (useImmersionBar()) {
            initImmersionBar() // 初始化沉浸式状态栏
        }
    }

    /**
     * 子类可重写，初始化参数等
     */
    override fun initParams() {

    }

    /***
     * 获取布局
     */
    override fun getLayoutId(): Int {
        // No layout ID is given because the content view comes from binding.root.
        return 0


    }

}
