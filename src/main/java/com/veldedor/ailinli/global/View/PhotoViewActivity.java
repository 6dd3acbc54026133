package com.veldedor.ailinli.global.View;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.veldedor.ailinli.R;

import java.util.ArrayList;

/**
 * Full-screen picture viewer. Extras: "urls" (ArrayList of picture URLs or file paths) and
 * "currentPosition" (index shown first, default 0). Swipe between pictures; a tap closes it.
 */
public class PhotoViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("urls");
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);

        ImagePagerAdapter adapter = new ImagePagerAdapter(urls, this);
        adapter.setOnPhotoClickListener(new ImagePagerAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(View view) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition, false);
    }
}
