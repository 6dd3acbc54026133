/*
 * ImagePresenter.uploadImages passes its upload response here, typed as a list of strings.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;

import java.util.List;

public interface StringListView extends StringCallback {
    void onStringList(Response<List<String>> response);
}
