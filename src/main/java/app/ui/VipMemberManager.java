package app.ui;

import android.content.Context;
import android.content.Intent;

import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;

import java.util.ArrayList;

/**
 * The hooks a member login reports to: an optional member SDK, an optional third-party login, and
 * the listeners of the login result. Every hook is null until something installs it; the
 * third-party token starts empty.
 */
public final class VipMemberManager {

    /** A member SDK that follows logins and registrations. */
    public interface MemberSdk {
        String getMemberToken();

        void onRegistered(Context context);

        void onFacebookRegistered();

        void onTorlaNixRegistered();
    }

    /** A third-party login the login screen offers. */
    public interface ThirdPartyLogin {
        String getLoginInfo();

        void register(Object host);

        void unregister(Object host);

        void release();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onLoginEvent(Object event);
    }

    /** Told as the member's trace list and data arrive. */
    public interface Callback {
        void onTraceListLoaded(ArrayList<TraceSalePage> list);

        void onLoadFinished();
    }

    /** Told of the VIP login and of the card binding. */
    public interface Listener {
        void onVipMemberLoginSuccess(VipMemberDataRoot root);

        void onBindingCompleted();
    }

    private static VipMemberManager instance;
    public MemberSdk sdk;
    public ThirdPartyLogin thirdPartyLogin;
    public Callback callback;
    public Listener listener;
    public String thirdPartyToken = "";
    public String accessToken;

    public static synchronized VipMemberManager getInstance() {
        if (instance == null) {
            instance = new VipMemberManager();
        }
        return instance;
    }
}
