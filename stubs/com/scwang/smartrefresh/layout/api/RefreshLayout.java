// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface (not served here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
