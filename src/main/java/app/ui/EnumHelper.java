package app.ui;

import android.content.Context;

import com.torlanix.data.model.login.LoginReturnCode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Looks enum constants up by name, and, as the interceptor of the login client, keeps the session
 * that a login answer carries: its AUTH and uAUTH are saved where the cookie header is built from
 * and given to the web views' cookies; its login token goes to ServerConfig for RefreshLogin.
 */
public final class EnumHelper implements Interceptor {
    private final Context context;

    public EnumHelper(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful() && String.valueOf(response.header("Content-Type")).contains("json")) {
            LoginReturnCode code = ApiUrlProvider.gson.fromJson(response.peekBody(1 << 16).string(), LoginReturnCode.class);
            if (code != null && code.AUTH != null) {
                SharedPrefManager.getInstance(context).preferences.edit()
                        .putString("com.torlanix.cookie.auth", code.AUTH)
                        .putString("com.torlanix.cookie.uauth", code.uAUTH)
                        .commit();
                CookieHelper.syncCookies(context);
                TorlaNixApplication.getServerConfig().loginToken = code.LoginToken;
            }
        }
        return response;
    }

    /**
     * The constant whose name is name, or null when there is none.
     */
    public static <E extends Enum<E>> E parseEnum(String name, E[] values) {
        for (E value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }
}
