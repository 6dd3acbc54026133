/*
 * Shows one bill's details from intent extras: a title, an optional icon resource, a value text,
 * and a string-to-string map. Each map entry becomes an inflated key/value row inside the parent
 * layout. The map is read from a serializable extra named data, so the caller must put a HashMap
 * there. Rows follow the HashMap's iteration order, not insertion order. The back image closes the
 * screen.
 */
package com.veldedor.ailinli.payment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

import java.util.HashMap;
import java.util.Map;

public class WalletInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar_all_img) ImageView toolbar_img;
    @BindView(R.id.toolbar_all_title) TextView toolbar_tv;
    @BindView(R.id.value) TextView value;
    @BindView(R.id.remark) TextView remark;
    @BindView(R.id.type) TextView type;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.tt) TextView title;
    @BindView(R.id.imageView6) ImageView icon;
    @BindView(R.id.parent) LinearLayout parent;

    /**
     * onCreate replaces this with the map from the intent.
     */
    HashMap<String, String> details = new HashMap<>();
    LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_info);
        ButterKnife.bind(this);

        toolbar_img.setImageResource(R.mipmap.back_black);
        details = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        inflater = LayoutInflater.from(this);

        toolbar_tv.setText("账单详情");
        toolbar_tv.setTextSize(16);
        title.setText(getIntent().getStringExtra("title"));
        // -1 marks an absent icon, which keeps the layout's default image.
        int resid = getIntent().getIntExtra("resId", -1);
        if (resid != -1) icon.setImageResource(resid);
        value.setText(getIntent().getStringExtra("value"));

        // One key/value row per detail entry
        parent.removeAllViews();
        if (details.entrySet() != null) {
            for (Map.Entry<String, String> next : details.entrySet()) {
                // Inflating with a null root ignores the row's own root layout params, so the
                // parent's defaults apply.
                View item_view = inflater.inflate(R.layout.activity_payde_item, null);
                TextView key_tv = item_view.findViewById(R.id.key);
                key_tv.setText(next.getKey().toString());
                TextView value_tv = item_view.findViewById(R.id.value);
                value_tv.setText(next.getValue().toString());

                parent.addView(item_view);
            }
        }

    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }

    @OnClick(R.id.toolbar_all_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_all_img:
                finish();
                break;
        }
    }
}
