package org.zendador.harmony.app.launch

import android.os.Bundle
import android.view.LayoutInflater

import io.github.milk.ProtobufUtils

import org.fresco.article.base.activity.BaseVmActivity
import org.zendador.harmony.databinding.ActivityLaunchBinding

class HotLaunchActivity : BaseVmActivity<ActivityLaunchBinding, LaunchModel>() {

    override external fun initView(savedInstanceState: Bundle?)

    /**
     * Wraps the activity as a () -> Unit so native invoke_2 can run as a callback while holding
     * this activity.
     */
    class InitView11(private val activity: HotLaunchActivity) : () -> Unit {
        override fun invoke() {
            invoke_2()
        }

        external fun invoke_2()

        companion object {
            init {
                ProtobufUtils.classes6Init1(128)
            }
        }
    }

    override external fun createObserver()

    external override fun getBinding(inflater: LayoutInflater): ActivityLaunchBinding

    override external fun initData()

    external override fun showLoading(message: String?)

    external override fun dismissLoading()

    public override external fun onCreate(savedInstanceState: Bundle?)

    override external fun onBackPressed()

    external override fun finish()

    companion object {
        init {
            // Runs when the class loads, before onCreate or any other external method here can be
            // called.
            ProtobufUtils.classes6Init1(22)
        }
    }
}
