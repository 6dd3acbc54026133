// Stand-in for codbking DatePicker (not served here): only the members this app calls.
package com.codbking.widget.bean;

/** TYPE_YMDHM: year, month, day, hour and minute are picked. */
public enum DateType {
    TYPE_YMDHM
}
