/*
 * Shows one complaint's detail items, taken from the serializable "Model" list in the launching
 * intent. From those items the user can dial a contact number, open the pictures full screen and,
 * on one account path, send a text remark that sets the complaint to status 3. onCreate reads the
 * list and uses the account type and the first type-0 item to decide whether the bottom input bar
 * shows, capturing the complaint id, phone and avatar on the way. It must finish before initViews,
 * which hands the same list to the adapter and wires the click and send listeners. A sent remark
 * goes through the presenter, and onResultReturned appends a feedback item to that shared list,
 * marks the first item as state 3, refreshes the adapter and hides the bar.
 */
package com.veldedor.ailinli.praise_complaint.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.Model.Response;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.session.AppPrefs;
import com.veldedor.ailinli.propertyChecker.adapter.PropertyDetailsAdapter;
import com.veldedor.ailinli.propertyChecker.model.DetailsViewModel;
import com.veldedor.ailinli.propertyChecker.presenter.StatusPresenter;
import com.veldedor.ailinli.propertyChecker.view2.ResultView;
import com.veldedor.ailinli.utils.DialogUtil;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.zdview.SpaceItemDecoration;

import java.util.ArrayList;

public class ComplaintDetailsActivity extends BaseActivity implements ResultView {
    @BindView(R.id.toolbar_all_img)
    ImageView mToolbarAllImg;
    @BindView(R.id.toolbar_all_title)
    TextView mToolbarAllTitle;
    @BindView(R.id.details_recycler)
    RecyclerView mDetailsRecycler;
    /**
     * Same list instance the adapter displays, so items appended here show up once
     * notifyDataSetChanged is called.
     */
    private ArrayList<DetailsViewModel> detailModels;
    private PropertyDetailsAdapter detailsAdapter;
    @BindView(R.id.hand)
    ImageView hand;
    @BindView(R.id.details_ok)
    EditText mDetailsOk;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Created in onCreate and handed to the base activity through getReleasables, so it is null
     * before onCreate runs.
     */
    StatusPresenter presenter;

