package api;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.CipherUtil;

import cc.g0_2;
import cc.h0_2;
import cc.y_2;
import cc.z_2;

import java.io.IOException;

public class ResponseDecryptInterceptor implements y_2 {


    @SuppressLint("LongLogTag")
    @NonNull
    @Override
    public g0_2 intercept(@NonNull y_2.a_2 chain) throws IOException {
        g0_2 response = chain.d(chain.S()); //执行网络请求
        if (response.v0()) {
            h0_2 responseBody = response.S(1048576);//http Body 读取最多的字节数
            try {
                z_2 contentType = responseBody.contentType();
                String responsebody = responseBody.string();
                // 前16位为密钥，16到32位为IV，其余为密文
                String key = responsebody.substring(0, 16);
                String iv = responsebody.substring(16, 32);
                String data = responsebody.substring(32, responsebody.length());
                String result = CipherUtil.decrypt(data, key, iv);
                //重新设置response Body
                h0_2 newResponseBody = h0_2.create(contentType, result.trim());
                response = response.Q().b(newResponseBody).c();// 重新生成response
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("ResponseDecryptInterceptor", "响应体为空Exception");
            }
        }
        return response;
    }
}
