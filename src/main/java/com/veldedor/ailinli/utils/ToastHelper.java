/*
 * Shows short messages through CustomToast, turns request failures into user-facing messages,
 * converts between dp and px, and checks numeric strings. handleNetworkError first ends the
 * request dialog through RequestDialogManager, then picks a message by the exact exception class
 * and shows it in MyApplication's current activity.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldedor.ailinli.R;
import com.veldedor.ailinli.global.MyApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class ToastHelper {
	static Toast toast;
	static Toast pendingToast;
	static TextView messageView;
	static ImageView iconView;

	public static void showMessage(String message, Activity activity) {
		// Each message is logged at error level under the tag "ailinli" before it is shown.
		Log.e("ailinli", message);
		CustomToast.makeText(activity, message, CustomToast.LENGTH_SHORT).show();
	}

	public static int pxToDp(Context context, float px) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds non-negative values to the nearest int; for example,
		// 50 px at density 3.0 gives 16.67 + 0.5, which becomes 17.
		return (int) (px / density + 0.5f);
	}

	//处理网络请求错误
	public static void handleNetworkError(Throwable t, String from) {
		Log.e("netErro","Method:"+from+","+t.toString());
		RequestDialogManager.onRequestEnd();
		// Exact class comparison means subclasses of these exceptions fall through to the generic
		// service message.
		if(t.getClass().equals(ConnectException.class) || t.getClass().equals(SocketTimeoutException.class)){
			ToastHelper.showMessage(MyApplication.getContext().getResources().getString(R.string.network_error),MyApplication.currentActivity.get());
		}else if(t.getClass().equals(UnknownHostException.class)){
			ToastHelper.showMessage(MyApplication.getContext().getResources().getString(R.string.network_no),MyApplication.currentActivity.get());
		}else{
			if(t.getClass().equals(HttpException.class)){
				showMessage("服务异常",MyApplication.currentActivity.get());
			}else{
				showMessage("服务异常",MyApplication.currentActivity.get());
			}
		}
	}

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
		return (int) (dp * density + 0.5f);
	}

	public static boolean isNumeric(String str) {  
	    // matches requires the whole string to be ASCII digits. An empty string therefore returns
	    // true, and signs or decimal points return false.
	    Pattern pattern = Pattern.compile("[0-9]*");
	    Matcher isNum = pattern.matcher(str);
	    if(!isNum.matches()){
	        return false;
	    } 
	    return true;
	}

}
