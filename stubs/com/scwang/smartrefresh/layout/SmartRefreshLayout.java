// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, not served here): a container
// for one content view with a refresh and a load-more state. There is no pull gesture or header
// animation. autoRefresh() posts the refresh to the main thread, which then calls the refresh
// listener; autoLoadmore() does the same for load-more, and so does scrolling a RecyclerView content
// to its end while auto load-more is on. A refresh or load-more starts only from the idle state and
// lasts until finishRefresh/finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = NONE;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished;
    private RecyclerView content;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        watchContent(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent(this);
    }

    /** Auto load-more: scrolling the content's (first) RecyclerView down to its end loads more. */
    private void watchContent(View view) {
        if (content != null) {
            return;
        }
        // Only a RecyclerView content, the first one found, gets auto load-more here; the library
        // also detects the end of other scrollable content such as a ListView or ScrollView.
        if (view instanceof RecyclerView) {
            content = (RecyclerView) view;
            content.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && enableAutoLoadmore && !recyclerView.canScrollVertically(1)) {
                        autoLoadmore();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && content == null; i++) {
                watchContent(group.getChildAt(i));
            }
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        return this;
    }

    public boolean isNormal() {
        return state == NONE;
    }

    public boolean autoRefresh() {
        if (state != NONE) {
            return false;
        }
        state = REFRESHING;
        // The listener is called on the next main-thread pass, with no header shown; the library
        // first animates the header open.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING && refreshListener == null) {
                    state = NONE;
                } else if (state == REFRESHING) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public boolean autoLoadmore() {
        if (state != NONE || !enableLoadmore || loadmoreFinished) {
            return false;
        }
        state = LOADING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == LOADING && loadmoreListener == null) {
                    state = NONE;
                } else if (state == LOADING) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        // The state goes back to idle at once; the library first animates the header closed.
        if (state == REFRESHING) {
            state = NONE;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (state == LOADING) {
            state = NONE;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        // Only the flag is set here; the library's footer also shows its no-more-data text.
        loadmoreFinished = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        loadmoreFinished = false;
        return this;
    }
}
