/*
 * Static helpers for the app: tracking live activities and the foreground one, reading package,
 * version, channel and manifest metadata, building device identifiers, checking installed apps and
 * network state, and formatting counts, relative times and highlighted text. init must run first
 * with the Application: it stores the Application and registers the lifecycle callbacks. Until
 * then getApplication throws, so helpers relying on it fail, except getVersionCode, which catches
 * everything and returns 0. The callbacks keep the activities list and point activityRef at the
 * activity most recently created, started or resumed. getManifestMetaValue delegates the channel
 * key to getChannel, and getManifestMetaData filters through isEmptyValue.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.LoginManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SPUtils;
import com.alvabex.treasy.bean.UserInfoBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtils {
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    /**
     * Held weakly so a destroyed activity can still be collected; get() may therefore return null.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Added on create and removed on destroy, so it holds the activities not yet destroyed, oldest
     * first.
     */
    public static List<Activity> activities = new LinkedList<>();

    /**
     * Pause and stop leave activityRef unchanged, so it keeps pointing at the last activity that
     * was created, started or resumed.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            updateCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            updateCurrentActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            updateCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            System.out.println("onActivitySaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityPostSaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }
    };

    public static void setCurrentActivity(Activity activity) {
        // A new reference is made only when the activity differs from the one held or the held one
        // was collected, so repeated start/resume calls for the same activity keep the existing
        // reference. activity must be non-null because equals is called on it.
        if (activityRef == null || !activity.equals(activityRef.get())) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public static void updateCurrentActivity(Activity activity) {
        setCurrentActivity(activity);
    }

    public static Boolean isXzxPackage() {

        // Compares the running package name with a fixed name; the three methods below do the same
        // with their own names.
        return TextUtils.equals(com.blankj.utilcode.util.AppUtils.getAppPackageName(), "com.xzx.zyghds");
    }

    public static Boolean isGkhelperPackage() {
        return TextUtils.equals(com.blankj.utilcode.util.AppUtils.getAppPackageName(), "com.alvabex.gkhelper");
    }

    public static Boolean isHyPackage() {

        return TextUtils.equals(com.blankj.utilcode.util.AppUtils.getAppPackageName(), "com.hy.gaokzyzdzj");
    }

    public static Boolean isGkzynewPackage() {
        return TextUtils.equals(com.blankj.utilcode.util.AppUtils.getAppPackageName(), "com.gaokao.gkzynew");
    }


    /**
     * 将字符串中匹配正则的部分设置为指定颜色
     *
     * @param color   文字颜色
     * @param str     原字符串
     * @param pattern 正则表达式
     */
    public static SpannableString highlightMatches(int color, String str, String pattern) {
        // Each non-overlapping match gets its own ForegroundColorSpan; for example, "a1b22" with
        // pattern "\\d+" colors ranges 1..2 and 3..5. EXCLUSIVE_EXCLUSIVE keeps text later
        // inserted at a span's edges uncolored.
        final SpannableString spannableString = new SpannableString(str);
        final Pattern compiledPattern = Pattern.compile(pattern);
        final Matcher matcher = compiledPattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 大数转换，以K、W、亿为单位显示
     */
    public static String formatCount(String param) {

        // Holds the unit suffix; it stays "" for values below 1000, which also skips the decimal
        // trimming below.
        String temp = "";

        // When StringUtils.d accepts param, "0" is returned without parsing.
        if (StringUtils.isSpace(param)) {
            return "0";
        }

        try {
            StringBuffer buffer = new StringBuffer();
            BigDecimal mTenThousand = new BigDecimal("10000");
            BigDecimal mThousand = new BigDecimal("1000");
            BigDecimal mOneHundredMillion = new BigDecimal("100000000");

            // Text BigDecimal cannot parse throws here, and the catch returns param unchanged, so
            // "abc" gives "abc". Values below 1000, including negatives, are printed as they are,
            // so "999" gives "999".
            BigDecimal mNum = new BigDecimal(param);
            if (mNum.compareTo(mThousand) == -1) {
                buffer.append(mNum.toString());
                temp = "";
            } else if (mNum.compareTo(mThousand) == 0 || mNum.compareTo(mThousand) == 1 && mNum.compareTo(mTenThousand) == -1) {
                // Dividing by a power of ten is always exact, so divide never throws for these
                // divisors; 1500 / 1000 gives "1.5" and 2000 / 1000 gives "2".
                buffer.append(mNum.divide(mThousand).toString());
                temp = "K";
            } else if (mNum.compareTo(mTenThousand) == 0 && mNum.compareTo(mTenThousand) == 1 || mNum.compareTo(mOneHundredMillion) == -1) {
                buffer.append(mNum.divide(mTenThousand).toString());
                temp = "W";
            } else if (mNum.compareTo(mOneHundredMillion) == 0 || mNum.compareTo(mOneHundredMillion) == 1) {
                buffer.append(mNum.divide(mOneHundredMillion).toString());
                temp = "亿";
            }

            if (!"".equals(temp)) {

                // Keeps only the first decimal digit, truncating rather than rounding, and drops
                // it when it is 0. So "1.2345" becomes "1.2W", "1.5" becomes "1.5K", and "1.05"
                // (from 10500) becomes "1W".
                int index = buffer.indexOf(".");
                if (index == -1) {
                    buffer.append(temp);
                } else {
                    if (!buffer.substring(index + 1, index + 2).equals("0")) {
                        buffer = new StringBuffer().append(buffer.substring(0, index + 2));
                        buffer.append(temp);
                    } else {
                        buffer = new StringBuffer().append(buffer.substring(0, index));
                        buffer.append(temp);
                    }
                }
            }

            if (buffer.length() == 0)
                buffer.append("0");

            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * 获取版本号(内部识别号)
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        try {
            // Returns 0 when the package lookup fails or init has not run, because the catch takes
            // every Exception.
            PackageInfo info = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getDeviceId() {
        //android系统的一个系列号
        String androidID = SPUtils.getInstance().getString("UserAndroidId", "");
        // A value already saved under "UserAndroidId" takes precedence; ANDROID_ID is read only
        // when none is stored.
        if (androidID.isEmpty()) {
            androidID = Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            // An empty ID, or one equal to this fixed value, falls back to Build.SERIAL.
            if (TextUtils.isEmpty(androidID) || androidID.equals("9774d56d682e549c")) {
                androidID = Build.SERIAL;
            }
        } else {
            if (TextUtils.isEmpty(androidID) || androidID.equals("9774d56d682e549c")) {
                androidID = Build.SERIAL;
            }
        }
        // The suffix is appended on every path, so a stored "abc" gives "abc_lbo".
        return androidID + "_lbo";
    }

    /**
     * 获取应用程序渠道号
     */
    public static String getChannel() {
        try {
            // Only a channel with exactly three "_"-separated parts is accepted, and its first
            // part is returned, so "abc_1_2" gives "abc". Any other shape, or a null channel (its
            // split throws and is caught), gives "-100".
            String channelInfo = com.meituan.android.walle.WalleChannelReader.getChannel(Utils.getApp());
            String[] arr = channelInfo.split("_");
            if (arr.length == 3) {
                return arr[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "-100";
    }


    /**
     * Must be called before any helper that goes through getApplication, since that is the only
     * place application is set.
     */
    public static void init(@NonNull final Application app) {
        application = app;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        throw new NullPointerException("u should init first");
    }

    // android Id
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    public static String getTimeAgo(String dateStr) {
        String timeAgo = "";
        try {
            // Expects text in the pattern yyyy年MM月dd日HH:mm, read in the default time zone; a parse
            // failure returns "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            Date date = sdf.parse(dateStr);
            // 计算时间差
            long currentTime = System.currentTimeMillis() / 1000;
            long timeDiff = currentTime - date.getTime() / 1000;
            // 转换为月、天、小时、分钟
            long days = timeDiff / (30 * 24 * 60 * 60);
            long daysdiff = timeDiff / (24 * 60 * 60);
            // Hours left over within the day, so 90 minutes ago gives 5400 / 3600 = 1 and "1小时前".
            // A time in the future makes every difference zero or negative and lands in "刚刚".
            long hoursDiff = timeDiff % (24 * 60 * 60) / (60 * 60);
            long minutesDiff = timeDiff % (60 * 60) / 60;
            long hour = timeDiff % (60 * 60) / 3600;
            if (days > 0) {
                timeAgo = days + "月前";
            } else if (daysdiff > 0) {
                timeAgo = daysdiff + "天前";
            } else if (hoursDiff > 0) {
                timeAgo = hoursDiff + "小时前";
            } else if (minutesDiff > 0) {
                timeAgo = minutesDiff + "分钟前";
            } else {
                timeAgo = "刚刚";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeAgo;
    }

    /**
     * 判断字符串是否是整数
     */
    public static boolean isNumeric(String str) {
        // "*" also matches the empty string, so "" counts as numeric; signs and decimal points do
        // not, so "-1" and "1.5" give false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * @return 获取IMEI 手机唯一标识
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // From API 29 the ANDROID_ID is returned instead of a telephony device ID. Below that, a
        // missing TelephonyManager or any exception, such as a denied permission, yields null.
        if (Build.VERSION.SDK_INT >= 29) {
            return getAndroidId(); //Android10及以上
        } else {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return null;
                }
                return tm.getDeviceId();
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static boolean isWeChatInstalled(@NonNull Context mContext) {

        // When the SDK check reports false, the installed-package list is scanned for the WeChat
        // package name as a second check.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        boolean isWxInstalled = wxapi.isWXAppInstalled();   //微信没安装的话isWxInstalled返回false
        if (isWxInstalled)
            return true;
        // 判断手机是否安装微信
        List<PackageInfo> packageInfoList = getApplication().getPackageManager()
                .getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取该网卡驱动文件名称 getprop wifi.interface
     */
    public static String getWifiInterfaceName() {
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection; any failure returns "".
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethodAction = classType.getMethod("get", String.class);
            Object instance = getMethodAction.invoke(null, "wifi.interface");
            return (String) instance;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取Manifest中配置的任意值。
     */
    @Nullable
    public static String getManifestMetaData(@Nullable Context context, @NonNull String metaKey) {
        if (context == null) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A value that isEmptyValue treats as empty, such as "", the text "null" or an empty
            // collection, returns null. A null context or an unknown package also returns null.
            Object o = appInfo.metaData == null ? null : appInfo.metaData.get(metaKey);
            if (!AppUtils.isEmptyValue(o)) {
                return o.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取Manifest中配置的任意值。
     */
    @Nullable
    public static String getManifestMetaValue(@NonNull String metaKey) {
        //自己计算渠道号
        if (TextUtils.equals("VOL_CHANNEL", metaKey)) {
            // This key is answered by getChannel instead of the manifest, so it gives the parsed
            // channel or "-100". For other keys, unlike getManifestMetaData, any non-null value is
            // returned as its toString, including "".
            return getChannel();
        }
        String value = null;
        try {
            PackageManager pm = getApplication().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getApplication().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle bundle = appInfo.metaData;
                if (bundle != null) {
                    Object o = bundle.get(metaKey);
                    if (o != null)
                        value = o.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取导航栏高度
     */
    public static int getNavigationBarHeight(@NonNull Context context) {
        int result = 0;
        // The dimension is looked up by name in the android package; the method returns 0 when
        // that resource does not exist.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取用户所选科目的首字
     */
    public static String getUserSubjectInitials() {
        String initials = "";
        UserInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo == null)
            return initials;
        // The selected-subjects field takes precedence over the subject field; with neither set,
        // or no logged-in user, "" is returned.
        if (!TextUtils.isEmpty(userInfo.getXuanke())) {
            initials = getInitials(userInfo.getXuanke());
        } else if (!TextUtils.isEmpty(userInfo.getSubject())) {
            initials = getInitials(userInfo.getSubject());
        }

        return initials;
    }

    /**
     * 获取逗号分隔的各段字符串的首字
     */
    public static String getInitials(String message) {
        try {
            StringBuilder initials = new StringBuilder();
            // For example, "物理,化学,生物" gives "物化生". Empty pieces are skipped, so "a,,b" gives "ab".
            // A null message throws inside the try, and null is returned.
            String[] words = message.split(",");

            for (String word : words) {
                if (word.length() != 0) {
                    initials.append(word.substring(0, 1));
                }
            }
            return initials.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * 获取版本号(组合的标识)
     *
     * @return 当前应用的版本号
     */
    public static String getVersionName() {
        try {
            PackageInfo info = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            // Returns null when the package lookup fails. Unlike getVersionCode, a missing init is
            // not caught here, and the exception from getApplication propagates.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;

    }


    /**
     * 判断网络连接是否已开
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(getApplication().CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Both the connected flag and the CONNECTED state must hold; a null
            // ConnectivityManager or no active network gives false.
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断对象是否为空
     */
    public static <T> boolean isEmptyValue(T o) {
        if (o == null) {
            return true;
        } else if (o instanceof String) {
            // The literal text "null" counts as empty, as does "". Types not listed fall through
            // to equals(""), so an Integer 0 is not empty.
            return ((String) o).length() == 0 || ((String) o).equals("null");
        } else if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0 || (((CharSequence) o).toString().equals("null"));
        } else if (o instanceof List) {
            return ((List) o).size() == 0;
        } else if (o instanceof Map<?, ?>) {
            return ((Map) o).size() == 0;
        } else if (o instanceof Set<?>) {
            return ((Set) o).size() == 0;
        } else if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        } else {
            return o.equals("");
        }
    }


    public static boolean isAlipayInstalled() {
        final Uri alipayUri = Uri.parse("alipays://platformapi/startApp");
        final Intent intent = new Intent(Intent.ACTION_VIEW, alipayUri);
        // True when some installed activity can handle this URI scheme; no intent is actually
        // sent.
        return intent.resolveActivity(getApplication().getPackageManager()) != null;
    }

    /**
     * 判断是否存在导航栏
     */
    public static boolean hasNavigationBar(@NonNull Activity activity) {
        boolean hasNavigationBar = false;
        // Scans only the decor view's direct children for one whose resource entry name is
        // navigationBarBackground. Views without an ID are skipped before getResourceEntryName is
        // called.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView != null) {
            for (int i = 0; i < rootView.getChildCount(); i++) {
                String packageName = rootView.getChildAt(i).getContext().getPackageName();
                int id = rootView.getChildAt(i).getId();
                if (id != View.NO_ID && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(rootView.getChildAt(i).getId()))) {
                    hasNavigationBar = true;
                    break;
                }
            }
        }
        return hasNavigationBar;
    }

}
