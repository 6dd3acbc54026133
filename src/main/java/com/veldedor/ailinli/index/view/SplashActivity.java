/*
 * Shows a splash ad from the ad SDK at launch, then opens InitActivity. onCreate starts the fetch
 * through loadSplashAd, and the SDK reports back through the listener callbacks. finishSplash runs
 * on dismissal, on zoom-out and on a second resume. The resumed flag links these paths:
 * finishSplash leaves only while the activity is in the foreground, otherwise it sets the flag so
 * the next onResume finishes. When no ad loads, onNoAD delays the exit until minDisplayMillis have
 * passed since the fetch began.
 */
package com.veldedor.ailinli.index.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.veldedor.ailinli.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements SplashADZoomOutListener {

	private ViewGroup splashContainer;
	private SplashAD splashAd;

	/**
	 * Gates every path that launches InitActivity on exit.
	 */
	private boolean shouldStartInit = true;

	/**
	 * Cleared in onPause. finishSplash sets it while paused so that the following onResume
	 * completes the exit.
	 */
	public boolean resumed = false;

	private TextView skipView;
	private ImageView splashHolder;

	boolean showAppLogo = true; // 展示本地Logo

	/**
	 * The %d receives the rounded seconds left, from onADTick.
	 */
	private static final String skipTextFormat = "点击跳过 %d";

	private int minDisplayMillis = 2000; // 开屏最小展示毫秒数
	/**
	 * Set in loadSplashAd and read by onNoAD to work out how long the splash has already been
	 * shown.
	 */
	private long startTime = 0; // 拉取开屏的开始时间
	/**
	 * Main-thread handler for the failure toast and the delayed exit; onDestroy clears both.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());// 主线程Handler

	private boolean zoomedOut = false;
	/**
	 * Returned to the SDK from isSupportZoomOut.
	 */
	private boolean supportZoomOut = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		splashContainer = this.findViewById(R.id.splash_container);
		skipView = findViewById(R.id.skip_view);
		skipView.setVisibility(View.VISIBLE); // 显示“跳过”按钮
		splashHolder = findViewById(R.id.splash_holder);

		if (!showAppLogo) {
			this.findViewById(R.id.app_logo).setVisibility(View.GONE);
		}

		// The same activity serves as the Activity, the listener and the zoom-out listener.
		loadSplashAd(this, splashContainer, skipView, "YOUR_SPLASH_POS_ID", this, 0);
	}

	private void startInitActivity(){
		Intent intent = new Intent(this, InitActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean isSupportZoomOut() {
		return supportZoomOut;
	}


	@Override
	public void onADClicked() {
		// Logs the clickUrl from the ad's ext map, or an empty string when there is no map.
		Log.i("AD_DEMO", "SplashADClicked clickUrl: "
				+ (splashAd.getExt() != null ? splashAd.getExt().get("clickUrl") : ""));
	}

	/**
	 * 开屏页屏蔽返回键和Home键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			// Returning true consumes these keys, so the splash cannot be left through them.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onADDismissed() {
		Log.i("AD_DEMO", "SplashADDismissed");
		finishSplash();
	}


	@Override
	protected void	onDestroy() {
		super.onDestroy();
		// Drops a pending delayed exit from onNoAD so that it cannot start InitActivity after this
		// activity is gone.
		uiHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onADExposure() {
		Log.i("AD_DEMO", "SplashADExposure");
	}

	@Override
	public void onADPresent() {
		Log.i("AD_DEMO", "SplashADPresent");
	}

	@Override
	public void onADLoaded(long expireTimestamp) {
		Log.i("AD_DEMO",
				"SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + splashAd.getECPMLevel());
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
		if (skipView != null) {
			// Example: 4600 ms becomes 4.6 s, which rounds to 5 and shows "点击跳过 5".
			skipView.setText(String.format(skipTextFormat, Math.round(millisUntilFinished / 1000f)));
		}
	}

	/**
	 * 广告加载失败
	 */
	@Override
	public void onNoAD(AdError error) {
		final String message = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
				error.getErrorMsg());
		Log.i("AD_DEMO", message);
		// Posting to uiHandler shows the toast on the main thread, whatever thread delivers the
		// callback.
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			}
		});
		// 加载失败后，补足最小展示时间再跳转
		long elapsed = System.currentTimeMillis() - startTime;
		// Example: 500 ms elapsed gives a 1500 ms delay, and 2500 ms elapsed gives 0.
		long delayTime = elapsed > minDisplayMillis ? 0 : minDisplayMillis - elapsed;
		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (shouldStartInit)
					startInitActivity();
				SplashActivity.this.finish();
			}
		}, delayTime);
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 1024 is the code checkAndRequestPermissions uses. On any denial the app settings screen
		// opens and the splash closes.
		if (requestCode == 1024 && allPermissionsGranted(grantResults)) {
			loadSplashAd(SplashActivity.this, splashContainer, skipView, "YOUR_SPLASH_POS_ID", this, 0);
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			Uri uri = Uri.parse("package:" + getPackageName());
			intent.setData(uri);
			startActivity(intent);
			this.finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A true flag here means finishSplash ran while the activity was paused, so coming back
		// finishes the exit.
		if (resumed) {
			finishSplash();
		}
		resumed = true;
	}

	private void finishSplash() {
		if (resumed) {
			if (shouldStartInit) {
				Log.i("AD_DEMO", "zoomOut isZoomOut:" + zoomedOut);
				// Before InitActivity starts, the SDK's zoom-out bitmap is placed in splashHolder,
				// and the ad, the first child of its container and the window decor view are
				// handed to SplashZoomOutManager.
				if (zoomedOut) {
					Bitmap bitmap = splashAd.getZoomOutBitmap();
					if (bitmap != null) {
						splashHolder.setScaleType(ImageView.ScaleType.CENTER_CROP);
						splashHolder.setImageBitmap(bitmap);
					}
					SplashZoomOutManager.getInstance().setSplashInfo(splashAd, splashContainer.getChildAt(0), getWindow().getDecorView());
				}
				startInitActivity();
			}
			finish();
			if (zoomedOut) {
				// Turns off the exit transition when zoomed out.
				this.overridePendingTransition(0, 0);
			}
		} else
			resumed = true;
	}

	/**
	 * An empty array returns true, because the loop never finds a denial.
	 */
	private boolean allPermissionsGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 拉取并展示开屏广告
	 *
	 * @param activity      展示广告的activity
	 * @param adContainer   展示广告的大容器
	 * @param skipContainer 自定义的跳过按钮
	 * @param posId         广告位ID
	 * @param adListener    广告状态监听器
	 * @param fetchDelay    拉取广告的超时时长
	 */
	private void loadSplashAd(Activity activity, ViewGroup adContainer, View skipContainer, String posId,
							  SplashADListener adListener, int fetchDelay) {
		// Recorded before the ad is created, so onNoAD measures from the start of the fetch.
		startTime = System.currentTimeMillis();
		splashAd = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
		splashAd.fetchAndShowIn(adContainer);
	}

	@Override
	public void onZoomOutPlayFinish() {

	}

	@Override
	public void onZoomOut() {
		// Set before finishSplash because finishSplash branches on it.
		zoomedOut = true;
		finishSplash();
	}

	/**
	 * Activity's checkSelfPermission and requestPermissions exist from API 23, hence the target
	 * annotation.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermissions() {
		List<String> lackedPermission = new ArrayList<String>();
		// Each missing permission is collected. If none are missing the ad loads at once;
		// otherwise the request goes out and onRequestPermissionsResult continues.
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (!(checkSelfPermission(
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (!(checkSelfPermission(
				Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
		}

		if (!(checkSelfPermission(
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		// 权限都已经有了，那么直接调用SDK
		if (lackedPermission.size() == 0) {
			loadSplashAd(this, splashContainer, skipView,
					"YOUR_SPLASH_POS_ID" , this, 0);
		} else {
			// 有权限没有通过，需要申请
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			requestPermissions(requestPermissions, 1024);
		}
	}


}
