/*
 * Shows the parking lot pay screen by inflating its layout only, with no bound views and no
 * presenter, and it hands none to the base class for release.
 */
package com.veldedor.ailinli.vehicle_manage.view;

import android.os.Bundle;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.View.base.BaseActivity;
import com.veldedor.ailinli.global.presenter.ActivityPresenter;

public class ParkingLotPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_lot_pay);
    }

    @Override
    public ActivityPresenter[] getReleasables() {
        return new ActivityPresenter[0];
    }
}