    /**
     * Holds the text that was sent so onResultReturned can put the same text into the feedback
     * item it appends.
     */
    String feedbackContent;
    /**
     * Turns off both disk and memory caching, so each avatar load fetches again, and falls back to
     * head_sculpture when loading fails.
     */
    RequestOptions imageOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).error(R.mipmap.head_sculpture);

    //电话号码
    String phoneNumber = "";
    //投诉id
    String complaintId = "";

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{presenter};
    }


    private void initViews() {
        mToolbarAllImg.setImageResource(R.mipmap.back_black);
        mToolbarAllTitle.setText("详情");
        mToolbarAllTitle.setTextSize(16f);
        mToolbarAllTitle.setTypeface(Typeface.DEFAULT_BOLD);

        // The adapter keeps a reference to detailModels, which is why onCreate must have read the
        // list before this runs.
        detailsAdapter = new PropertyDetailsAdapter(detailModels, this);
        mDetailsRecycler.setAdapter(detailsAdapter);
        detailsAdapter.bindToRecyclerView(mDetailsRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mDetailsRecycler.setLayoutManager(layoutManager);

        mDetailsRecycler.addItemDecoration(new SpaceItemDecoration(ToastHelper.dpToPx(this, 0),
                1, "#00e5e5e5"));

        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the tapped item's getContent1 as the number, overwriting the phone read in
                // onCreate, so the dialog shows and dials the tapped item's value.
                phoneNumber = detailModels.get(position).getContent1();
                if (phoneNumber == null || phoneNumber.isEmpty()) {
                    ToastHelper.showMessage("暂无联系方式", ComplaintDetailsActivity.this);
                } else {
                    //拨打电话确认对话框
                    DialogUtil.showDialog(ComplaintDetailsActivity.this,
                            "拨打电话",
                            phoneNumber,
                            "取消",
                            "拨打",
                            "#FF484848",
                            "#FF6384DF",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // ACTION_DIAL only opens the dialer with the number filled in.
                                    // It reads the phoneNumber field when the button is pressed,
                                    // not when the dialog opened.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                                    startActivity(intent);
                                }
                            });
                }
            }
        });

        detailsAdapter.setItemClickListener(new PropertyDetailsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {
                // childPosition indexes detailModels, while groupPosition is passed on as the
                // picture to show first.
                DetailsViewModel model = detailModels.get(childPosition);
                switch (childPosition) {
                    // Only index 3 is handled, on the expectation that the item there holds its
                    // pictures in getDatas.
                    case 3:
                        //图片项，打开大图浏览
                        ArrayList<DetailsViewModel> list = (ArrayList<DetailsViewModel>) model.getDatas();
                        ArrayList<String> urls = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each picture sub-item contributes its getStrRes. For example, with
                            // three sub-items and groupPosition 1, the viewer gets three urls and
                            // opens on the second.
                            urls.add(list.get(i).getStrRes());
                        }
                        Intent intent = new Intent(ComplaintDetailsActivity.this, PhotoViewActivity.class);
                        intent.putExtra("urls", urls);
                        intent.putExtra("currentPosition", groupPosition);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
                        break;
                }
            }
        });


        mDetailsOk.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled. Any other action returns false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before sending so it does not cover the result toast.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    feedbackContent = mDetailsOk.getText().toString();
                    if (!feedbackContent.isEmpty()) {
                        // complaintId is only filled in onCreate on the "B" path for a type-0 item
                        // not in state 3, the same path that makes the input bar visible. The
                        // result arrives in onResultReturned.
                        presenter.updateStatusWithRemark(AppPrefs.getInstance(ComplaintDetailsActivity.this).getToken(), Long.parseLong(complaintId), 3, feedbackContent);
                    } else {
                        ToastHelper.showMessage("未填写任何内容", ComplaintDetailsActivity.this);
                    }

                    // Consumes the send action even when the text was empty and nothing was sent.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.toolbar_all_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);
        ButterKnife.bind(this);
        presenter = new StatusPresenter(this, this);
        // The list is cast straight from the intent extra and later indexed without checks, so the
        // caller must always supply it.
        detailModels = (ArrayList<DetailsViewModel>) getIntent().getSerializableExtra("Model");
        // On the "B" path only the first item with item type 0 is examined, because the loop
        // breaks after handling it.
        if (AppPrefs.getInstance(this).getAccType().equals("B")) {
            for (int i = 0; i < detailModels.size(); i++) {
                if (detailModels.get(i).getItemType() == 0) {
                    // State 3 hides the input bar. Any other state shows it, records the complaint
                    // id and loads the avatar into hand.
                    if (detailModels.get(i).getState() == 3) {
                        bottom.setVisibility(View.GONE);
                    } else {
                        complaintId = detailModels.get(i).getExtra().get("id").toString();
                        bottom.setVisibility(View.VISIBLE);
                        // A nonzero getIntRes is loaded as a local resource. Otherwise getStrRes
                        // is loaded with the no-cache options.
                        if (detailModels.get(i).getIntRes() != 0) {
                            Glide.with(ComplaintDetailsActivity.this)
                                    .load(detailModels.get(i).getIntRes())
                                    .into(hand);
                        } else {
                            Glide.with(ComplaintDetailsActivity.this)
                                    .load(detailModels.get(i).getStrRes())
                                    .apply(imageOptions)
                                    .into(hand);
                        }
                    }
                    // The phone is read whatever the state, and both id and phone come from the
                    // extra map via toString.
                    phoneNumber = detailModels.get(i).getExtra().get("phone").toString();
                    break;
                }
            }
        } else if (AppPrefs.getInstance(this).getAccType().equals("C")) {
            // The "C" path hides the bar. Any other account type leaves the bar as the layout
            // defines it.
            bottom.setVisibility(View.GONE);
        }
        initViews();

    }


    @Override
    public void onResultReturned(Response<Integer> response) {
        // On success the new item has item type 3 and carries the user's name, the sent text, the
        // current time in milliseconds as a string, and the user's avatar path.
        if (response.getSuccess()) {
            mDetailsOk.setText("");
            DetailsViewModel model = new DetailsViewModel();
            model.setTitle("反馈");
            model.setItemType(3);
            model.setSpacing(true);
            model.setView(false);
            model.setTv1(AppPrefs.getInstance(this).getName());
            model.setTv2(feedbackContent);
            model.setContent2(System.currentTimeMillis() + "");
            model.setStrRes(AppPrefs.getInstance(this).getImgPath());
            detailModels.add(model);
            // Sets index 0 to state 3 so the local data matches the status just sent without
            // reloading, assuming the first item is the type-0 header.
            detailModels.get(0).setState(3);
            detailsAdapter.notifyDataSetChanged();
            bottom.setVisibility(View.GONE);
            ToastHelper.showMessage("反馈已提交", this);
        } else {
            // On failure the server message is shown and the typed text is kept, so the user can
            // send again.
            ToastHelper.showMessage(response.getMsg(), this);
        }

    }

    @Override
    public void onResult2(String message) {

    }
}
