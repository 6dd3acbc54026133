package com.veldedor.ailinli.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImagePickerHelper {

    /**
     * The Activity and Fragment overloads build the same chain, so keep them in step.
     */
    public static void openPicker(Activity cx, int selectLimit, String limitText, boolean showVideo, boolean showCamera, boolean outputType) {
		com.lcw.library.imagepicker.b_2.a().a(limitText)
                .a(showVideo)
                .b(showCamera)
                .c(outputType)
                .a(selectLimit)// 设置最大选择数
                .a(new GlideLoader(cx))
				.a(cx, 110);
    }
    public static void openPicker(Fragment cx, int selectLimit, String
            limitText, boolean showVideo, boolean showCamera, boolean outputType) {
        com.lcw.library.imagepicker.b_2.a().a(limitText)
                .a(showVideo)
                .b(showCamera)
                .c(outputType)
                .a(selectLimit)// 设置最大选择数
                .a(new GlideLoader(cx.getContext()))
                .a(cx, 110);
    }
}
