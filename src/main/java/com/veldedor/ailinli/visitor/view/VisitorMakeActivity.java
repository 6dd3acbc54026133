/*
 * Shows one invitation as a pass. It fills the text fields from the VisitorListModel it was
 * started with and draws a QR code of the pass link carrying the invitation id. onCreate does all
 * of this once; nothing reloads it, and there is no presenter to release.
 */
package com.veldedor.ailinli.visitor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.utils.DateUtils;
import com.veldedor.ailinli.utils.QRCodeUtils;
import com.veldedor.ailinli.utils.ToastHelper;
import com.veldedor.ailinli.visitor.model.VisitorListModel;

/**
 * Pass for one invited visitor: the invitation's details and a QR code for the gate. It expects a
 * VisitorListModel in the "data" extra. The code holds a link whose "visitorId" parameter
 * VisitorSearchActivity reads when the staff scan it.
 */
public class VisitorMakeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_make);
        // The shared toolbar gets the dark back arrow, and tapping it only closes this screen.
        ImageView back = findViewById(R.id.toolbar_all_img);
        back.setImageResource(R.mipmap.back_black);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_all_title)).setText("访客通行证");

        // Cast straight from the extra, so the caller must put a VisitorListModel under "data" and
        // not some other Serializable.
        VisitorListModel visitor = (VisitorListModel) getIntent().getSerializableExtra("data");
        if (visitor == null) {
            // The toast shows a fixed diagnostic text, and returning here leaves every field at
            // its layout default with no QR code.
            ToastHelper.showMessage("VisitorMakeActivity_init_VisitorListModel=null", this);
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(visitor.getName());
        ((TextView) findViewById(R.id.tv_phone)).setText(visitor.getPhone());
        ((TextView) findViewById(R.id.tv_address)).setText(visitor.getCommunityName());
        ((TextView) findViewById(R.id.tv_number)).setText(visitor.getNum());
        ((TextView) findViewById(R.id.content)).setText(visitor.getVisitReason());
        ((TextView) findViewById(R.id.date)).setText(DateUtils.formatTimestamp(visitor.getValidPeriod() + "", "yyyy年MM月dd日 HH:mm"));
        ((ImageView) findViewById(R.id.img)).setImageBitmap(
                QRCodeUtils.createQRCode("https://app.example/share/index.html?visitorId=" + visitor.getId(), 400));
    }

    /**
     * Empty, since this screen starts no requests.
     */
    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[]{};
    }
}
