package com.veldedor.ailinli.merchant.adapter;

import androidx.annotation.Nullable;

import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;

import java.util.List;

public class StringListAdapter extends c_2<String, f> {
    /**
     * The caller supplies the layout id; data may be null, as annotated.
     */
    public StringListAdapter(int helpContentLayout, @Nullable List<String> data) {
        super(helpContentLayout, data);
    }

    @Override
    protected void a(f helper, String item) {

    }
}
