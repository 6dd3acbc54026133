/*
 * Static helpers used across the app: checks for digits, phone numbers and URLs, installed-package
 * lookups, date-picker dialogs that return the chosen date as formatted text, runtime permission
 * requests, and image loading, compression and upload packaging. It also formats elapsed time and
 * maps status codes to labels. Permission requests keep shared state in static fields: the
 * requesting Activity, its RxPermissions instance, a running grant count and the open denial
 * dialog. PermissionResultHandler reads and writes all of these as each result arrives. loadImage
 * caches loaded bitmaps in AppPrefs keyed by URL, and buildMultipartParts rewrites each file in
 * place through compressImageFile before adding it to the request.
 */
package com.veldedor.ailinli.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.codbking.widget.bean.DateType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.veldedor.ailinli.global.session.AppPrefs;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommonUtils {

    /**
     * Created in requestPermissions for the requesting Activity and reused while that same
     * Activity keeps asking.
     */
    private static RxPermissions permissionRequester;

    //发起权限申请的Activity
    static Activity activity;

    //当前已授权权限个数
    static int grantedCount;

    static public void release(Activity activity) {
    }

    //判断是否是数字
    public static boolean isNumeric(String str){
        // Only digits are allowed, but the * quantifier also accepts an empty string, so ""
        // returns true; a null str throws from matcher.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }


    //是否是有效的手机号
    public static boolean isAnyPhoneNumber(String mobiles) throws PatternSyntaxException {
        // True when either pattern fits. For example, "91234567" fails the 11-digit mainland
        // pattern and passes the 8-digit one in isHkPhone.
        return isChinaMobile(mobiles) || isHkPhone(mobiles);
    }

    //验证手机号，必须是11位数字，且"+""-"号除外,必须11位，否则易误判
    public static boolean isMobile11(String str)
    {
        // Null or empty input is rejected before any character is read.
        if (TextUtils.isEmpty(str)){
            return false;
        }
        // The length and per-character digit checks run first, so input with separators such as
        // '+' or '-' fails here, before the prefix pattern is tried.
        if(str.length() == 11){
            for(int i = 0;i < 11 ;i++){
                if(!PhoneNumberUtils.isISODigit(str.charAt(i))){
                    return false;
                }
            }
        }else {
            return false;
        }

        // Once the digit check passes, the leading digits must match one of the listed prefixes
        // and be followed by exactly eight more digits.
        Pattern pattern = Pattern.compile(  "^((13[^4,\\D])" +
                "|(134[^9,\\D])" +
                "|(14[5,7])" +
                "|(15[^4,\\D])" +
                "|(17[3,6-8])" +
                "|(18[0-9]))\\d{8}$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


    //是否是url
    public static boolean isUrl(String url){
        String regex = "^(https?|http?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern patt = Pattern.compile(regex);
        Matcher mat = patt.matcher(url);
        return mat.matches();
    }


    //ture 已经安装微信
    public static boolean isWeChatInstalled(Context context){
        PackageManager manager = context.getPackageManager();//通过context获取到PackagaManger
        // Flag 0 asks for basic package info only. The loop returns at the first package name
        // equal to the fixed one, and a null list gives false.
        List<PackageInfo> infoList = manager.getInstalledPackages(0);//获取安装包信息
        if(infoList !=null){
            for(int i = 0 ; i<infoList.size(); i++){
                String packageName = infoList.get(i).packageName; //获取当前包名
                if(packageName.equals("com.tencent.mm"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    //ture 已经安装qq
    public static boolean isQqInstalled(Context context){
        PackageManager manager = context.getPackageManager();//通过context获取到PackagaManger
        // Same scan as isWeChatInstalled, but against a different fixed package name.
        List<PackageInfo> infoList = manager.getInstalledPackages(0);//获取安装包信息
        if(infoList !=null){
            for(int i = 0 ; i<infoList.size(); i++){
                String packageName = infoList.get(i).packageName; //获取当前包名
                if(packageName.equals("com.tencent.mobileqq"))
                {
                    return true;
                }
            }
        }
        return false;
    }
    //是否是港澳手机号码
    public static boolean isHkPhone(String phone) throws PatternSyntaxException{
        // Exactly eight digits, the first being 5, 6, 8 or 9. For example, "61234567" matches and
        // "71234567" does not.
        Pattern p = Pattern.compile(  "^(5|6|8|9)\\d{7}$");

        Matcher m = p.matcher(phone);
        return m.matches();
    }



    //是否是大陆手机号码
    public static boolean isChinaMobile(String phone) throws PatternSyntaxException{
        // Eleven digits in total: one of the listed three-digit prefixes followed by eight digits.
        // For example, "13812345678" matches through 13[0-9].
        String regExp =  "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])"
                + "|(18[0-9])|(19[8,9]))\\d{8}$";

        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * @param title 标题
     * @param date 初始日期，可为空
     * @param pattern 格式
     */
    public static void showTitledDatePicker(String title, Date date, String pattern, Context context ,DateType type, DateSelectCallback callback) {
        // A new dialog is built on every call. The optional date is passed as the start date, and
        // pattern is used both for the dialog's message and for the string handed to callback.
        com.codbking.widget.DatePickDialog datePicker = new com.codbking.widget.DatePickDialog(context);
        datePicker.setTitle(title);
        datePicker.setType(type);
        if(date!=null) {
            datePicker.setStartDate(date);
        }
        datePicker.setMessageFormat(pattern);
        datePicker.setOnChangeLisener((com.codbking.widget.OnChangeLisener) null);
        datePicker.setOnSureLisener(new com.codbking.widget.OnSureLisener() {
            @Override
            public void onSure(Date selectDate) {
                // The selected Date is formatted with the same pattern the dialog was given, so
                // the callback always receives text in that pattern rather than a Date.
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                callback.onSelected(sdf.format(selectDate));
            }
        });

        datePicker.show();
    }

    /**
     * 显示限定年份范围的预约时间选择框
     */
    public static com.codbking.widget.DatePickDialog showDatePicker(int yearStart, int yearEnd, String pattern, Context context, DateType type, DateSelectCallback callback) {
        // Same flow as showTitledDatePicker, but with a fixed title, a year range and no start
        // date. The dialog is returned so the caller keeps a reference to it.
        com.codbking.widget.DatePickDialog datePicker = new com.codbking.widget.DatePickDialog(context);
        datePicker.setMinYear(yearStart);      // 最小显示年
        datePicker.setMaxYear(yearEnd);        // 最大显示年
        datePicker.setTitle("预约时间");
        datePicker.setType(type);
        datePicker.setMessageFormat(pattern);
        datePicker.setOnChangeLisener((com.codbking.widget.OnChangeLisener) null);
        datePicker.setOnSureLisener(new com.codbking.widget.OnSureLisener() {
            @Override
            public void onSure(Date selectDate) {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                callback.onSelected(sdf.format(selectDate));
            }
        });

        datePicker.show();
        return datePicker;
    }

    /**
     * 显示限定年份范围及可选小时范围（形如 "08:00" 至 "18:00"）的预约时间选择框
     */
    public static com.codbking.widget.DatePickDialog showDatePickerWithRange(int yearStart, int yearEnd, String startHour, String endHour, Date date, String pattern, Context context, DateType type, DateSelectCallback callback) {
        // Builds an inclusive list of hours from the hour part of startHour and endHour. For
        // example, "08:00" to "18:00" gives 8, 9, ..., 18, which is eleven entries.
        List<Integer> hours = new ArrayList<>();
        if(startHour!=null && endHour!=null) {
            // Only the text before the first ':' is parsed, so minutes are ignored; a non-numeric
            // hour throws NumberFormatException.
            int start = Integer.parseInt(startHour.split(":")[0]);
            int end = Integer.parseInt(endHour.split(":")[0]);
            int cnt=start;
            while (cnt<=end){
                hours.add(cnt);
                cnt++;
            }
        }

        com.codbking.widget.DatePickDialog datePicker = new com.codbking.widget.DatePickDialog(context);
        datePicker.setMinYear(yearStart);      // 最小显示年
        datePicker.setMaxYear(yearEnd);        // 最大显示年

        if (date != null) {
            datePicker.setStartDate(date);
        }

        // When either bound is null, or start is later than end, the list is empty and setHours is
        // not called.
        if(hours.size()>0) {
            datePicker.setHours(hours.toArray(new Integer[0]));
        }

        datePicker.setTitle("预约时间");

        datePicker.setType(type);
        datePicker.setMessageFormat(pattern);
        datePicker.setOnChangeLisener((com.codbking.widget.OnChangeLisener) null);
        datePicker.setOnSureLisener(new com.codbking.widget.OnSureLisener() {
            @Override
            public void onSure(Date selectDate) {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                callback.onSelected(sdf.format(selectDate));
            }
        });

        datePicker.show();
        return datePicker;
    }

    //权限申请
    public static void requestPermissions(Activity requestActivity,PermissionCallback callback,String ...permissions){

        // A new RxPermissions is created only when the requesting Activity changes. The Activity
        // is kept in a static field so PermissionResultHandler can show its dialogs on it.
        if(activity==null||!activity.equals(requestActivity)) {
            activity = requestActivity;
            permissionRequester = new RxPermissions(activity);
        }
        // Reset before each request because PermissionResultHandler counts grants into this shared
        // field and fires onGranted when the count equals the number of permissions asked.
        // Overlapping requests therefore share one count.
        grantedCount = 0;
        // requestEach emits one result per requested permission, and each result goes to the same
        // handler instance.
        permissionRequester.requestEach(permissions).subscribe(new PermissionResultHandler(permissions, callback));


    }

    public static void openAppSettings(Activity activity) {

        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From GINGERBREAD up, the app's details screen is opened by action with a package: uri.
        // The older branch names the settings activity directly and passes the package name as an
        // extra.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            mIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(mIntent);
    }

    public static boolean hasPermission(Context context,String permission){
        // Only checks the current grant state; the user is never prompted.
        if(ContextCompat.checkSelfPermission(context, permission)==PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }

    public static Bitmap cropCenter(Bitmap bitmap) {
        if(bitmap==null){
            return null;
        }
        // Keeps two thirds of each side, starting one sixth in from the left and one eighth down
        // from the top. For example, a 600x800 bitmap gives a 400x533 region starting at (100,
        // 100).
        return Bitmap.createBitmap(bitmap, bitmap.getWidth()/6, bitmap.getHeight()/8, bitmap.getWidth()*2 / 3, bitmap.getHeight() *2/ 3);
    }


    //权限授权请求
    public interface PermissionCallback{
        /**
         * Called when the grant count reaches the number of permissions in the request.
         */
        void onGranted();
    }

    //时间选择回调
    public interface DateSelectCallback {
        /**
         * Receives the picked date already formatted with the picker's pattern.
         */
        void onSelected(String selectDate);
    }



    /**
     * Shared denial dialog; while it is non-null, PermissionResultHandler does not create another
     * one.
     */
    static AlertDialog permissionDialog;

    public static void loadImage(Context context, String url, ImageView view,com.bumptech.glide.request.RequestOptions options ){



        // A bitmap cached under this url by an earlier load is shown directly, without going
        // through Glide.
        Bitmap bitmap= AppPrefs.getInstance(context).getBitmap(url);
        if(bitmap==null) {
            Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    //缓存bitmap
                    if (resource instanceof BitmapDrawable) {
                        // Only bitmap-backed results are cached, keyed by url, so the next call
                        // for that url takes the cached branch.
                        AppPrefs.getInstance(context).putBitmap(url, ((BitmapDrawable) resource).getBitmap());
                    }
                    // Returning false lets Glide continue and set the image on the view itself.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

            }).into(view);
        }
        else{
            // On this path the cached bitmap is set as the view's background, and options are not
            // used.
            view.setBackground(new BitmapDrawable(context.getResources(),bitmap));
        }
    }


    public static List<MultipartBody.Part> buildMultipartParts(List<File> files) {
        //Content-Type
        final MediaType type = MediaType.parse("File/*");

        MultipartBody.Builder builder = new
                MultipartBody.Builder();
        // Each file is rewritten in place before upload. On API P and up it is first re-encoded as
        // a quality-100 JPEG. compressImageFile then lowers quality toward 500 KB, and the file is
        // added as a part named "files" under its own name.
        for (int i = 0; i < files.size(); i++) {
            File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                file = files.get(i);
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // A file that does not decode as an image gives null and is left as is. Any
                    // exception is only printed, and the file is still compressed and added.
                    Bitmap bitmap = BitmapFactory.decodeFile(files.get(i).getPath(), options);
                    if (bitmap != null) {
                        try (BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                file = files.get(i);
            }

            CommonUtils.compressImageFile(file, 500);

            builder.addFormDataPart("files", file.getName(), RequestBody.create(type,
                    file));
        }
        // The built body is used only to collect its parts.
        MultipartBody body = builder.build();
        return body.parts();
    }

public static boolean isSameDay(long left, long right, TimeZone timeZone) {
    // The 24-hour window is a quick rejection, and the local day numbers decide the rest. For
    // example, in UTC+8, 15:00 and 17:00 UTC on the same UTC day become 23:00 and 01:00 local
    // time, on different local days, so the result is false.
    long delta=left-right;
    return delta < 86400000L
            && delta > -86400000L
            && dayNumber(left, timeZone) == dayNumber(right, timeZone);
}

    private static long dayNumber(long timeUtc, TimeZone timeZone) {
        // timeUtc: milliseconds since January 1, 1970, midnight UTC
        // returns: days since January 1, 1970, local time
        long time = (timeUtc + timeZone.getOffset(timeUtc));
        return time / 86400000L;
    }

    //时间戳转换xx秒前
    public static String formatTimeAgo(String timeStamp){
        try {
            // Anything that does not parse as a long returns "" before any formatting is done.
            Long.parseLong(timeStamp);
        }catch(Exception e){
            return "";
        }
        String newTime="";
        long cutOff=Long.valueOf("1000000000000");
        long bigOff=Long.valueOf("1000000000");
        // Values from 10^9 up to just below 10^12 are treated as seconds and get "000" appended to
        // become milliseconds, so a ten-digit value grows to thirteen digits. All other values are
        // used as milliseconds.
        if(Long.valueOf(timeStamp)/cutOff<1&&Long.valueOf(timeStamp)/bigOff>=1){
            newTime=timeStamp+"000";
        }else{
            newTime=timeStamp;
        }
        java.sql.Timestamp time = new Timestamp(Long.valueOf(newTime));
        java.sql.Timestamp now = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        // Whole days elapsed, truncated toward zero.
        long day = (now.getTime() - time.getTime()) / (24*60*60*1000);
        // Under three days, a difference of one or two days gives "N天前". Less than a day falls
        // through to hours, then minutes, then "刚刚" below one minute; for example, 150 minutes ago
        // gives "2小时前". Times in the future give negative differences and also end in "刚刚".
        if(day<3){
            if (day <=2 && day >=1) {
                return day + "天前";
            }else {
                long hour=(now.getTime() - time.getTime()) / (60 * 60 * 1000);
                if (hour >= 1) {
                    return  hour + "小时前";
                }
                else {
                    long min=((now.getTime() - time.getTime()) / (60 * 1000));
                    return (min>=1)? min+"分钟前":"刚刚";//判断是否大于一分钟，大于返回XX分钟前,否则返回刚刚
                }
            }
        }else{
            // Three days or more shows the full date and time instead of a relative label.
            return sdf.format(time);//三天以前的日期按格式显示
        }
    }

    public static  Bitmap compressBitmap(Bitmap bitmap,int maxKb) {
        Bitmap result=bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // Size is compared in whole KB after integer division, so an output of maxKb KB plus up to
        // 1023 bytes still counts as fitting. The loop retries at quality 90, 80 and so on, and
        // the last encoding is decoded into a new Bitmap.
        while (baos.toByteArray().length / 1024 > maxKb && options >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        result = (BitmapFactory.decodeStream(isBm, null, null));
        return result;
    }


    public static void compressImageFile(File file,
                                         int maxSize) {
        Log.i("TAG", file.getPath());
        // A file that does not decode as an image is left untouched.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // Quality starts at 100 and drops by 10 each round, to 0 at the lowest, so an image still
        // too large at 0 is written at that quality.
        int quality = 100;
        while (os.size() / 1024 > maxSize && quality > 0) {// 循环判断如果压缩后图片是否大于 maxSize,大于继续压缩
            quality -= 10;// 每次都减少10
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // The file is always overwritten with the last encoding, even when the first quality-100
        // pass already fit; write errors are only printed.
        try (FileOutputStream fos = new FileOutputStream(file.getAbsoluteFile())) {
            os.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies a picked picture (a content: uri) into a new quality-100 JPEG in the app's pictures
     * folder, named by the current time, so it can be uploaded as a File. A picture that cannot be
     * read or written throws.
     */
    public static File copyPicture(Context context, Uri uri) throws IOException {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream gives null for data that is not an image; this is turned into an
        // IOException so the caller handles a single failure type.
        if (bitmap == null) {
            throw new IOException("decode");
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                throw new IOException("compress");
            }
        }
        return file;
    }

    /** Takes off the TextWatcher that addTaggedWatcher kept on editText under key, if any. */
    public static void removeTaggedWatcher(EditText editText, int key) {
        Object old = editText.getTag(key);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
    }

    /**
     * Adds watcher to editText and keeps it under key, so a recycled row can take it off again
     * with removeTaggedWatcher before it is bound to another item.
     */
    public static void addTaggedWatcher(EditText editText, int key, TextWatcher watcher) {
        // Call removeTaggedWatcher before adding again under the same key: a second add overwrites
        // the tag, and the earlier watcher could then no longer be found to be removed.
        editText.addTextChangedListener(watcher);
        editText.setTag(key, watcher);
    }

    public static Date addOneDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient by default, so day 31 plus 1 rolls over into the next month, and the
        // time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.get(Calendar.DAY_OF_MONTH) + 1);// 让日期加1

        return calendar.getTime();
    }

    public static String statusText(int status) {
        String text = "";
        // Codes not listed here, including negatives and values above 7, leave the text empty.
        switch (status) {
            case 0:
                text = "待发布";
                break;

            case 1:
                text = "审核中";
                break;
            // Codes 3 and 4 share the same label.
            case 3:
            case 4:
                text = "进行中";
                break;
            case 2:
                text = "报名中";
                break;

            case 7:
                text = "已驳回";
                break;

            case 6:
                text = "已取消";
                break;

            case 5:
                text = "已结束";
                break;
        }
        return text;
    }



}
