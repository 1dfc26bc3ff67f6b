/*
 * Declares no members; the service runs entirely on the JPush JCommonService behaviour it
 * inherits.
 */
package com.lb.ykzyonline.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
