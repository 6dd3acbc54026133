package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.d_2;
import com.chad.library.b.a.c_2;
import com.chad.library.b.a.f;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class MarketActivityAdapter extends c_2<MarketDetailActivityBean, f> {

    Activity activity;

    public MarketActivityAdapter(Activity activity,int layoutResId, @Nullable List<MarketDetailActivityBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void a(f helper, MarketDetailActivityBean item) {
        // getCreateUserId() must not be null. gz gets false for the current user's own items.
        if (item.getCreateUserId().equals(AppPrefs.getInstance(activity).getId())){
            helper.b(R.id.gz,false);
        }else {
            helper.b(R.id.gz,true);
        }

        if (item.isIsHot()){
            helper.b(R.id.textView19,true);
        }else {
            helper.b(R.id.textView19,false);
        }


        helper.b(R.id.img_comment,item.isOfficial());
        helper.a(R.id.textView24, item.getName());
        helper.a(R.id.content, item.getBriefContent());
        // The creation timestamp is turned into a string before formatting.
        helper.a(R.id.time, DateUtils.formatTimestamp(item.getGmtCreate()+"", "yyyy-MM-dd HH:mm:ss"));

        // A null or empty avatar URL falls back to the default head image.
        if (item.getCreateUserImgUrl() ==null||item.getCreateUserImgUrl().equals("")){
            d_2.a(activity).a(Integer.valueOf(R.mipmap.head_sculpture)).a((ImageView) helper.c(R.id.header));
        }else{
            d_2.a(activity).a(item.getCreateUserImgUrl()).a((ImageView) helper.c(R.id.header));
        }
        helper.a(R.id.name, item.getCreateUserName());

        Log.e("---","------"+item.isIsAttention());

        helper.a(R.id.guanzhu,(item.isIsAttention()?"已关注":"关注"));


        // imgUrl is a comma-separated list, and only the first entry is shown. Example:
        // "a.jpg,b.jpg" shows a.jpg.
        if (item.getImgUrl()==null||item.getImgUrl().equals("")){
            d_2.a(activity).a(Integer.valueOf(R.mipmap.zhanweibeijing)).a((ImageView) helper.c(R.id.header2));
        }else{
            String[]d= item.getImgUrl().split(",");
            d_2.a(activity).a(d[0]).a((ImageView) helper.c(R.id.header2));
        }

        helper.a(R.id.add, item.getEventLocation()+"");
        helper.a(R.id.textView25, DateUtils.formatTimestamp(""+item.getStartTime(), "yyyy-MM-dd")+"至"+DateUtils.formatTimestamp(""+item.getEndTime(), "yyyy-MM-dd"));
        helper.a(R.id.area, CommonUtils.statusText(item.getStatus()));

        // Statuses 5 and 6 get the ended background, and every other status gets the in-progress
        // one.
        if (item.getStatus() !=6 && item.getStatus()!=5){//进行中
            helper.b(R.id.area,R.drawable.btn_jinxingzhong);
        }else{
            helper.b(R.id.area,R.drawable.btn_jieshu);
        }

        helper.a(R.id.zan, item.getClickNumber()+"");
        helper.a(R.id.msg, item.getCommentNumber()+"");
        helper.a(R.id.write, item.getForwardNumber()+"");



        if (item.isIsThumbsUp()){
            d_2.a(activity).a(Integer.valueOf(R.mipmap.linliquan_dianzan_red)).a((ImageView) helper.c(R.id.imageView26));
        }else {
            d_2.a(activity).a(Integer.valueOf(R.mipmap.linliquan_dianzan)).a((ImageView) helper.c(R.id.imageView26));
        }


        helper.a(R.id.head);
        helper.a(R.id.gz);
        helper.a(R.id.fenxiang);
        helper.a(R.id.msgclick);
        helper.a(R.id.zanclick);
    }
}
