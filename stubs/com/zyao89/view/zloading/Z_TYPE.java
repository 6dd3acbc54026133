// Stand-in for ZLoading (not served here): only the members this app calls.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    SINGLE_CIRCLE
}
