/*
 * Keeps the app's login, profile, company and cached-screen values in an ACache store behind a
 * lazily created singleton, alongside static server and build settings. Instance must run before
 * any getter or setter, because it alone assigns the static cache they all read and write. String
 * values go through Save and GetValue, while banners, community lists and bitmaps go straight to
 * the cache's object and bitmap overloads. Most string getters turn a missing key into a fixed
 * default, but a few return null, so callers must check which kind they use.
 */
package com.veldedor.ailinli.global.GlobalData;

import android.content.Context;
import android.graphics.Bitmap;

import com.veldedor.ailinli.global.MyApplication;
import com.veldedor.ailinli.index.model.BannerInfo;
import com.veldedor.ailinli.index.model.CommunityModleList;
import com.veldedor.ailinli.utils.ACache;

public class GlobalData {
    public final static String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";

    public final static String BUCKET = "example-bucket";

    /**
     * Read once when the class loads, so setting the ailinli.server system property before then
     * overrides the built-in default; RetrofitHelper uses this as its base URL.
     */
    public final static String baseUrl = System.getProperty("ailinli.server", "http://testpms.example");

    private static ACache mCache;
    public static String deviceType = "android";
    /**
     * When true, RetrofitHelper adds an HTTP logger that records full request and response bodies;
     * it is read only when that client is first built.
     */
    public static boolean isDebug = true;
    /**
     * Copied into RetrofitHelper.useSSL when that singleton is created.
     */
    public static boolean isSSL = false;


    public final static String aboutUsHEK ="http://testpms.example/html/aboutUsHEK.html";
    public final static String protocolReadHEK ="http://testpms.example/html/protocolReadHEK.html";

    public static GlobalData gD = null;

    /**
     * The Context argument is ignored: the cache is opened on the application context, and only on
     * the first call, so later calls reuse the same instance and store.
     */
    public static GlobalData Instance(Context mContext) {
        if (gD == null) {
            gD = new GlobalData();
            mCache = ACache.get(MyApplication.getContext());
        }
        return gD;
    }

    /**
     * A null value is dropped rather than stored, so passing null to a setter leaves the previous
     * value in place instead of clearing it.
     */
    private void Save(String key, String value) {
        if (value == null) return;
        mCache.put(key, value);
    }

    /**
     * Returns null when the key is absent; the getters call it twice, once to test and once to
     * return.
     */
    private String GetValue(String key) {
        return mCache.getAsString(key);
    }

    public String GetUserId() {
        return (GetValue("userid") == null ? "" : GetValue("userid"));
    }

    public void SetUserId(String userId) {
        Save("userid", userId);
    }

    public void SetFirst() {
        Save("first", "1");
    }

    /**
     * True until SetFirst has stored its marker, and true again after ClearAll wipes the cache.
     */
    public boolean GetFirst() {
        return (GetValue("first") == null);
    }

    public String GetUserName() {
        return (GetValue("username") == null ? "" : GetValue("username"));
    }

    public void SetUserName(String userName) {
        Save("username", userName);
    }

    public String GetIdCard() {
        return (GetValue("idcard") == null ? "" : GetValue("idcard"));
    }

    public void SetIdCard(String idcard) {
        Save("idcard", idcard);
    }

    public String GetCity() {
        return (GetValue("city") == null ? "青岛市" : GetValue("city"));
    }

    public void SetCity(String city) {
        Save("city", city);
    }

    public String GetRealNameStatus() {
        return (GetValue("realNameStatus") == null ? "1" : GetValue("realNameStatus"));
    }

    public void SetRealNameStatus(String realNameStatus) {
        // Concatenation turns a null argument into the text null, which Save then stores instead
        // of skipping.
        Save("realNameStatus", "" + realNameStatus);
    }

    public String GetPass() {
        return (GetValue("pass") == null ? "" : GetValue("pass"));
    }

    public void SetPass(String pass) {
        Save("pass", pass);
    }

    public String GetImgPath() {
        return (GetValue("imgpath") == null ? "" : GetValue("imgpath"));
    }

    public void SetImgPath(String imgpath) {
        Save("imgpath", imgpath);
    }

    /**
     * Clears every entry in the shared cache, including banner, community list and bitmap objects,
     * not only the string keys.
     */
    public void ClearAll() {
        mCache.clear();
    }

    public String GetSmsUserInfo() {
        return (GetValue("smsUserInfo") == null ? "" : GetValue("smsUserInfo"));
    }

    public void SetSmsUserInfo(String smsUserInfo) {
        Save("smsUserInfo", smsUserInfo);
    }

    public String GetDistrict() {
        return (GetValue("district") == null ? "" : GetValue("district"));
    }

