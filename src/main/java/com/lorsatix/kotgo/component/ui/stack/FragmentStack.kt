package com.lorsatix.kotgo.component.ui.stack

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.lorsatix.kotgo.component.ui.KtFragment
import com.lorsatix.kotgo.component.ui.KtFragmentActivity

/**
 * The KtFragments of a KtFragmentActivity, shown one at a time in the container: the top one is
 * shown, the ones below are hidden. Tags and pending request codes survive re-creation.
 */
class FragmentStack(val activity: KtFragmentActivity, private val fm: FragmentManager, private val containerId: Int) {

    companion object {
        const val KEY_REQUEST_TAG = "FragmentStack:requestTag"
        const val KEY_REQUEST_CODE = "FragmentStack:requestCode"
        private const val KEY_TAGS = "FragmentStack:tags"
        private const val KEY_CODES = "FragmentStack:codes"
        private const val KEY_RECORD = "FragmentStack:record:"
    }

    private val tags = ArrayList<String>()
    private val requests = HashMap<Int, RequestsRecord>()

    /**
     * Pushes a new fragment on top; a tag already in the stack is replaced by the new fragment.
     */
    fun push(tag: String, cls: Class<out KtFragment>, args: Bundle?) {
        val fragment = cls.newInstance()
        fragment.arguments = args
        val transaction = fm.beginTransaction()
        if (tags.remove(tag)) fragmentOf(tag)?.let { transaction.remove(it) }
        topFragment()?.let { transaction.hide(it) }
        transaction.add(containerId, fragment, tag).commitNow()
        tags.add(tag)
    }

    /**
     * Pushes a fragment whose deliverResult goes to parentTag's onFragmentResult with requestCode.
     */
    fun push(tag: String, cls: Class<out KtFragment>, args: Bundle?, parentTag: String, requestCode: Int) {
        val bundle = args ?: Bundle()
        bundle.putString(KEY_REQUEST_TAG, parentTag)
        bundle.putInt(KEY_REQUEST_CODE, requestCode)
        push(tag, cls, bundle)
    }

    fun tagOf(fragment: KtFragment): String? = fragment.tag?.takeIf { tags.contains(it) }

    fun recordRequest(tag: String, requestCode: Int) {
        val record = requests.getOrPut(requestCode) { RequestsRecord() }
        record.reqCount++
        record.tags.add(tag)
    }

    fun requests(): MutableMap<Int, RequestsRecord> = requests

    fun size(): Int = tags.size

    fun topTag(): String? = tags.lastOrNull()

    fun fragmentOf(tag: String): Fragment? = fm.findFragmentByTag(tag)

    fun topFragment(): Fragment? = topTag()?.let { fragmentOf(it) }

    /**
     * Removes the fragment with this tag; when it was the top, the one below is shown.
     */
    fun remove(tag: String) {
        if (!tags.contains(tag)) return
        val wasTop = tag == topTag()
        tags.remove(tag)
        val transaction = fm.beginTransaction()
        fragmentOf(tag)?.let { transaction.remove(it) }
        if (wasTop) topFragment()?.let { transaction.show(it) }
        transaction.commitNow()
    }

    fun pop(tag: String) = remove(tag)

    fun popTop() {
        topTag()?.let { remove(it) }
    }

    fun clear() {
        val transaction = fm.beginTransaction()
        tags.forEach { tag -> fragmentOf(tag)?.let { transaction.remove(it) } }
        tags.clear()
        transaction.commitNow()
    }

    fun save(outState: Bundle?) {
        outState ?: return
        outState.putStringArrayList(KEY_TAGS, tags)
        outState.putIntegerArrayList(KEY_CODES, ArrayList(requests.keys))
        requests.forEach { (code, record) ->
            outState.putStringArrayList(KEY_RECORD + code, ArrayList(record.tags))
            outState.putInt(KEY_RECORD + code + ":count", record.reqCount)
        }
    }

    /**
     * The fragments themselves are restored by the FragmentManager; this brings back their order
     * and the pending request codes.
     */
    fun restore(state: Bundle) {
        tags.clear()
        state.getStringArrayList(KEY_TAGS)?.let { tags.addAll(it) }
        requests.clear()
        state.getIntegerArrayList(KEY_CODES)?.forEach { code ->
            val saved = state.getStringArrayList(KEY_RECORD + code) ?: ArrayList()
            requests[code] = RequestsRecord(state.getInt(KEY_RECORD + code + ":count"), LinkedHashSet(saved))
        }
    }
}
