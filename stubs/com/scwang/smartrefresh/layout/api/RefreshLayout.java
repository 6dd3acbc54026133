// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh and load-more listeners. */
public interface RefreshLayout {
}
