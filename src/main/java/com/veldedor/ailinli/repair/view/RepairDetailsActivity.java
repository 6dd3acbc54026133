/*
 * Shows one submitted repair as a read-only screen. onCreate reads the RepairDetailsModel passed
 * under the "data" extra, then initView turns it into rows for the same PropertyRepairAdapter that
 * the request form uses. Tapping a photo cell opens the full-screen viewer at that photo, and the
 * back icon closes the screen. No presenters are used, so the releasable list is empty.
 */
package com.veldedor.ailinli.repair.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.PhotoViewActivity;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;
import com.veldedor.ailinli.repair.adapter3.PropertyRepairAdapter;
import com.veldedor.ailinli.repair.model.RepairDetailsModel;
import com.veldedor.ailinli.repair.viewModel.PropertyRepairActivityModel;
import com.veldedor.ailinli.repair.viewModel.RepairFormItems;

import java.util.ArrayList;

public class RepairDetailsActivity extends BaseActivity {

  @BindView(R.id.toolbar_all_img)
  ImageView mToolbarAllImg;
  @BindView(R.id.toolbar_all_title)
  TextView mToolbarAllTitle;
  @BindView(R.id.repair_details_recycler)
  RecyclerView mRepairDetailsRecycler;
  @BindView(R.id.repair_details_smart)
  SmartRefreshLayout mRepairDetailsSmart;

  private ArrayList<PropertyRepairActivityModel> detailItems;
  private PropertyRepairAdapter detailsAdapter;
  /**
   * Read from the intent in onCreate before initView, which builds the rows from it.
   */
  private RepairDetailsModel repairDetails;
  private PropertyRepairActivityModel selectedItem;

  private void initView() {
    mToolbarAllImg.setImageResource(R.mipmap.back_black);
    mToolbarAllTitle.setText("报修详情");
    // The same builder as the request form, called with false and the loaded details instead of
    // true and null.
    detailItems = RepairFormItems.buildRepairSummaryItems(false, repairDetails);
    detailsAdapter = new PropertyRepairAdapter(detailItems, this, false);

    mRepairDetailsRecycler.setAdapter(detailsAdapter);
    detailsAdapter.bindToRecyclerView(mRepairDetailsRecycler);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    mRepairDetailsRecycler.setLayoutManager(manager);

    detailsAdapter.setItemClickListener(new PropertyRepairAdapter.ItemClickListener() {

        @Override
        public void onItemClick4(AdapterView<?> parent, View v, final int index, int position, long id) {

          // Every grid entry, including the last, goes to the viewer, which starts at the tapped
          // index.
          selectedItem = detailItems.get(position);
          ArrayList<String> grids = selectedItem.getGrids();
          ArrayList<String> urls = new ArrayList<>();
          for (int i = 0; i < grids.size(); i++) {
            urls.add(grids.get(i));
          }
          Intent intent = new Intent(RepairDetailsActivity.this, PhotoViewActivity.class);
          intent.putExtra("urls", urls);
          intent.putExtra("currentPosition", index);
          startActivity(intent);
          overridePendingTransition(R.anim.anim_activity_in, R.anim.anim_activity_out);
        }
      });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_repair_details);
    ButterKnife.bind(this);
    // Must come before initView; otherwise the rows would be built from a null model.
    repairDetails = (RepairDetailsModel) getIntent().getSerializableExtra("data");
    initView();
  }

  @Override
  public ActivityPresenter[] getReleasables() {
    // No presenters to release, so an empty array is returned.
    return new ActivityPresenter[0];
  }

  @OnClick(R.id.toolbar_all_img)
  public void onViewClicked() {
    finish();
  }
}
