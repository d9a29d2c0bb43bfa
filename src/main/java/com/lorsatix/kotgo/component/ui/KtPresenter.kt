/*
 * Runs as a view-less child fragment that treats its parent fragment, or else its activity, as a
 * host of type V and hands it to onHostReady once onCreateView runs. Navigation helpers reach the
 * KtFragmentActivity's FragmentStack and act under the parent fragment's tag, so pushed results,
 * activity results and pops all target the parent rather than this presenter. setResult passes a
 * result up the same way, and onDestroy disposes the one tracked Disposable.
 */
package com.lorsatix.kotgo.component.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle2.components.support.RxFragment

import io.reactivex.disposables.Disposable

/**
 * 遵循 MVP 模式，是所有 Presenter-Fragment 功能的基类。
 *
 */

abstract class KtPresenter<V : Any> : RxFragment() {

    /**
     * RxJava2 返回参数
     */
    protected var disposable: Disposable? = null

    /**
     * Computed - Fragment 更新视图接口
     */
    private var host: V? = null

    fun <T : KtFragment> push(fragmentTag:String, classType: Class<T>, bundle: Bundle? = null) {
        val p = activity;
        if (p is KtFragmentActivity) {
            p.stack.push(fragmentTag, classType, bundle)
        }
    }

    fun <T : KtFragment> pushForResult(requestCode: Int,fragmentTag:String,classType:Class<T>,bundle: Bundle?=null){
        val p = activity;
        if (p is KtFragmentActivity) {
            p.stack.let {
                // Without a parent fragment or tag nothing is pushed, and the parent's tag, not
                // this presenter's, later receives onFragmentResult.
                var tag = parentFragment?.tag ?: return
                it.push(fragmentTag,classType,bundle,tag,requestCode)
            }
        }
    }

    /**
     * 记录父级 Fragment 的请求码后交由 Activity 启动
     */
    override fun startActivityForResult(intent: Intent?,requestCode: Int,options: Bundle?){
        val p = activity;
        if (p is KtFragmentActivity){
            p.stack.let {
                var tag = parentFragment?.tag ?: return
                // The request is recorded under the parent's tag so
                // KtFragmentActivity.onActivityResult can route the result there; the call below
                // matches Activity's own overload, so it is not recorded a second time.
                it.recordRequest(tag,requestCode)
                p.startActivityForResult(intent,requestCode,options)
            }
        }
    }

    /**
     * 关闭父级 Fragment
     *
     * @param finishIfLast 如果为栈容器中的最后一个 Fragment 时 （是否立刻结束）
     */
    fun popThis(finishIfLast: Boolean = true) {
        var p = activity;
        if (p is KtFragmentActivity) {
            p.stack.let {
                var tag = parentFragment?.tag ?: return
                if (finishIfLast) {
                    // When only one fragment remains, the activity is finished instead of emptying
                    // the stack.
                    if (it.size() <= 1) {
                        p.finish()
                        return
                    }
                }

                it.pop(tag)
            }
        }
    }


    /**
     * Computed - Fragment 更新视图的接口
     */
    abstract fun onHostReady(host: V, savedInstanceState: Bundle?)


    /**
     * 设置 Fragment 更新视图接口，默认为父级fragment
     */
    @Suppress("UNCHECKED_CAST")
    fun setHost(view: Any) {
        this.host = view as V
    }


    /**
     * 获取 Fragment 更新视图接口 (Fragment.getHost() is final, hence the name)
     */
    fun getHostView(): V? {
        return this.host
    }

    /**
     * delivers a result to its target
     */
    fun setResult(resultCode: Int, data: Intent? = null) {
        // A parent KtFragment takes precedence; if neither it nor a KtActivity is found, the
        // result is dropped.
        val fragment = parentFragment
        if (fragment is KtFragment) {
            fragment.deliverResult(resultCode, data)
            return
        }

        val activity = activity
        if (activity is KtActivity) {
            activity.setResult(resultCode, data)
            return
        }
    }

    /**
     * Fragment Results
     */
    open fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    /**
     * 重定义，目的是为了制定一个更新视图的接口 host
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Any host given to setHost earlier is replaced here; the cast is unchecked, so a wrong
        // host type only fails where V is used.
        this.host = (parentFragment ?: activity) as V

        onHostReady(this.host!!, savedInstanceState)
        // No view is returned, so the presenter adds nothing to the layout.
        return null
    }

    /**
     * context 即为 Activity
     */
    override fun getContext(): Context? {
        return this.activity
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            if (disposable != null) {
                if (!disposable?.isDisposed!!) {
                    disposable?.dispose()
                }
            }
        } catch (ex: Exception) {
            Log.e("取消订阅===", ex.toString() + "---")
        }
    }

}
