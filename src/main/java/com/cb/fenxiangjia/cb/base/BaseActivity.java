/*
 * Base class for the app's activities. In onCreate each instance adds itself to a shared static
 * list, loads the cached user record, and builds an HTTP client and image-display options for
 * subclasses to use. During inflation it swaps three standard layout tags for auto-scaling
 * versions and sets dark status-bar icons on two device brands through reflection. It also offers
 * helpers to launch activities with extras, check login, validate form input, find the city from
 * the IP address, and slide a tab cursor. A successful login result makes it refetch the user
 * record and call the subclass's init() again, so subclasses must keep init() safe to run more
 * than once.
 */
package com.cb.fenxiangjia.cb.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.activity.LoginActivity;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.activity.WebActivity;
import com.cb.fenxiangjia.common.bean.BaiduApi;
import com.cb.fenxiangjia.common.bean.UserBean;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.ACache;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseActivity extends FragmentActivity {
    public AsyncHttpRequestClient asyncHttpRequestClient;
    public UserBean.UserInfoBean userBean;
    /**
     * Set when the object is built, so mContext is this activity itself; the preference, toast and
     * intent helpers below all use it.
     */
    public Context mContext = this;
    public RequestParams parm;
    public int citycode = -1;
    /**
     * citycode and address hold these defaults until GetCityId succeeds; GetCityCode and
     * GetAddress read the values saved in preferences, not these fields.
     */
    public String address = "未知地区";
    public ACache aCache;
    /**
     * Static registry of open activities: onCreate adds each instance and onDestroy removes it, so
     * exit() finishes only the screens that are still alive.
     */
    public static ArrayList<Activity> activityList = new ArrayList<Activity>();
    protected String mCurrentProviceName;
    protected String[] mProvinceDatas;
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
    protected String mCurrentCityName;
    protected String mCurrentDistrictName = "";
    protected String mCurrentZipCode = "";
    /**
     * If a subclass stores its popup here, onBackPressed closes it instead of leaving the screen.
     */
    public PopupWindow popupWindow;

    /**
     * Subclasses build their screen here; GetUserInfo calls it again after a refreshed user record
     * arrives, so it may run more than once per instance.
     */
    public abstract void init();

    public DisplayImageOptions options;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityList.add(this);
        aCache = ACache.get(this);
        // Reads the same "userBean" cache key that GetUserInfo writes, so a new screen starts with
        // the last stored profile.
        userBean = (UserBean.UserInfoBean) aCache.getAsObject("userBean");
        asyncHttpRequestClient = new AsyncHttpRequestClient(mContext);
        // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory, and
        // EXACTLY scales decoded images to the target view size; both caches are on so repeat
        // loads skip the network.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .cacheOnDisk(true)//硬盘缓存
                .imageScaleType(ImageScaleType.EXACTLY) //Config.ARGB_8888，默认
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();

    }
    private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (Build.BRAND.contains("小米")) {
            MIUISetStatusBarLightMode(getWindow(), true);
        }
        if (Build.BRAND.contains("Meizu")) {
            FlymeSetStatusBarLightMode(getWindow(), true);
        }
        View view = null;
        // Only FrameLayout, LinearLayout and RelativeLayout are replaced with their Auto
        // counterparts so children scale with the screen. The names are distinct, so at most one
        // branch matches, and any other tag falls through to super.
        if (name.equals(LAYOUT_FRAMELAYOUT)) {
            view = new AutoFrameLayout(context, attrs);
        } if (name.equals(LAYOUT_LINEARLAYOUT)) {
            view = new AutoLinearLayout(context, attrs);
        } if (name.equals(LAYOUT_RELATIVELAYOUT)) {
            view = new AutoRelativeLayout(context, attrs);
        }if (view != null){
            return view;
        }
        return super.onCreateView(name, context, attrs);
    }


    /**
     * Reads two hidden fields of WindowManager.LayoutParams by reflection, sets or clears the flag
     * bit in meizuFlags, and writes the params back. Returns true only when every step succeeds; a
     * null window or missing fields leave it false, and exceptions are printed.
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) works because the flag is a static field; meizuFlags is read from
                // the lp instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Example: with bit 0x10 and value 0x01, dark gives 0x11 and light gives 0x01, so
                // other bits in the field are kept.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // Changing lp alone has no effect; setAttributes makes the window apply the new
                // params.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RequestCode.LOGIN is the code getIsLogin uses to start LoginActivity, so only a
        // successful return from login refreshes the user record.
        if (RequestCode.LOGIN == requestCode && resultCode == RESULT_OK) {//更新用户信息
            GetUserInfo();
        }
    }

    private String getRunningActivityName() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task, and get(0) assumes there is one; the
        // result is a fully qualified class name.
        return am.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    /**
     * Loads a hidden LayoutParams class and calls the window's setExtraFlags(value, mask). Dark
     * passes the flag as both value and mask; light passes 0 with the flag as mask, which clears
     * only that bit. Any exception is swallowed silently and the result stays false.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The argument is ignored because EXTRA_FLAG_STATUS_BAR_DARK_MODE is static.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }


    /**
     * Opens WebActivity with "url" and "name" extras, started for result with request code 0.
     */
    public void intentUrl(String url, String name) {
        Intent intentStart = new Intent(this, WebActivity.class);
        intentStart.putExtra("url", url);
        intentStart.putExtra("name", name);
        startActivityForResult(intentStart, 0);
    }

    public void intentMain(int num) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("num", num);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task and hands
        // it this intent with the "num" extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void intentnull(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * The value goes under the "boolean" extra key; the overload that takes an int also starts the
     * activity for a result with that int as the request code.
     */
    public void intent_boolean(Class<? extends Activity> activity, boolean b) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("boolean", b);
        startActivity(intent);
    }

    public void intent_boolean(Class<? extends Activity> activity, boolean b, int i) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("boolean", b);
        startActivityForResult(intent, i);
    }

    /**
     * These helpers all use the "type" key, but the value is an int or a String depending on the
     * overload, so the target must read it with the matching getter.
     */
    public void intent_int(Class<? extends Activity> activity, int i) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", i);
        startActivity(intent);
    }

    public void intent_int(Class<? extends Activity> activity, int i, int requestCode) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", i);
        startActivityForResult(intent, requestCode);
    }

    public void intent_String(Class<? extends Activity> activity, String s) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", s);
        startActivity(intent);
    }

    public void intentRequestCode(Class<? extends Activity> activity, String s, int i) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", s);
        startActivityForResult(intent, i);
    }

    public void intentRequestCode(Class<? extends Activity> activity, int s, int i) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("type", s);
        startActivityForResult(intent, i);
    }

    public void intentRequestCode(Class<? extends Activity> activity, int i) {
        Intent intent = new Intent(this, activity);
        startActivityForResult(intent, i);
    }
    /**
     * Returns true when the "isLogin" preference is set. Otherwise it starts LoginActivity and
     * returns false, so callers should stop; a successful login then reaches onActivityResult,
     * which calls GetUserInfo.
     */
    public boolean getIsLogin() {
        if (PreUtils.getBoolean(mContext, "isLogin")) {
            return true;
        }
        intentRequestCode(LoginActivity.class, RequestCode.LOGIN);
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, exit() would still hold and finish destroyed activities.
        activityList.remove(this);
    }

    public static void exit() {
        // finish() only schedules destruction, so the removals in onDestroy happen after this loop
        // has finished.
        for (Activity activity : activityList)
            activity.finish();
    }

    /**
     * Does nothing unless logged in. It fetches the profile asynchronously, parses it with Gson,
     * stores the data under "userBean" in both the cache and the field, and then reruns init().
     */
    public void GetUserInfo() {
        if (!PreUtils.getBoolean(mContext, "isLogin")) {
            return;
        }
        String url = "http://www.api-host.example:8888/cb-api/api/user/getuserinfo";
        asyncHttpRequestClient.get(url,
                new JSONObjectResponseHandler(this, true) {
                    @Override
                    public void onJsonOk(String responseObj) {
                        Gson gson = new Gson();
                        final UserBean bean = gson.fromJson(responseObj, UserBean.class);
                        if (StringUtils.isNotEmpty(bean.getData())) {
                            aCache.put("userBean", bean.getData());
                            userBean = bean.getData();
                            // getClassName() returns the fully qualified name
                            if (getRunningActivityName().equals(MainActivity.class.getName())) {
                                return;
                            }
                            // init() rebuilds the subclass screen with the new userBean; it is
                            // skipped when MainActivity is the top activity.
                            init();
                        }
                    }
                });
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which needs the
     * CALL_PHONE permission; nothing happens when PopBean.KeFuPhone is empty.
     */
    public void callService() {
        if (StringUtils.isNotEmpty(PopBean.KeFuPhone)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + PopBean.KeFuPhone));
            startActivity(intent);
        }
    }

    /**
     * Expects a header with text_title, text_right and image_return. A null tit leaves the title
     * unchanged. If a view is missing, the resulting exception is swallowed, so later steps, such
     * as wiring the back button, are skipped.
     */
    public void setTit(final String tit) {
        TextView text_title;
        TextView text_right;
        ImageView image_return;
        try {
            text_title = (TextView) findViewById(R.id.text_title);
            if (tit != null)
                text_title.setText(tit);
            text_right = (TextView) findViewById(R.id.text_right);
            image_return = (ImageView) findViewById(R.id.image_return);
            image_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch (Exception e){}
    }

    public boolean checkMobile(String phone) {
        // Pattern.matches needs the whole string to match: an optional "+digits" prefix, then 1, a
        // second digit from 3, 4, 5, 7 or 8, and nine more digits. "13800000000" passes;
        // "12800000000" fails on its second digit.
        boolean iMoble = Pattern.matches("(\\+\\d+)?1[34578]\\d{9}$", phone);
        if (!iMoble) {
            CommonUtils.ToastEmailMsg(mContext, "请正确填写手机号");
            return false;
        }
        return true;
    }

    public boolean checkstrCode(String strCode) {
        // Only the length is checked, so any six characters pass.
        if (strCode.length() != 6) {
            CommonUtils.ToastEmailMsg(mContext, "请正确填写验证码");
            return false;
        }
        return true;
    }

    public boolean isNickName(String nickName) {
        // Accepts one or more ASCII letters, digits or CJK characters in U+4E00 to U+9FA5, so
        // spaces and symbols fail. Unlike the other checks, it shows no toast.
        String regex = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(nickName);
        return m.matches();
    }

    /**
     * Accepts lengths 6 to 16 inclusive and shows a toast giving the reason when it rejects.
     */
    public boolean password(String pwd) {
        if (pwd.length() < 6) {
            CommonUtils.ToastEmailMsg(mContext, "密码不能小于6位");
            return false;
        } else if (pwd.length() > 16) {
            CommonUtils.ToastEmailMsg(mContext, "密码不能大于16位");
            return false;
        } else {
            return true;
        }
    }

    public boolean invalidPwd(String pwd) {
        // The inverse of password(), so an invalid password still triggers its toast.
        return password(pwd) ? false : true;
    }

    /**
     * Keeps the characters at even indexes, then appends orderID; for example, "abcdef" with "42"
     * gives "ace42", and an empty source gives just orderID.
     */
    public static final String passWord(String source, String orderID) {
        String str = "";
        for (int i = 0; i < source.length(); i++) {
            if (i % 2 == 0) {
                str += source.charAt(i);
            }
        }
        str += orderID;
        return str;
    }

    /**
     * Reads versionName for the fixed package name passed to getPackageInfo; returns an empty
     * string when that package is not found.
     */
    public String getVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo("com.cb.chongbei",
                    0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Logs brand, model, OS version and telephony details, then returns ANDROID_ID. It returns
     * "123456789" when ANDROID_ID is blank or when any call throws, for example a telephony read
     * without phone-state permission.
     */
    public String getPhoneInfo() {
        try {
            TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String brand = Build.BRAND;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            String deviceId = tm.getDeviceId();
            String imsi = tm.getSubscriberId();
            String phoneNum = tm.getLine1Number();
            String opreator_name = tm.getSimOperatorName();
            String m_szAndroidID = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);


            String s_DeviceInfo = "品牌: " + brand + "\n" +
                    "型号: " + model + "\n" +
                    "版本: Android " + version + "\n" +
                    "IMEI: " + deviceId + "\n" +
                    "IMSI: " + imsi + "\n" +
                    "手机号码: " + phoneNum + "\n" +
                    "运营商: " + opreator_name + "\n" +
                    "m_szAndroidID: " + m_szAndroidID + "\n" +
                    "运营商: " + opreator_name + "\n" +
                    "运营商: " + opreator_name + "\n";

            CommonUtils.LogMsg(s_DeviceInfo);

            if (StringUtils.isBlank(m_szAndroidID)) {
                return "123456789";
            } else {
                return m_szAndroidID;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "123456789";
    }

    public void GetCityId() {
        // Asynchronous location-by-IP request. On success the JSON is parsed and the city code and
        // address are stored both in the fields and in the "citycode" and "address" preferences. A
        // failure is ignored and leaves the earlier values in place.
        asyncHttpRequestClient.get("http://api.map.baidu.com/location/ip?" +
                        "ak=YOUR_BAIDU_AK&coor=bd09ll" +
                        "&mcode=YOUR_BAIDU_MCODE",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        String responseBody = null;
                        try {
                            responseBody = new String(bytes, "UTF-8");
                            Gson gson = new Gson();
                            BaiduApi api = gson.fromJson(responseBody, BaiduApi.class);
                            citycode = api.getContent().getAddress_detail().getCity_code();
                            address = api.getContent().getAddress();
                            // citycode + "" turns the int into text because these preference
                            // helpers store strings.
                            PreUtils.setString(mContext, "citycode", citycode + "");
                            PreUtils.setString(mContext, "address", address);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    }
                });
    }

    /**
     * "-1" matches the citycode field default, so callers see the same value before any lookup
     * succeeds.
     */
    public String GetCityCode() {
        if (StringUtils.isBlank(PreUtils.getString(mContext, "citycode"))) {
            return "-1";
        } else {
            return PreUtils.getString(mContext, "citycode");
        }
    }

    public String GetAddress() {
        if (StringUtils.isBlank(PreUtils.getString(mContext, "address"))) {
            return "未知地区";
        } else {
            return PreUtils.getString(mContext, "address");
        }
    }

    /**
     * Tab-cursor state shared by initImageView and move: offset is the margin before the cursor
     * within one page slot, lineWidth is the cursor width, and current_index is the page the
     * cursor rests on.
     */
    private int offset = 0;
    private int lineWidth;
    private int current_index = 0;

    /**
     * Call this after layout, because getWidth() is 0 before measuring. Example: a screen 1080
     * wide, 3 pages and a 120-wide cursor give slots of 360 and offset (360 - 120) / 2 = 120.
     */
    public void initImageView(ImageView mImageView, int pageCount) {
        lineWidth = mImageView.getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 获取分辨率宽度
        offset = (screenWidth / pageCount - lineWidth) / 2;// 让游标居中
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        mImageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    public void move(ImageView mImageView, int index) {
        // One slot width: with the example above, 2 * 120 + 120 = 360, so moving from page 0 to
        // page 2 slides from 0 to 720.
        int one = offset * 2 + lineWidth;// 两个相邻页面的偏移量
        Animation animation = new TranslateAnimation(current_index * one, index
                * one, 0, 0);// 平移动画
        animation.setFillAfter(true);// 动画终止时停留在最后一帧~不然会回到没有执行前的状态
        animation.setDuration(300);// 动画持续时间0.3秒
        mImageView.startAnimation(animation);// 是用ImageView来显示动画的
        // Saved so the next animation starts where this one stopped; fillAfter keeps the cursor
        // drawn there in the meantime.
        current_index = index;
    }

    /**
     * Resets every view to the et_text colour and radio_true background, then marks the chosen one
     * with app_white and radio_false; a null textView leaves all of them unselected.
     */
    public void ReNew(TextView textView, TextView[] textViews) {
        for (TextView view : textViews) {
            view.setTextColor(getResources().getColor(R.color.et_text));
            view.setBackgroundResource(R.drawable.radio_true);
        }
        if (textView == null) {
            return;
        }
        textView.setTextColor(getResources().getColor(R.color.app_white));
        textView.setBackgroundResource(R.drawable.radio_false);
    }

    public void setVisibility(View show, View hide) {
        show.setVisibility(View.VISIBLE);
        // GONE also removes the hidden view from layout, unlike INVISIBLE.
        hide.setVisibility(View.GONE);
    }

    /**
     * true makes both views clickable in the theme colour; false greys them, makes them
     * unclickable and resets text_code's label to the get_code string.
     */
    public void setSendCode(boolean b, TextView text_code, TextView textView) {
        if (b) {
            text_code.setClickable(true);
            textView.setClickable(true);
            textView.setTextColor(getResources().getColor(R.color.app_theme));
            text_code.setTextColor(getResources().getColor(R.color.app_theme));
        } else {
            textView.setClickable(false);
            textView.setTextColor(getResources().getColor(R.color.et_hint));
            text_code.setTextColor(getResources().getColor(R.color.et_hint));
            text_code.setText(getResources().getText(R.string.get_code));
            text_code.setClickable(false);
        }
    }

    public void setSure(boolean b, Button button) {
        if (b) {
            button.setBackgroundResource(R.drawable.button_sure);
            button.setClickable(true);
        } else {
            button.setBackgroundResource(R.drawable.button_false);
            button.setClickable(false);
        }
    }

    public void openKeyBoard(final EditText editText) {
        // Shows the soft keyboard for editText after a 998 ms delay, using a new Timer for each
        // call.
        new java.util.Timer().schedule(new java.util.TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 998);
    }

    /**
     * Consumes every Enter key event, down and up, so views never receive Enter; it only hides the
     * keyboard when the IME is active and a view has focus.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void onBackPressed() {
        // Any popup from PopWindowUtils is hidden first; this step alone does not use up the back
        // press.
        if (PopWindowUtils.getInstance() != null) {
            PopWindowUtils.hidePop();
        }
        // When this screen's own popup is showing, back only closes it and clears the field;
        // otherwise normal back handling runs.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        } else
            super.onBackPressed();
    }
    /**
     * Shared loader instance, meant to be used with the options built in onCreate.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
}
