package com.lorsatix.kotgo.component.ui

import android.content.Intent
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.v4.app.FragmentManager
import android.view.View

import com.lorsatix.kotgo.component.ui.stack.FragmentStack

import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * 遵循 MVP 模式，是所有 Fragment 的基类，放在 KtFragmentActivity 的栈中。Presenter 为其子 Fragment
 */
abstract class KtFragment : RxFragment(), IContextProvider {

    /**
     * Creates the presenters through the factory, in onCreate right after super.onCreate.
     */
    abstract fun initPresenter(presenterFactory: PresenterFactory)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter(PresenterFactory(childFragmentManager, arguments))
    }

    /**
     * support 28 has no Fragment.requireView(): the view, or IllegalStateException when there is none.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")

    /**
     * Fragment Results
     */
    open fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    /**
     * true when the back press is handled here and must not pop this fragment
     */
    open fun consumeBackPress(): Boolean = false

    /**
     * Hands the result to the fragment that pushed this one for a result; does nothing otherwise.
     */
    fun deliverResult(resultCode: Int, data: Intent? = null) {
        val args = arguments ?: return
        val parentTag = args.getString(FragmentStack.KEY_REQUEST_TAG) ?: return
        val p = activity as? KtFragmentActivity ?: return
        val fragment = p.stack.fragmentOf(parentTag)
        if (fragment is KtFragment) {
            fragment.onFragmentResult(args.getInt(FragmentStack.KEY_REQUEST_CODE), resultCode, data)
        }
    }

    /**
     * Presenters of a fragment are its child fragments.
     */
    class PresenterFactory(fm: FragmentManager, args: Bundle?) : KtActivity.PresenterFactory(fm, args)
}
