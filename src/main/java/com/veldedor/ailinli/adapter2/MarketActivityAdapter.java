/*
 * Renders one card per MarketDetailActivityBean: creator avatar and name, title, summary, creation
 * time, cover image, location, date range, status tag, and counters from the click, comment and
 * forward numbers. The gz view is hidden on cards whose creator id matches the id held by
 * AppPrefs. Taps on head, gz, fenxiang, msgclick and zanclick go to the adapter's child click
 * listener, so the hosting screen decides what each does.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.group.model.MarketDetailActivityBean;
import com.veldedor.ailinli.utils.CommonUtils;
import com.veldedor.ailinli.utils.DateUtils;

import java.util.List;

public class MarketActivityAdapter extends BaseQuickAdapter<MarketDetailActivityBean, BaseViewHolder> {

    Activity activity;

    public MarketActivityAdapter(Activity activity,int layoutResId, @Nullable List<MarketDetailActivityBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailActivityBean item) {
        // The card's creator id is compared with the id that AppPrefs stores for this activity; gz
        // is hidden on a match and shown otherwise.
        if (item.getCreateUserId().equals(AppPrefs.getInstance(activity).getId())){
            helper.setGone(R.id.gz,false);
        }else {
            helper.setGone(R.id.gz,true);
        }

        if (item.isIsHot()){
            helper.setGone(R.id.textView19,true);
        }else {
            helper.setGone(R.id.textView19,false);
        }


        helper.setGone(R.id.img_comment,item.isOfficial());
        helper.setText(R.id.textView24, item.getName());
        helper.setText(R.id.content, item.getBriefContent());
        // gmtCreate is turned into a string first because DateUtils.formatTimestamp takes the
        // timestamp as a string.
        helper.setText(R.id.time, DateUtils.formatTimestamp(item.getGmtCreate()+"", "yyyy-MM-dd HH:mm:ss"));

        if (item.getCreateUserImgUrl() ==null||item.getCreateUserImgUrl().equals("")){
            Glide.with(activity).load(Integer.valueOf(R.mipmap.head_sculpture)).into((ImageView) helper.getView(R.id.header));
        }else{
            Glide.with(activity).load(item.getCreateUserImgUrl()).into((ImageView) helper.getView(R.id.header));
        }
        helper.setText(R.id.name, item.getCreateUserName());

        Log.e("---","------"+item.isIsAttention());

        helper.setText(R.id.guanzhu,(item.isIsAttention()?"已关注":"关注"));


        // Only the first image of a comma-separated list is shown, so "a.jpg,b.jpg" loads a.jpg; a
        // null or empty value shows zhanweibeijing.
        if (item.getImgUrl()==null||item.getImgUrl().equals("")){
            Glide.with(activity).load(Integer.valueOf(R.mipmap.zhanweibeijing)).into((ImageView) helper.getView(R.id.header2));
        }else{
            String[]imgUrls= item.getImgUrl().split(",");
            Glide.with(activity).load(imgUrls[0]).into((ImageView) helper.getView(R.id.header2));
        }

        helper.setText(R.id.add, item.getEventLocation()+"");
        // Start and end are each formatted as yyyy-MM-dd and joined with "至" into one range
        // string.
        helper.setText(R.id.textView25, DateUtils.formatTimestamp(""+item.getStartTime(), "yyyy-MM-dd")+"至"+DateUtils.formatTimestamp(""+item.getEndTime(), "yyyy-MM-dd"));
        helper.setText(R.id.area, CommonUtils.statusText(item.getStatus()));

        // Statuses 5 and 6 get the btn_jieshu background; every other status gets
        // btn_jinxingzhong.
        if (item.getStatus() !=6 && item.getStatus()!=5){//进行中
            helper.setBackgroundRes(R.id.area,R.drawable.btn_jinxingzhong);
        }else{
            helper.setBackgroundRes(R.id.area,R.drawable.btn_jieshu);
        }

        helper.setText(R.id.zan, item.getClickNumber()+"");
        helper.setText(R.id.msg, item.getCommentNumber()+"");
        helper.setText(R.id.write, item.getForwardNumber()+"");



        // The like icon is set in both branches on every bind, so a recycled card never keeps the
        // red icon from another item.
        if (item.isIsThumbsUp()){
            Glide.with(activity).load(Integer.valueOf(R.mipmap.linliquan_dianzan_red)).into((ImageView) helper.getView(R.id.imageView26));
        }else {
            Glide.with(activity).load(Integer.valueOf(R.mipmap.linliquan_dianzan)).into((ImageView) helper.getView(R.id.imageView26));
        }


        helper.addOnClickListener(R.id.head);
        helper.addOnClickListener(R.id.gz);
        helper.addOnClickListener(R.id.fenxiang);
        helper.addOnClickListener(R.id.msgclick);
        helper.addOnClickListener(R.id.zanclick);
    }
}
