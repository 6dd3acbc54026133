package com.veldedor.ailinli.group_buy.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Comment input that can take a tagged object: setObject inserts its content wrapped in its
 * separator (for example "#name#") at the cursor.
 */
public class TEditText extends EditText {

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObject(SeparatedText object) {
        String text = object.getSeparator() + object.getContent() + object.getSeparator();
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        editable.insert(start, text);
        setSelection(start + text.length());
    }
}
