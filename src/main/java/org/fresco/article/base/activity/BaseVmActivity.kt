/*
 * Base activity that inflates its view binding, sets it as the content view and creates its
 * ViewModel. It then runs the subclass hooks in a fixed order: initView, createObserver, initData.
 * Both the binding and the ViewModel are assigned before any hook runs, so every hook may use
 * them.
 */
package org.fresco.article.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import org.fresco.article.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : FragmentActivity() {

    lateinit var binding: VB

    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBinding(layoutInflater)
        setContentView(binding.root)
        // Reads the second type argument of the direct superclass, so a concrete subclass must
        // extend BaseVmActivity directly with concrete binding and ViewModel types.
        // ViewModelProvider keeps the same instance across configuration changes.
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        mViewModel = ViewModelProvider(this).get(vmClass)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    abstract fun getBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    abstract fun showLoading(message: String?)

    abstract fun dismissLoading()
}
