/*
 * Robolectric tests that send requests through ApiRequests to the backend that TestBackend sets
 * up, then drive the main looper until a callback fires. into() puts either outcome into one
 * AtomicReference, so each test waits for a non-null value and casts it to the kind it expects.
 * The tests cover a reply decoded before onSuccess, a non-200 code reaching onError with the
 * server's message, and a rejected token being replaced and the call sent again.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.IpAddressBean;
import com.alvabex.treasy.bean.UserInfoBean;
import com.blankj.utilcode.util.GsonUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConfig;
import app.config.LoginManager;
import app.util.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import support.TestBackend;

/** The transport the start rests on: decryption, error codes, and the expired-token refresh. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Because a success value and an ApiException share one reference, an unexpected outcome shows
     * up as a failed cast or a failed assertion in the test.
     */
    static <T> ResultCallback<T> into(AtomicReference<Object> result) {
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onError(ApiException exception) {
                result.set(exception);
            }
        };
    }

    @Test
    public void anEncryptedAnswerReachesOnSuccessDecrypted() throws Exception {
        // A plain OkHttp POST with an empty body skips ApiRequests, showing that the raw reply is
        // not JSON text.
        try (Response raw = new OkHttpClient().newCall(new Request.Builder()
                .url(AppConfig.baseUrl + "/api/v1/ip_addr").post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute()) {
            assertFalse(raw.body().string().trim().startsWith("{"));
        }
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
        // The same endpoint through ApiRequests has to arrive as a parsed bean with code 200.
        ApiRequests.getIpAddress(activity, into(result));
        TestBackend.idleUntil(() -> result.get() != null);
        @SuppressWarnings("unchecked")
        BaseBean<IpAddressBean> bean = (BaseBean<IpAddressBean>) result.get();
        assertEquals(200, bean.getCode());
        assertFalse(bean.getData().getProvince().isEmpty());
    }

    @Test
    public void aCodeOtherThan200ReachesOnErrorWithTheServersMessage() {
        TestBackend.newDevice();
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Object> result = new AtomicReference<>();
        // No user is stored, so the profile call carries no token and the stand-in refuses it.
        ApiRequests.getUserInfoByToken(activity, into(result));
        TestBackend.idleUntil(() -> result.get() != null);
        ApiException error = (ApiException) result.get();
        assertNotEquals(200, error.getCode());
        // The server's message is passed through unchanged as the exception message.
        assertEquals("请先登录", error.getMessage());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallReplayed() {
        TestBackend.newDevice();
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Object> signedIn = new AtomicReference<>();
        // Signing in by device id stores a user whose token the next step replaces.
        ApiRequests.loginByDevice(activity, AppUtils.getDeviceId(), into(signedIn));
        TestBackend.idleUntil(() -> signedIn.get() != null);
        @SuppressWarnings("unchecked")
        UserInfoBean user = ((BaseBean<UserInfoBean>) signedIn.get()).getData();
        // The saved profile now carries a token the server rejects, so the next call first sends
        // it.
        user.setToken("expired-token");
        LoginManager.getInstance().saveUserInfo(GsonUtils.toJson(user));

        AtomicReference<Object> me = new AtomicReference<>();
        ApiRequests.getUserInfoByToken(activity, into(me));
        TestBackend.idleUntil(() -> me.get() != null);
        // The message argument prints the received object, so an ApiException shows up in the
        // failure.
        assertTrue(String.valueOf(me.get()), me.get() instanceof BaseBean);
        List<Map<String, String>> calls = TestBackend.SERVER.received("v3/me");
        // The last recorded v3/me call is the one sent again after the refresh.
        Map<String, String> replay = calls.get(calls.size() - 1);
        // Its Authorization must differ from the rejected token and equal the one LoginManager now
        // holds, so the new token was both saved and used.
        assertNotEquals("expired-token", replay.get("@Authorization"));
        assertEquals(replay.get("@Authorization"), LoginManager.getInstance().getToken());
        // The replayed call returns the same account.
        assertEquals(user.getId(), ((BaseBean<UserInfoBean>) me.get()).getData().getId());
    }
}
