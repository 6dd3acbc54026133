/*
 * Binds HotBean rows: the first of the comma-separated image URLs goes into header, which is
 * hidden when there is none; the label fills name, the subtitle fills time and the fan count fills
 * time3.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.HotBean;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {

    /**
     * Images bypass the disk cache, may use the memory cache, and show head_sculpture when loading
     * fails.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false).error(R.mipmap.head_sculpture);
    private Activity activity;
    public HotAdapter(int layoutResId, @Nullable List<HotBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {

        // A URL made only of commas splits into a zero-length array, which sets header to false.
        // Any other non-empty URL loads the first comma-separated address.
        if( item.getUrl() !=null &&!item.getUrl().isEmpty()){
            String[] ss = item.getUrl().split(",");
            if (ss.length==0){
                helper.setGone(R.id.header,false);
            }else{
                helper.setGone(R.id.header,true);
                Glide.with(activity).load(ss[0]).apply(requestOptions).into((ImageView) helper.getView(R.id.header));
            }
        }else{
            helper.setGone(R.id.header,false);
        }
        // Blank-only labels count as empty because of trim, but a label with content is shown
        // whole, commas and surrounding spaces included.
        if (item.getLabel() !=null && !item.getLabel().trim().isEmpty()){
           String[] s =  item.getLabel().split(",");
           helper.setText(R.id.name, item.getLabel());
        }else{
            helper.setText(R.id.name,"");
        }

        // An empty subtitle clears the time view; a null one reaches the else branch and is handed
        // to setText as null.
        if (item.getSubtitle() !=null && item.getSubtitle().length() <=0){
            helper.setText(R.id.time, "");
        }else{
            helper.setText(R.id.time, item.getSubtitle());
        }

        // The fixed "粉丝：" prefix is joined with the fan count, so 12 gives "粉丝：12".
        helper.setText(R.id.time3, "粉丝："+ item.getFansNum());

    }
}
