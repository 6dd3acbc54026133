package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.particModel;

import java.util.List;

/**
 * Single-layout list of participants. The layout id comes from the caller.
 */
public class ParticipantAdapter extends com.chad.library.b.a.c_2<particModel, com.chad.library.b.a.f> {
    com.bumptech.glide.request.g requestOptions = new com.bumptech.glide.request.g().a(com.bumptech.glide.load.engine.h.b).b(true).b(R.mipmap.head_sculpture);
    private Activity activity;

    public ParticipantAdapter(int layoutResId, @Nullable List<particModel> data,Activity activity) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void a(com.chad.library.b.a.f helper, particModel item) {
        helper.a(R.id.phone);
        com.bumptech.glide.d_2.a(activity).a(item.getAvatar()).a(requestOptions).a((ImageView) helper.c(R.id.header));
        // Appending "" makes a null name or phone show as the text "null" instead of passing null.
        helper.a(R.id.name,item.getName()+"");
        helper.a(R.id.time3,item.getPhone()+"");
        // The party size gets the 人 suffix, e.g. 3 becomes "3 人".
        helper.a(R.id.count,item.getPeopleNumber()+" 人");
        // isValid alone picks between the signed-up and cancelled labels. There is no third state.
        if(item.isValid()){
            helper.a(R.id.guanzhu,"已报名");
        }else {
            helper.a(R.id.guanzhu,"已取消");
        }

    }
}
