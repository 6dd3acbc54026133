/*
 * FaceListPresenter reports to it: loadFaces through onFaceList, and createFace, with the created
 * record, through onFaceDetail.
 */
package com.veldedor.ailinli.face.view;

import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.base.StringCallback;
import com.veldedor.ailinli.me.model.MyFaceModel;

import java.util.List;

public interface FaceView extends StringCallback {
    void onFaceList(Response<List<MyFaceModel>> response);
    void onFaceDetail(Response<MyFaceModel> response);
}
