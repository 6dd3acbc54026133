// Stand-in for codbking DatePicker (not served here): only the members this app calls.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
