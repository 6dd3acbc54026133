/*
 * Shows the activity_property_add_repair layout as a plain AppCompatActivity, with no views bound
 * and no further logic.
 */
package com.veldedor.ailinli.propertyChecker.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.veldedor.ailinli.R;

/**
 * 物业新增报修
 */
public class PropertyAddRepairActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_add_repair);
    }

}
