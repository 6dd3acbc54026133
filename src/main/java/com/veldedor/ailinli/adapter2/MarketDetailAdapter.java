/*
 * Builds a detail page from one list of MarketDetailBean entries, each picking a layout by item
 * type: 7 a cover image, 0 a title block, 1 a sponsor card, 2 title and body text, 5 one image, 6
 * a tag flow, 3 a discussion title and 4 one comment with its replies. convert branches on the
 * holder's view type. Shared event data comes from getMarketModel() or
 * getModel().getEventBazaarDetailsVO(), and each row's own data from getImagUrl() or
 * getCommentListBean(). Taps on gz, lianxi, childreplay and commentzan go to the adapter's child
 * click listener.
 */
package com.veldedor.ailinli.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.group.model.MarketDetailBean;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.zdview.RoundImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MarketDetailAdapter extends BaseMultiItemQuickAdapter<MarketDetailBean,BaseViewHolder> {

    Activity activity;
    /**
     * These options use no disk or memory caching and show head_sculpture as the error image.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).error(R.mipmap.head_sculpture);
    public MarketDetailAdapter(Activity activity,@Nullable List<MarketDetailBean> data) {
        super(data);
        this.activity = activity;
        // Registration order does not matter: each number maps a MarketDetailBean item type to the
        // layout that convert later fills for it.
        addItemType(7,R.layout.group_top_img);
        addItemType(0, R.layout.group_market_title_item);
        addItemType(1, R.layout.group_market_sponsor_item);
        addItemType(2, R.layout.group_market_detail_item);
        addItemType(5, R.layout.group_market_img);
        addItemType(6, R.layout.group_market_detail_tag);
        addItemType(3, R.layout.group_market_discuss_title_item);
        addItemType(4, R.layout.group_market_discuss_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketDetailBean item) {
        // Type 7 shows only the first of the comma-separated cover URLs, or the bundled banner
        // when the URL is null or empty; with no market model the view stays as inflated.
        if (helper.getItemViewType() == 7){
            if (item.getMarketModel()!=null){
                if (item.getMarketModel().getImgUrl()==null||item.getMarketModel().getImgUrl().equals("")){
                    Glide.with(activity).load(Integer.valueOf(R.mipmap.banner)).into((RoundImageView) helper.getView(R.id.header));
                }else{
                    String[]imgUrls= item.getMarketModel().getImgUrl().split(",");
                    Glide.with(activity).load(imgUrls[0]).into((RoundImageView) helper.getView(R.id.header));
                }
            }
        }else if (helper.getItemViewType() == 0) {
            if (item.getMarketModel()!=null){
                // The hot badge textView19 is shown only for hot events and hidden otherwise, so a
                // recycled row cannot keep it.
                if (item.getMarketModel().isIsHot()){
                    helper.setGone(R.id.textView19,true);
                }else {
                    helper.setGone(R.id.textView19,false);
                }
                helper.setText(R.id.textView24, item.getMarketModel().getName());
                // The view count comes from getModel() rather than getMarketModel(), so type 0
                // entries need both to be set.
                helper.setText(R.id.textView15, "浏览 "+item.getModel().getEventBazaarDetailsVO().getBrowseNumber());
                helper.setText(R.id.jiaqian, item.getMarketModel().getActivityExpenditure()+"");
                // Remaining places are peopleNumber minus participatedPeopleNumber: with 30 places
                // and 12 sign-ups the text reads "已报名12人/还剩18个名额".
                helper.setText(R.id.yibaoming, "已报名"+item.getMarketModel().getParticipatedPeopleNumber()+"人/还剩"+(item.getMarketModel().getPeopleNumber() - item.getMarketModel().getParticipatedPeopleNumber())+"个名额");

                // Start, end and sign-up deadline are millisecond timestamps held as strings. Each
                // is parsed with Long.parseLong and printed as MM-dd, so a non-numeric value
                // throws NumberFormatException.
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                helper.setText(R.id.baomingshijian, sdf.format(new Date(Long.parseLong(item.getMarketModel().getStartTime())))+"至"+sdf.format(new Date(Long.parseLong(item.getMarketModel().getEndTime())))+"(报名截至"+sdf.format(new Date(Long.parseLong(item.getMarketModel().getSignUpTime())))+")");
            }


            helper.setText(R.id.textView25, item.getMarketModel().getEventLocation());
        }else if (helper.getItemViewType() == 1) {
            if (item.getMarketModel()!=null){

                helper.setText(R.id.name, item.getMarketModel().getCreateUserName());

                if (item.getMarketModel().getCreateUserImgUrl()==null||item.getMarketModel().getCreateUserImgUrl().equals("")){
                    Glide.with(activity).load(Integer.valueOf(R.mipmap.head_sculpture)).into((ImageView) helper.getView(R.id.header));
                }else{
                    Glide.with(activity).load(item.getMarketModel().getCreateUserImgUrl()).into((ImageView) helper.getView(R.id.header));
                }
                helper.setText(R.id.textView43, item.getMarketModel().getFansNum()+"");
                helper.setText(R.id.textView45, item.getMarketModel().getEventNum()+"");
                helper.setText(R.id.guanzhu, (item.getMarketModel().isIsAttention()?"已关注":"关注"));
                // With no introduction, textView35 is hidden instead of showing an empty line;
                // otherwise it is shown with the text.
                if (item.getMarketModel().getIntroduction() ==null ||item.getMarketModel().getIntroduction().isEmpty()){
                    helper.setGone(R.id.textView35,false);
                }else{
                    helper.setGone(R.id.textView35,true);
                    helper.setText(R.id.textView35, item.getMarketModel().getIntroduction());
                }




            }

            // These are registered whether or not the market model exists, so gz and lianxi taps
            // always reach the child click listener.
            helper.addOnClickListener(R.id.gz);
            helper.addOnClickListener(R.id.lianxi);
        }else if (helper.getItemViewType() == 2) {
            // Type 2 reads title and content from getModel(), so that must be non-null for these
            // entries.
            helper.setText(R.id.textView24, item.getModel().getEventBazaarDetailsVO().getTitle());
            helper.setText(R.id.textView15, item.getModel().getEventBazaarDetailsVO().getContent());
        }else if (5==helper.getItemViewType()){
            // Each type 5 entry carries its own single image URL rather than reading the market
            // model.
            Glide.with(activity).load(item.getImagUrl()).into((ImageView) helper.getView(R.id.imageView22));
        }else if (6==helper.getItemViewType()){


            TagFlowLayout showflowLayout = helper.getView(R.id.id_flowlayout);
            // The labels come from the event details, and the TagAdapter below inflates one view
            // per label.
            final List<String> mDatas = item.getModel().getEventBazaarDetailsVO().getEventLabelNameList();


            TagAdapter<String> mAdapter = new TagAdapter<String>(mDatas) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {


                    // The view is inflated against the flow layout without attaching, since the
                    // TagFlowLayout adds the returned view itself; mContext is the context held by
                    // the base quick adapter.
                    LinearLayout tv = (LinearLayout) LayoutInflater.from(MarketDetailAdapter.this.mContext)
                            .inflate(R.layout.activity_pubilsh_hot_tag_item_show,
                                    showflowLayout, false);


                    TextView textView = tv.findViewById(R.id.tv);

                    textView.setText(s);
                    return tv;
                }
            };
            showflowLayout.setAdapter(mAdapter);
            showflowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    // Returning true consumes the tap, so tags take clicks with no action.
                    return true;
                }
            });

        }else if (4==helper.getItemViewType()){

            helper.setText(R.id.name , item.getCommentListBean().getUserName());

            if (item.getCommentListBean().getUserPic() ==null||item.getCommentListBean().getUserPic().equals("")){
                Glide.with(activity).load(Integer.valueOf(R.mipmap.head_sculpture)).into((ImageView) helper.getView(R.id.header));
            }else{
                Glide.with(activity).load(item.getCommentListBean().getUserPic()).into((ImageView) helper.getView(R.id.header));
            }


            helper.setText(R.id.textView37 , item.getCommentListBean().getContent());

            if (!(item.getCommentListBean().getGmtCreate()+"").isEmpty()) {
                helper.setText(R.id.area, DateUtils.formatTimestamp(item.getCommentListBean().getGmtCreate()+"", "yyyy-MM-dd HH:mm:ss"));
            }

            // The like icon follows isThumbsUp on every bind: red when true, plain otherwise.
            if (item.getCommentListBean().isThumbsUp()){
                Glide.with(activity).load(Integer.valueOf(R.mipmap.linliquan_dianzan_red)).into((ImageView) helper.getView(R.id.imageView26));
            }else {
                Glide.with(activity).load(Integer.valueOf(R.mipmap.linliquan_dianzan)).into((ImageView) helper.getView(R.id.imageView26));
            }

            helper.setText(R.id.zan, item.getCommentListBean().getThumbsUpNumber()+"");
            helper.setText(R.id.msg, item.getCommentListBean().getCommentNumber()+"");

            // zi is hidden first and shown again only when replies exist, so a recycled comment
            // row never keeps another comment's reply section.
            helper.setGone(R.id.zi,false);
            helper.addOnClickListener(R.id.childreplay);

            helper.addOnClickListener(R.id.commentzan);



            // Each bind of a comment with at least one reply creates a new ChildCommentAdapter and
            // LinearLayoutManager, which list those replies in the nested recycleritem list.
            if (item.getCommentListBean().getChildCommentList()!=null && item.getCommentListBean().getChildCommentList().size()>=1){
                helper.setGone(R.id.zi,true);
                RecyclerView listView = helper.getView(R.id.recycleritem);


                ChildCommentAdapter adapter =  new ChildCommentAdapter(activity,R.layout.activity_replay_item,item.getCommentListBean().getChildCommentList());

                listView.setAdapter(adapter);
                adapter.bindToRecyclerView(listView);
                listView.setLayoutManager(new LinearLayoutManager(activity));

            }

        }



    }
}
