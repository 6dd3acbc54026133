/*
 * A lazily created singleton that stores session and settings values as strings in a DataStore
 * under fixed keys. It also holds a home-page model in memory and the server address constants.
 * Setters skip null values, and most getters turn a missing key into a default. getInstance must
 * run before any instance method, because it is what assigns the static store.
 */
package com.veldedor.ailinli.global.session;

import android.content.Context;
import android.graphics.Bitmap;

import com.veldedor.ailinli.add_community.model.CommunityItem;
import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.index.model.MainFragmentModle;
import com.veldedor.ailinli.utils.DataStore;

import java.util.ArrayList;

public class AppPrefs {
	public static String platform = "android";
	public static boolean debugMode = false;
	public static boolean testMode = false;
	/**
	 * The server address can be overridden by the ailinli.server system property; the page URLs
	 * below are built from it once, when the class loads.
	 */
	public static final String BASE_URL = System.getProperty("ailinli.server", "https://service.example/");//接口地址
	public static final String SHOP_URL = "https://shop.service.example/";//shop接口地址
	public static final String AGREEMENT_URL = BASE_URL + "agreement.html";//用户协议
	public static final String PRIVACY_URL = BASE_URL + "privacy.html";//隐私政策
	public static final String SERVICES_URL = BASE_URL + "services.html";//服务协议
	public static final String APP_INSTALL_URL = BASE_URL + "appInstall";//app下载页面
	public static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	public static AppPrefs instance;
	private static DataStore store;
	/**
	 * Held only in memory, so it is never written to the store and is lost with the process.
	 */
	MainFragmentModle mainModel = null;

	public static AppPrefs getInstance(Context context) {
		if (instance == null) {
			instance = new AppPrefs();
		}
		// The store is bound to the application context on every call; the passed context is not
		// used.
		store = DataStore.get(MyApplication.getInstance());
		return instance;
	}

	private String getString(String key) {
		return store.getAsString(key);
	}

	private void put(String key, String value) {
		// A null value leaves any existing entry unchanged, so setters cannot clear a key;
		// removeKey does that.
		if (value == null) return;
		store.putString(key, value);
	}

	/**
	 * Removes only account and login keys; values such as the agreement flag, first-launch flags,
	 * city and search history survive.
	 */
	public void clearAll() {
		store.remove("imgpath");
		store.remove("accType");
		store.remove("dimission");
		store.remove("token");
		store.remove("refreshToken");
		store.remove("id");
		store.remove("name");
		store.remove("phone");
		store.remove("realNameStatus");
		store.remove("wxId");
		mainModel = null;
	}

	public void setId(String id) {
		put("id", id);
	}

	public void setName(String name) {
		put("name", name);
	}

	public void setTime(long time) {
		put("time", time + "");
	}

	public void setPhone(String phone) {
		put("phone", phone);
	}

	public void setFirstLaunchDone() {
		put("first", "1");
	}

	public void setBuildFirst() {
		put("buildfirst", "1");
	}

	public void setCity(String city) {
		put("city", city);
	}

	public void setRefreshToken(String refreshToken) {
		put("refreshToken", refreshToken);
	}

	public void setDimission(boolean dimission) {
		if (dimission) {
			// Written directly rather than through put; isDimission treats only "1" as true.
			store.putString("dimission", "1");
		} else {
			store.putString("dimission", "0");
		}

	}

	public void setWxId(String wxId) {
		put("wxId", wxId);
	}

	public boolean isDimission() {
		String dimission = store.getAsString("dimission");
		return dimission != null && dimission.equals("1");
	}

	public void setToken(String token) {
		put("token", token);
	}

	public void setAccType(String accType) {
		put("accType", accType);
	}

	public void setImgPath(String imgPath) {
		put("imgpath", imgPath);
	}

	public void setUserHasHouse(String UserHasHouse) {
		put("UserHasHouse", UserHasHouse);
	}
	public void setIsMarket(String isMarket) {
		put("IsMarket", isMarket);
	}
	public void setFixHouse(String fixHouse) {
		put("FixHouse", fixHouse);
	}