    public void SetDistrict(String district) {
        Save("district", district);
    }

    public String GetGrade() {
        return (GetValue("grade") == null ? "1" : GetValue("grade"));
    }

    public void SetGrade(String grade) {
        Save("grade", grade);
    }

    public String GetOccupation() {
        return (GetValue("occupation") == null ? "未知" : GetValue("occupation"));
    }

    public void SetOccupation(String occupation) {
        Save("occupation", occupation);
    }

    public boolean GetAlias() {
        // Any stored text other than true, ignoring case, reads back as false, as does a missing
        // key.
        return (GetValue("alias") == null ? false : Boolean.parseBoolean(GetValue("alias")));
    }

    public void SetAlias(boolean alias) {
        Save("alias", "" + alias);
    }

    public void SetMainMenu(String mainMenu) {
        Save("MainMenus", mainMenu);
    }

    /**
     * Unlike most getters this returns null, not a default, when nothing is stored; the same holds
     * for the invite, attend-admin, punch and account-type getters.
     */
    public String GetMainMenu() {
        return GetValue("MainMenus");
    }

    public String GetOrderId() {
        return (GetValue("orderId") == null ? "" : GetValue("orderId"));
    }

    public void SetOrderId(String orderId) {
        Save("orderId", orderId);
    }

    public void SetBanner(BannerInfo info) {
        mCache.put("bannerInfo", info);
    }

    public BannerInfo GetBanner() {
        return (BannerInfo) mCache.getAsObject("bannerInfo");
    }

    public String GetCompanyId() {
        // Defaults to -1 when no company has been stored.
        return (GetValue("companyId") == null ? "-1" : GetValue("companyId"));
    }

    public void SetCompanyId(String companyId) {
        Save("companyId", companyId);
    }

    public void SetJoinCompany(int isJoin) {
        Save("companyJoin", "" + isJoin);
    }

    public String GetJoinCompany() {
        return (GetValue("companyJoin") == null ? "1" : GetValue("companyJoin"));
    }

    public void SetInviteCode(String inviteCode) {
        Save("invite", inviteCode);
    }

    public String GetInvteCode() {
        return (GetValue("invite"));
    }

    public void SetIsAttendAdmin(int IsAttendAdmin) {
        Save("isAttendAdmin", "" + IsAttendAdmin);
    }

    public String GetIsAttendAdmin() {
        return GetValue("isAttendAdmin");

    }

    public void SetIsJoinPunch(String IsJoinPunch) {
        Save("isJoinPunch", IsJoinPunch);
    }

    public String GetIsJoinPunch() {
        return GetValue("isJoinPunch");

    }

    public void SetBitmap(String key, Bitmap bitmap) {
        mCache.put(key, bitmap);
    }

    public Bitmap GetBitmap(String key) {
        return mCache.getAsBitmap(key);
    }

    public String GetAccType() {
        return (GetValue("accType"));
    }

    public void SetAccType(String accType) {
        Save("accType", accType);
    }

    public boolean GetDimission() {
        String dimission = mCache.getAsString("dimission");
        // Only the exact stored text 1 counts as true, so a missing key or 0 both read as false.
        return (dimission != null && dimission.equals("1"));
    }

    public void SetDimission(boolean dimission) {
        // Writes directly rather than through Save, since the value is never null.
        if (dimission) {
            mCache.put("dimission", "1");
        } else {
            mCache.put("dimission", "0");
        }
    }

    public String GetToken() {
        return GetValue("token") == null ? "" : GetValue("token");
    }

    public void SetToken(String token) {
        Save("token", token);
    }

    public String GetRefreshToken() {
        return GetValue("refreshToken") == null ? "" : GetValue("refreshToken");
    }

    public void SetRefreshToken(String refreshToken) {
        Save("refreshToken", refreshToken);
    }

    public String GetId() {
        return GetValue("id") == null ? "" : GetValue("id");
    }

    public void SetId(String Id) {
        Save("id", Id);
    }

    public String GetName() {
        return GetValue("name") == null ? "" : GetValue("name");
    }

    public void SetName(String name) {
        Save("name", name);
    }

    public String GetPhone() {
        return GetValue("phone") == null ? "" : GetValue("phone");
    }

    public void SetPhone(String phone) {
        Save("phone", phone);
    }


    public CommunityModleList GetCommunityList_Owners()
    {
        // The cast assumes the key was written by SetCommunityList_Owners.
        return (CommunityModleList) mCache.getAsObject("CommunityList_Owners");
    }
    public void SetCommunityList_Owners(CommunityModleList communityList)
    {
        mCache.put("CommunityList_Owners", communityList);
    }

}
