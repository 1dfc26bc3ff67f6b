package com.alvabex.treasy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMFragment<VM : ViewModel, B : ViewDataBinding> : BaseFragment() {
    lateinit var binding: B
    val debounceMillis: Long = 500

    /**
     * 在 Fragment 创建时的回调方法中，用于初始化视图模型及其相关操作。
     *
     * @param savedInstanceState Bundle对象，保存 Fragment 的实例状态
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView. The ViewModel is scoped to this Fragment, not shared with its
        // Activity.
        initViewModel() // 初始化 ViewModel
    }

    /**
     * 创建与Fragment关联的视图绑定器和根视图
     * 调用 createBinding 方法，实例化相应的视图绑定器（ViewBinding）
     * 将 Fragment 的生命周期与视图绑定生命周期相关联，确保视图绑定在Fragment不可见或销毁时得到正确处理
     * 返回生成的视图绑定器的根视图
     *
     * @param inflater          用于将XML布局文件转换成视图对象的布局填充器
     * @param container         可选父容器，用于包含所填充视图的视图组
     * @param savedInstanceState Bundle对象，保存 Fragment 的实例状态
     * @return 绑定后的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        // Binds to the Fragment's own lifecycle rather than its view lifecycle, so LiveData in
        // layout expressions updates while the Fragment is started.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /**
     * 创建视图模型
     * 生成通过反射获取的视图模型（ViewModel）实例。
     *如果泛型VM为空或获取不到类型信息，则直接返回null。
     * @return 生成的视图模型实例，如果无法获取指定的VM类型将返回null。
     */


    open fun createViewModel(): VM? {
        val superClass = javaClass.genericSuperclass
        return if (superClass is ParameterizedType) {
            // Reads VM from the direct superclass's first type argument. A subclass of a
            // non-generic subclass gets null. A type variable in that position makes the cast
            // throw.
            val viewModel = superClass.actualTypeArguments[0] as Class<VM>

            ViewModelProvider(this).get(viewModel)
        } else {
            null
        }
    }

    /**
     * 初始化视图模型
     * 调用 createViewModel 方法生成 ViewModel 实例
     */
    fun initViewModel() {
        // The result is dropped. Later lookups with the same owner and class get this same
        // instance from the provider.
        createViewModel()
    }

    /**
     * 创建与Fragment关联的视图绑定器和根视图
     *
     * 实例化相应的视图绑定器（ViewBinding），以自动生成相关视图绑定代码 。
     *返回生成的视图绑定器实例。
     */
    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): B

    /***
     * 初始化视图
     */
    override fun initView() {

    }

    /***
     * 加载布局
     */
    override fun getLayoutId(): Int {
        // Returns 0 because the view comes from binding.root in onCreateView.
        return 0


    }
}
