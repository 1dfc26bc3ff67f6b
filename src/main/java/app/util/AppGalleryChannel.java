/*
 * Reads install-attribution data for a package from an app-market content provider. It returns
 * either the "callback" value from the row's JSON tracking field or a "__"-joined dump of the row.
 * One instance holds the Context used to reach the ContentResolver. Both query methods repeat the
 * same query, column check and cursor cleanup, and differ only in what they build from the row.
 * Failures at any step are logged or swallowed and yield an empty or partial string, never an
 * exception.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为渠道号获取
 */

public class AppGalleryChannel {
    /**
     * Created lazily by getInstance; the first Context passed is kept for the life of the process,
     * and later calls ignore their argument.
     */
    public static AppGalleryChannel instance = null;
    public Context context;

    public AppGalleryChannel(Context context) {
        this.context = context;
    }

    public static AppGalleryChannel getInstance(Context context) {
        if (instance == null) {
            instance = new AppGalleryChannel(context);
        }
        return instance;
    }

    /**
     * Returns "" when the query fails, the row has five or fewer columns, or the JSON in column 4
     * cannot be read. For example, a column 4 holding {"channel":"x","callback":"abc",...} yields
     * "abc".
     */
    public String getCallbackId(String packageName) {
        String callBackId = "";
        Uri bidUri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = context.getContentResolver();
        String[] selectionArg = new String[]{packageName};
        Cursor cursor = null;
        try {
            // The package name goes in as the selection argument with a null selection, so the
            // provider itself decides how to match it.
            cursor = contentResolver.query(bidUri, null, null, selectionArg, null);
            if (null != cursor) {
                cursor.moveToFirst();
                LogUtils.iTag("华为callback", "packageName= " + packageName);
                // Column 4 is the JSON tracking field parsed below; a row with fewer than five
                // columns is treated as unsupported and leaves the result "".
                if (cursor.getColumnCount() > 4) {
                    LogUtils.iTag("华为callback", "enter AppGallery time = " + cursor.getString(1));
                    LogUtils.iTag("华为callback", "installed time = " + cursor.getString(2));
                    LogUtils.iTag("华为callback", "download time = " + cursor.getString(3));
                    LogUtils.iTag("华为callback", "track id = " + cursor.getString(4));
                    // 此处就是渠道信息
                    callBackId = cursor.getString(4);
                } else {
                    LogUtils.e("华为callback", "AppGallery not support");
                }
            }
        } catch (Exception e) {
            // 查询失败时不返回渠道信息
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        String idString = "";
        if (!TextUtils.isEmpty(callBackId)) {
            try {
                JSONObject json = new JSONObject(callBackId);
                // getString("channel") runs before the callback is read, so JSON without "channel"
                // throws here and the method returns "". A missing "taskid", "subTaskId" or
                // "RTAID" throws only after idString is set, so the callback is still returned.
                LogUtils.iTag("华为callback", "json channel id = " + json.getString("channel"));
                LogUtils.iTag("华为callback", "json callback = " + json.get("callback"));
                // Appending to "" turns whatever get returns into text, so a numeric callback 123
                // becomes "123".
                idString += json.get("callback");
                LogUtils.iTag("华为callback", "json taskid = " + json.get("taskid"));
                LogUtils.iTag("华为callback", "json subTaskId = " + json.get("subTaskId"));
                LogUtils.iTag("华为callback", "json RTAID = " + json.get("RTAID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return idString;
    }

    /**
     * 获取华为渠道信息
     */
    public String getTrackInfo(String packageName) {

        String callBackId = "";
        // Collects columns 1 to 4 and then column 4 again, separated by "__"; values a, b, c, J
        // give "a__b__c__J__J".
        StringBuffer buffer = new StringBuffer();
        Uri bidUri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver contentResolver = context.getContentResolver();
        String[] selectionArg = new String[]{packageName};
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(bidUri, null, null, selectionArg, null);
            if (null != cursor) {
                cursor.moveToFirst();
                LogUtils.iTag("华为callback", "packageName= " + packageName);
                if (cursor.getColumnCount() > 4) {
                    LogUtils.iTag("华为callback", "enter AppGallery time = " + cursor.getString(1));
                    LogUtils.iTag("华为callback", "installed time = " + cursor.getString(2));
                    LogUtils.iTag("华为callback", "download time = " + cursor.getString(3));
                    LogUtils.iTag("华为callback", "track id = " + cursor.getString(4));
                    // 此处就是渠道信息
                    callBackId = cursor.getString(4);

                    // If reading a column throws partway through, the pieces already appended stay
                    // in the buffer and are what the method returns.
                    buffer.append(cursor.getString(1) + "__");
                    buffer.append(cursor.getString(2) + "__");
                    buffer.append(cursor.getString(3) + "__");
                    buffer.append(cursor.getString(4) + "__");
                    buffer.append(callBackId);
                } else {
                    LogUtils.e("华为callback", "AppGallery not support");
                }
            }
        } catch (Exception e) {
            // 查询失败时返回已读取的部分
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(callBackId)) {
            try {
                // This parse only logs the JSON fields; whether it succeeds has no effect on the
                // returned string.
                JSONObject json = new JSONObject(callBackId);
                LogUtils.iTag("华为callback", "json channel id = " + json.getString("channel"));
                LogUtils.iTag("华为callback", "json callback = " + json.get("callback"));
                LogUtils.iTag("华为callback", "json taskid = " + json.get("taskid"));
                LogUtils.iTag("华为callback", "json subTaskId = " + json.get("subTaskId"));
                LogUtils.iTag("华为callback", "json RTAID = " + json.get("RTAID"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return buffer.toString();
    }


}
