package com.lorsatix.kotgo.component.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.CallSuper
import android.view.View

import com.lorsatix.kotgo.component.ui.stack.FragmentStack
import com.lorsatix.kotgo.component.ui.stack.RequestsRecord

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.frameLayout

/**
 * 遵循 MVP 模式，是所有 need Fragment-draw 功能的 Activity 的基类。 KtFragment 的容器
 *
 */

abstract class KtFragmentActivity : KtActivity() {
    /**
     * Fragment 栈
     */
    lateinit var stack: FragmentStack

    /**
     * 即 {@link setContentView} 的子View
     */
    protected var layoutView: View? = null

    /**
     * 启动一个 Fragment
     *
     * @param fragmentTag 标记
     * @param classType Fragment Class
     * @param bundle 所携带的参数
     */
    fun <T : KtFragment> push(fragmentTag: String, classType:Class<T>, bundle: Bundle? = null) {
        stack.push(fragmentTag, classType, bundle)
    }

    /**
     * 启动一个可以原路返回结果的Fragment
     *
     * @param fragment 父级 Fragment
     * @param requestCode 请求码
     * @param fragmentTag 标记
     * @param classType Fragment Class
     * @param bundle 所携带的参数
     */
    fun <T : KtFragment> pushForResult(fragment: KtFragment, requestCode: Int,  fragmentTag: String, classType: Class<T>, bundle: Bundle? = null) {
        // If the requesting fragment is not in the stack, nothing is pushed, and the caller is not
        // told.
        var tag = stack.tagOf(fragment)
        if (tag != null) {
            stack.push(fragmentTag, classType, bundle, tag, requestCode)
        }
    }

    /**
     * 处理从Fragment-startActivityForResult过来的请求码
     */
    fun startActivityForResult(fragment: KtFragment, intent: Intent?, requestCode: Int,options: Bundle?=null) {
        // The request code is recorded under the fragment's tag before launching, so
        // onActivityResult can route the result back. A fragment not in the stack launches
        // nothing.
        var tag = stack.tagOf(fragment)
        if (tag != null) {
            stack.recordRequest(tag, requestCode)
            super.startActivityForResult(intent, requestCode,options)
        }
    }

    /**
     * 清空Fragment栈
     */
    fun clearStack() {
        stack.clear()
    }

    /**
     * 删除指定标记的 Fragment
     */
    fun removeByTag(tag: String) {
        stack.remove(tag)
    }

    /**
     * 弹出置顶的 Fragment
     *
     * @param finishIfLast 如果为栈容器中的最后一个 Fragment 时 （是否立刻结束）
     */
    fun popTop(finishIfLast: Boolean = true) {
        // When finishIfLast is set, a stack of one or zero finishes the activity instead of
        // popping, so the container is never emptied this way.
        if (finishIfLast) {
            if (stack.size() <= 1) {
                finish()
                return
            }
        }
        stack.popTop()
    }

    /**
     * 删除指定的 Fragment
     *
     * @param tag Fragment 的标记
     * @param finishIfLast 如果为栈容器中的最后一个 Fragment 时 （是否立刻结束）
     */
    fun pop(tag: String, finishIfLast: Boolean = true) {
        // Same rule as popTop: with one or zero fragments left, the activity finishes instead.
        if (finishIfLast) {
            if (stack.size() <= 1) {
                finish()
                return
            }
        }
        stack.pop(tag)
    }

    /**
     * 查找指定的 Fragment
     *
     * @param tag Fragment 的标记
     */
    fun findFragment(tag: String) = stack.fragmentOf(tag)

    /**
     * 获取置顶 Fragment 的唯一标识
     */
    fun getTopTag() = stack.topTag()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId: Int = createContainerId()
        // The stack needs the container, so createContainerId must run first. Restore happens only
        // after the stack exists.
        stack = FragmentStack(this, getSupportFragmentManager(), containerId)
        if (savedInstanceState != null) {
            stack.restore(savedInstanceState)
        }
    }

    /**
     * 创建 Fragment 的容器布局，返回容器的 id
     */
    open fun createContainerId(): Int {
        frameLayout {
            // The id returned below must match this view's id, or fragments are added to a missing
            // container.
            id = 1000
            backgroundColor = Color.WHITE
        }
        return 1000
    }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle?) {
        stack.save(outState)
        super.onSaveInstanceState(outState)
    }


    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        var requests = stack.requests()
        // Records are keyed by request code, and reqCount counts launches still waiting for a
        // result.
        var record: RequestsRecord? = requests[requestCode]
        if (record != null) {
            // 请求计数器 -1
            record!!.reqCount--
            if (record!!.reqCount == 0) {
                // 当计数器从 1 置 0 时，在栈中删除此码
                requests.remove(requestCode)
            }
            // If none of the recorded tags still maps to a KtFragment, the code is dropped even
            // when reqCount is above zero.
            var delivered = false
            record!!.tags.forEach {
                var fragment = stack.fragmentOf(it)
                if (fragment is KtFragment) {
                    fragment.onFragmentResult(requestCode, resultCode, data)
                    delivered = true
                }
            }
            if (!delivered) {
                // 未在栈中找到对应的 Fragment，删除此码
                requests.remove(requestCode)
            }
        }
        // Called in every case, so codes without a record still reach the base handling.
        super.onActivityResult(requestCode, resultCode, data)
    }


    @CallSuper
    override fun onBackPressed() {
        // The top fragment gets the first chance at back; if it does not consume it, popTop(true)
        // finishes the activity on the last fragment.
        var fragment = stack.topFragment()
        if (fragment is KtFragment) {
            if (fragment.consumeBackPress()) {
                return
            }
        }

        popTop()
    }
}
