/*
 * Replaces the body of each successful response with its decrypted plaintext, using the key and IV
 * that the body itself carries ahead of the ciphertext. Any failure leaves the original response
 * untouched.
 */
package api;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.CipherUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class ResponseDecryptInterceptor implements Interceptor {


    @SuppressLint("LongLogTag")
    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request()); //执行网络请求
        // Non-2xx responses pass through unchanged.
        if (response.isSuccessful()) {
            // Only the first 1048576 bytes are peeked, so a longer body is decrypted from
            // truncated text.
            ResponseBody responseBody = response.peekBody(1048576);//http Body 读取最多的字节数
            try {
                MediaType contentType = responseBody.contentType();
                String responsebody = responseBody.string();
                // 前16位为密钥，16到32位为IV，其余为密文
                String key = responsebody.substring(0, 16);
                String iv = responsebody.substring(16, 32);
                String data = responsebody.substring(32, responsebody.length());
                String result = CipherUtil.decrypt(data, key, iv);
                //重新设置response Body
                ResponseBody newResponseBody = ResponseBody.create(contentType, result.trim());
                // Closing releases the old body; newBuilder still copies its status and headers
                // onto the rebuilt response.
                response.close();
                response = response.newBuilder().body(newResponseBody).build();// 重新生成response
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("ResponseDecryptInterceptor", "响应体为空Exception");
            }
        }
        return response;
    }
}
