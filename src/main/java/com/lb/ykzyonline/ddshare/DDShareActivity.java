/*
 * Declares no members; all its behaviour comes from the Umeng DingCallBack class it extends.
 */
package com.lb.ykzyonline.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