	public void setMainModel(MainFragmentModle mainModel) {
		this.mainModel = mainModel;
	}

	/**
	 * 协议是否通过
	 */
	public boolean isAgreed() {
		// Only the key's presence is checked, not its value.
		return getString("agree") != null;
	}

	public String getId() {
		return getString("id") == null ? "" : getString("id");
	}

	public String getName() {
		return getString("name") == null ? "" : getString("name");
	}

	public String getPhone() {
		return getString("phone") == null ? "" : getString("phone");
	}

	public String getImgPath() {
		return getString("imgpath") == null ? "" : getString("imgpath");
	}

	public long getTime() {
		// setTime stores the number as decimal text; a missing key gives 0.
		return getString("time") == null ? 0 : Long.parseLong(getString("time"));
	}

	public boolean isFirstLaunch() {
		// True until setFirstLaunchDone stores the flag.
		return getString("first") == null;
	}

	public boolean isFirstBuild() {
		return getString("buildfirst") == null;
	}

	public String getToken() {
		return getString("token") == null ? "" : getString("token");
	}

	public String getRefreshToken() {
		return getString("refreshToken") == null ? "" : getString("refreshToken");
	}

	public String getCity() {
		// Falls back to a fixed default city when none is stored.
		return getString("city") == null ? "青岛市" : getString("city");
	}

	public String getAccType() {
		// Unlike the other getters, this returns null when the key is missing.
		return getString("accType");
	}

	public String getUserHasHouse() {
		// Defaults differ by key: "1" here, "0" for IsMarket and an empty string for FixHouse.
		return getString("UserHasHouse") == null ? "1" : getString("UserHasHouse");
	}
	public String getIsMarket() {
		return getString("IsMarket") == null ? "0" : getString("IsMarket");
	}


	public String getFixHouse() {
		return getString("FixHouse") == null ? "" : getString("FixHouse");
	}

	public void setAgreed() {
		put("agree", "1");
	}

	public void setMainFirstDone() {
		put("mainfirst", "1");
	}

	public void setLogoutStatus(boolean logoutStatus) {
		put("LogoutStatus", logoutStatus + "");
	}

	public boolean isLogoutStatus() {
			// Stored as "true" or "false". A missing key means false, and any text other than
			// "true" (ignoring case) also parses as false.
			return getString("LogoutStatus") == null ? false : Boolean.parseBoolean(getString("LogoutStatus"));

	}

	public boolean isMainFirst() {
		return getString("mainfirst") == null;
	}

	public void logout() {
		clearAll();
	}

	public CommunityItem getCommunityItem() {
		// Both community methods rely on setMainModel having been called; without a model the
		// getter returns null and the setter does nothing.
		if (getMainModel() != null) {
			return getMainModel().getCommunityVO();
		}
		return null;
	}

	public void setCommunityItem(CommunityItem communityItem) {
		if (getMainModel() != null) {
			getMainModel().setCommunityVO(communityItem);
		}
	}

	public MainFragmentModle getMainModel() {
		return mainModel;
	}

	public boolean removeKey(String key) {
		return store.remove(key);
	}

	public void putBitmap(String key, Bitmap value) {
		store.putBitmap(key, value);
	}

	public Bitmap getBitmap(String key) {
		return store.getAsBitmap(key);
	}

	public void setShopSearchHistory(ArrayList<String> value) {
		// The list is saved as a JSON array string by fastjson, and getShopSearchHistory parses it
		// back into strings.
		put("shopSearchHistory", com.alibaba.fastjson.JSON.toJSONString(value));
	}

	public ArrayList<String> getShopSearchHistory() {
		return (ArrayList<String>) com.alibaba.fastjson.JSON.parseArray(getString("shopSearchHistory"), String.class);
	}

	public String getWxId() {
		// Falls back to a built-in constant when no id is stored.
		return getString("wxId") == null ? "YOUR_WECHAT_APP_ID" : getString("wxId");
	}

}
