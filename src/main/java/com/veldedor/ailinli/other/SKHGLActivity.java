/*
 * Shows a paged, sortable list of customer rows fetched over HTTP as JSON. A tap on a row shows a
 * masked phone number and can open the dialer, and a share button sends an invite link. Rows
 * arrive as JSON objects from the server's "data" array and are kept in datas, where a list
 * position indexes them. page and riqi_c hold the page number and sort order sent as currentPage
 * and sort. Pull-to-refresh resets to page 1, load-more advances page, and the date header flips
 * the sort and reloads page 1. Every network callback hops back to the UI thread with
 * runOnUiThread before touching views or datas.
 */
package com.veldedor.ailinli.other;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.GlobalData.GlobalData;
import com.veldedor.ailinli.global.Persenter.Persenter;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.global.View.MySwipeRefreshLayout;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.utils.HttpUtils;
import com.veldedor.ailinli.utils.ToastUtils;
import com.veldedor.ailinli.utils.Utils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself in onCreate as both the pull-to-refresh and the load-more listener of
 * swipeRefreshLayout, which then drive onRefresh and onLoad.
 */
public class SKHGLActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.OnLoadListener{

    @BindView(R.id.toolbar_all_add_img)
    ImageView toolbar_img;
    @BindView(R.id.toolbar_all_add_title)
    TextView toolbar_title;
    /**
     * Clicks on this view reach onViewClicked, but that switch has no case for this id, so tapping
     * it does nothing.
     */
    @BindView(R.id.toolbar_all_add)
    ImageView toolbar_img_r;  //搜索

    @BindView(R.id.activity_peergl_riqi_img)
    ImageView img_riqi;
    /**
     * Tapping it flips the sort order and reloads the first page, and img_riqi shows the current
     * direction.
     */
    @BindView(R.id.activity_peergl_riqi)
    LinearLayout lin_riqi;

