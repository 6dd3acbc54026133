package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.request.g;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.HotBean;

import java.util.List;

public class HotAdapter extends c_2<HotBean, f> {

    g requestOptions = new g()
            .a(h.b)
            .b(false).b(R.mipmap.head_sculpture);
    private Activity activity;
    public HotAdapter(int layoutResId, @Nullable List<HotBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void a(f helper, HotBean item) {

        // A URL made only of commas splits into a zero-length array, which sets header to false.
        // Any other non-empty URL loads the full url string.
        if( item.getUrl() !=null &&!item.getUrl().isEmpty()){
            String[] ss = item.getUrl().split(",");
            if (ss.length==0){
                helper.b(R.id.header,false);
            }else{
                helper.b(R.id.header,true);
                d_2.a(activity).a(item.getUrl()).a(requestOptions).a((ImageView) helper.c(R.id.header));
            }
        }else{
            helper.b(R.id.header,false);
        }
        // A label that is blank after trimming shows an empty name.
        if (item.getLabel() !=null && !item.getLabel().trim().isEmpty()){
           String[] s =  item.getLabel().split(",");
           helper.a(R.id.name, item.getLabel());
        }else{
            helper.a(R.id.name,"");
        }

        // An empty subtitle shows "". A null subtitle is passed through unchanged.
        if (item.getSubtitle() !=null && item.getSubtitle().length() <=0){
            helper.a(R.id.time, "");
        }else{
            helper.a(R.id.time, item.getSubtitle());
        }

        helper.a(R.id.time3, "粉丝："+ item.getFansNum());

    }
}
