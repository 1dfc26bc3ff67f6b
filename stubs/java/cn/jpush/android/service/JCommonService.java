// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served: the service the push SDK keeps its connection in; there is no push server here, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