    /**
     * Empty-state placeholder. Wherever its visibility changes, swipeRefreshLayout is set to the
     * opposite, so exactly one of the two shows.
     */
    @BindView(R.id.activity_peergl_zw)
    LinearLayout lin_zw;
    @BindView(R.id.activity_peergl_listview)
    ListView listView;
    @BindView(R.id.activity_peergl_swipe)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_peergl_sharp)
    ImageView img_sharp; //分享


    private String title;

    /**
     * True while riqi_c is "DESC". The date header click flips both together.
     */
    private boolean flag = true;
    /**
     * Sent as the sort form field. Only "DESC" and "ASC" are ever assigned.
     */
    private String riqi_c = "DESC";
    /**
     * One-based page number sent as currentPage. Refresh and sort changes reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    private Activity_SKLgl_ListView_Adapter adapter;
    /**
     * Rows in the order the server returned them. The position from a row tap is used directly as
     * an index here.
     */
    private ArrayList<JSONObject> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peergl);

        ButterKnife.bind(this);
        // A missing extra yields null, which the toolbar title below shows as empty text.
        title = getIntent().getStringExtra("title");

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog reads the row at this position from datas.
                showAddDialog(position);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadListener(this);
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Starts in the empty state. The first-page response below switches to the list only when
        // it returns at least one row.
        lin_zw.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.GONE);

        //联网获取数据
        datas = new ArrayList<>();
        // First-page request: the same three fields initHttpData sends as a form, with the page
        // fixed at 1 and the current sort.
        Map<String ,String> map = new HashMap<>();
        map.put("userid", GlobalData.Instance(this).GetUserId());
        map.put("currentPage","1");
        map.put("sort",riqi_c);

        // Responses come back through okhttp3.Callback methods, and each of them posts its view
        // work through runOnUiThread.
        HttpUtils.postFormWithToken("",map, GlobalData.Instance(this).GetToken(), new okhttp3.Callback(){
            @Override
            public void onFailure(Call call, IOException e) {
                SKHGLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful accepts any 2xx status and the inner check narrows it to exactly
                // 200, so a 204 reply, for example, ends in the network error toast.
                if(response.isSuccessful()){
                    if(response.code() == 200){
                        // The body is read into a final String before posting, because a
                        // ResponseBody can be consumed only once and the Runnable needs the text
                        // after this method returns.
                        final String data = response.body().string();
                        SKHGLActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(data);
                                    // The JSON code field is checked separately from the HTTP
                                    // status. Any other value leaves the screen unchanged and
                                    // shows no toast.
                                    if (jsonObject.getInt("code") == 200) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // getJSONArray throws JSONException rather than returning
                                        // null when "data" is absent or not an array, so that case
                                        // ends in the catch below with the view unchanged.
                                        if (jsonArray != null && jsonArray.length() != 0) {
                                            for (int i = 0;i<jsonArray.length();i++){
                                                datas.add(jsonArray.getJSONObject(i));
                                            }
                                            lin_zw.setVisibility(View.GONE);
                                            swipeRefreshLayout.setVisibility(View.VISIBLE);

                                        } else {
                                            lin_zw.setVisibility(View.VISIBLE);
                                            swipeRefreshLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else {
                        SKHGLActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                            }
                        });
                    }
                }else {
                    SKHGLActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                        }
                    });
                }
            }
        });

        toolbar_title.setText(title);
        toolbar_img_r.setBackgroundResource(R.mipmap.search_white);

        toolbar_title.setTextColor(Color.parseColor("#ffffff"));

        toolbar_img.setBackgroundResource(R.mipmap.back_white);

        // datas was created empty just above and only the response callback fills it, so this
        // check keeps the placeholder unless rows have already been added.
        if (datas == null || datas.size() == 0) {
            lin_zw.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新触发的方法
     */
    @Override
    public void onRefresh() {
        // A fresh list drops the old rows, and page 1 is fetched again into it.
        page = 1;
        datas = new ArrayList<>();
        initHttpData();
    }

    /**
     * 加载更多触发的方法
     */
    @Override
    public void onLoad() {
        // Asks for the next page. The rows it returns are appended after the ones already in
        // datas.
        page = page + 1;
        initHttpData();
        // enqueue inside initHttpData returns without waiting, so the load-more state is cleared
        // before the next page arrives.
        swipeRefreshLayout.setLoading(false);
    }

    //联网获得数据
    private void initHttpData(){
        // A new OkHttpClient is built for every call, so each call gets its own connection pool
        // and dispatcher.
        OkHttpClient okHttpClient = new OkHttpClient();
        //表单提交
        FormBody formBody = new FormBody.Builder()
                .add("userid", GlobalData.Instance(this).GetUserId())
                .add("currentPage", ""+page)
                .add("sort", riqi_c)
                .build();

        // The token goes in an Access-Token header, and the form carries the user id, current page
        // and sort.
        Request request = new Request.Builder()
                .header("Access-Token",GlobalData.Instance(this).GetToken())
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs this callback on a background thread, which is why every branch below posts
        // its view work with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                SKHGLActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rolls back the page that onLoad advanced, so the next load-more asks for
                        // the same page again. Example: page 3 fails and becomes 2, and the next
                        // onLoad requests 3. Page 1 is left alone, so a failed refresh stays on
                        // page 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    if (response.code() == 200){
                        // Read once into a String before switching threads. The Runnable parses
                        // this copy.
                        final String data = response.body().string();
                        SKHGLActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(data);
                                    if (jsonObject.getInt("code") == 200){
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Appends rather than replaces. onRefresh has already
                                        // swapped in an empty datas, so a refresh starts from no
                                        // rows while load-more extends the list.
                                        for (int i = 0;i<jsonArray.length();i++){
                                            datas.add(jsonArray.getJSONObject(i));
                                        }
                                        // The adapter is told only after all rows are appended, so
                                        // the list redraws once per page.
                                        adapter.notifyDataSetChanged();
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else {
                        // The body is not read on this path, so closing the response releases its
                        // connection.
                        response.close();
                        SKHGLActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                            }
                        });
                    }
                }else {
                    response.close();
                    SKHGLActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                        }
                    });
                }
            }
        });
    }

    private void showAddDialog(final int pos) {
        // show() both creates and displays the dialog. The returned instance is the one the cancel
        // button dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(SKHGLActivity.this,R.style.Theme_AppCompat_Dialog_Alert);
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.dialog_skehuguanli,null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        TextView tvPhone = view.findViewById(R.id.dialog_skehu_phone);
        TextView tvCall = view.findViewById(R.id.dialog_skehu_ok);
        TextView tvCancel = view.findViewById(R.id.dialog_skehu_quxiao);

        String phone = null;
        JSONObject jsonObject = datas.get(pos);
        try {
            String phone_temo = jsonObject.getString("phone");
            StringBuffer stringBuffer = new StringBuffer(phone_temo);
            // Masks the middle digits: the characters at index 3 to 6 become ****, so 13812345678
            // shows as 138****5678. A shorter string is still masked from index 3, so 12345
            // becomes 123****. Fewer than 3 characters makes replace throw
            // StringIndexOutOfBoundsException, which the JSONException catch does not handle.
            stringBuffer.replace(3,7,"****");
            phone = stringBuffer+ "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If "phone" was missing, phone is still null and the field shows empty text.
        tvPhone.setText(phone);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the unmasked number from the row at click time, since only the masked
                // form was kept for display.
                JSONObject jsonObject = datas.get(pos);
                String phone_temo1 = null;
                try {
                    phone_temo1 = jsonObject.getString("phone");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // phone_temo1 is assigned twice, so the anonymous callback cannot capture it. This
                // final copy can be captured.
                final String finalPhone11 = phone_temo1;
                Utils.PermissionsAsk(SKHGLActivity.this, new Utils.PermissionCallBack() {
                    @Override
                    public void granted() {
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still has to start the call.
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ finalPhone11));
                        startActivity(call);
                    }
                },Manifest.permission.CALL_PHONE);
            }
        });
    }

    /**
     * The four ids here match the views that SKHGLActivity_ViewBinding wires to this method.
     */
    @OnClick({R.id.activity_peergl_sharp,R.id.toolbar_all_add_img,R.id.toolbar_all_add,R.id.activity_peergl_riqi})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.toolbar_all_add_img:
                finish();
                break;
            case R.id.activity_peergl_riqi:
                // A new sort order restarts paging from the first page.
                page = 1;
                // Example: the first tap, with flag true, switches to "ASC" and the downup icon.
                // The next tap returns to "DESC" and updown.
                if (flag){
                    riqi_c = "ASC";
                    flag = false;
                    img_riqi.setBackgroundResource(R.mipmap.downup);
                }else {
                    riqi_c ="DESC" ;
                    flag = true;
                    img_riqi.setBackgroundResource(R.mipmap.updown);
                }
                // Touching outside does not cancel this dialog. Each onResponse branch dismisses
                // it, and so does onFailure.
                final ZLoadingDialog dialog1 = new ZLoadingDialog(this);
                // The dialog is shown before the request is enqueued, so it covers the whole wait.
                dialog1.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)//设置类型
                        .setLoadingColor(Color.BLACK)//颜色
                        .setHintText("请稍等...")
                        .setCanceledOnTouchOutside(false)
                        .setHintTextSize(14)
                        .setHintTextColor(Color.GRAY)
                        .show();
                // Builds the same page request as initHttpData, with page already reset to 1 and
                // the new sort.
                OkHttpClient okHttpClient1 = new OkHttpClient();
                //表单提交
                FormBody formBody1 = new FormBody.Builder()
                        .add("userid", GlobalData.Instance(this).GetUserId())
                        .add("currentPage", ""+page)
                        .add("sort", riqi_c)
                        .build();

                Request request = new Request.Builder()
                        .header("Access-Token",GlobalData.Instance(this).GetToken())
                        .post(formBody1)
                        .build();
                Call call = okHttpClient1.newCall(request);
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        SKHGLActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog1.dismiss();
                                ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if(response.isSuccessful()){
                            if(response.code() == 200){
                                final String data = response.body().string();
                                SKHGLActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog1.dismiss();
                                        JSONObject jsonObject;
                                        try {
                                            jsonObject = new JSONObject(data);
                                            // A JSON code other than 200 only dismisses the dialog
                                            // and leaves rows and visibility as they were.
                                            if (jsonObject.getInt("code") == 200) {
                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                // A non-empty result replaces datas. An empty result
                                                // keeps the previous rows in datas while the list is
                                                // hidden. Like the other paths, this one toggles
                                                // swipeRefreshLayout.
                                                if (jsonArray != null && jsonArray.length() != 0) {
                                                    // Unlike initHttpData, this path replaces datas
                                                    // instead of appending, since page 1 under the new
                                                    // sort supersedes the old rows.
                                                    datas = new ArrayList<>();
                                                    for (int i = 0;i<jsonArray.length();i++){
                                                        datas.add(jsonArray.getJSONObject(i));
                                                    }
                                                    lin_zw.setVisibility(View.GONE);
                                                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    lin_zw.setVisibility(View.VISIBLE);
                                                    swipeRefreshLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        }catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                SKHGLActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog1.dismiss();
                                        ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                                    }
                                });
                            }
                        }else {
                            SKHGLActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog1.dismiss();
                                    ToastUtils.showToastdip("网络错误，请检查网络",SKHGLActivity.this);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.activity_peergl_sharp:
                // Sharing waits for the storage permission callback before it builds the link.
                Utils.PermissionsAsk(this, new Utils.PermissionCallBack() {
                    @Override
                    public void granted() {
                        UMImage image = new UMImage(SKHGLActivity.this.getApplicationContext(), R.drawable.xqjr_launcher);
                        // The invite link carries the signed-in user's phone number from
                        // GlobalData as its recommendPhone query parameter.
                        UMWeb web = new UMWeb("https://www.lendingapp.example/app/website/userc/addByInvite?recommendPhone="+ GlobalData.Instance(SKHGLActivity.this).GetPhone());
                        web.setTitle("欢迎注册示例理财!");//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription("示例理财-快速审批、超低利率、零手续费。");//描述

                        // The share panel offers only the two WeChat targets, and its outcome is
                        // reported to shareListener.
                        new ShareAction(SKHGLActivity.this)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).open();

                    }
                },Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }
    //分享回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only errors are logged. The message may be null, which the string concatenation
            // turns into "null".
            Log.e("失败","" +throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToastdip("取消了分享",SKHGLActivity.this);
        }
    };

    @Override
    public ActivityPresenter[] getReleasables() {
        // Returns an empty Persenter array, so this activity hands no presenters back through
        // getReleasables.
        return new Persenter[0];
    }
}
