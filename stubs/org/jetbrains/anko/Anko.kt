// Stand-in for the few anko members KtFragmentActivity uses (org.jetbrains.anko, not served here):
// Activity.frameLayout { } builds a FrameLayout, runs the block on it and makes it the content view;
// View.backgroundColor sets the background colour.
package org.jetbrains.anko

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

inline fun Activity.frameLayout(init: FrameLayout.() -> Unit): FrameLayout {
    val layout = FrameLayout(this)
    layout.init()
    setContentView(layout)
    return layout
}

var View.backgroundColor: Int
    @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(value) = setBackgroundColor(value)
