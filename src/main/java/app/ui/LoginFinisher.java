/*
 * Runs the steps that follow a registration or login. It calls the member sdk when one exists and
 * records the login kind when the context is a MemberActivity. It then starts the VIP info request
 * and the favourites merge, and each of their subscribers is given this finisher. isReadyToFinish
 * returns true only when the trace list, merge and member data flags are all set.
 */
package app.ui;

import android.content.Context;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class LoginFinisher {

    /**
     * Along with isTraceListAvailable and isMerge, this flag is set outside this class and read
     * only by isReadyToFinish.
     */
    boolean isSaveMemberData;
    boolean isTraceListAvailable;
    /**
     * 會員系統合併
     */
    boolean isMerge;
    Context context;
    private RegistrationCallback listener;

    /**
     * 追蹤清單、合併與會員資料皆完成時回傳 true
     */
    static boolean isReadyToFinish(LoginFinisher manager) {
        if (VipMemberManager.getInstance().sdk != null) {
        }
        String state = "mIsSaveMemberData : " + manager.isSaveMemberData + "\nmIsTraceListAvailable: " + manager.isTraceListAvailable + "\nmIsMerge: "
                + manager.isMerge + "\nmIsSaveMemberData: " + manager.isSaveMemberData;
        new Throwable().getStackTrace();
        if (VipMemberManager.getInstance().sdk != null) {
        }
        return manager.isTraceListAvailable && manager.isMerge && manager.isSaveMemberData;
    }

    public LoginFinisher(Context context, RegistrationCallback callback) {
        this.context = context;
        listener = callback;
    }

    /**
     * 註冊成功後的處理。
     *
     * @param loginType 註冊方式
     */
    public final void handleRegistration(LoginType loginType) {
        VipMemberManager manager = VipMemberManager.getInstance();
        if (manager.sdk != null) {
            manager.sdk.onRegistered(context);
        }
        // Login types are compared by name. After the general onRegistered, FacebookRegist and
        // TorlaNixRegist each get their own sdk callback, and any other type gets only the general
        // one.
        if (loginType.name().equals(LoginType.FacebookRegist.name())) {
            VipMemberManager facebookManager = VipMemberManager.getInstance();
            if (facebookManager.sdk != null) {
                facebookManager.sdk.onFacebookRegistered();
            }
        } else if (loginType.name().equals(LoginType.TorlaNixRegist.name())) {
            VipMemberManager torlaNixManager = VipMemberManager.getInstance();
            if (torlaNixManager.sdk != null) {
                torlaNixManager.sdk.onTorlaNixRegistered();
            }
        }

        // The login host keeps which kind of login the member used.
        if (context instanceof MemberActivity) {
            LoginTypeManager typeManager = new LoginTypeManager((MemberActivity) context);
            // FacebookLogin and FacebookRegist both count as Facebook and ThirdParty as third
            // party. Every other type, such as TorlaNixLogin, counts as the shop's own login.
            if (loginType == LoginType.FacebookLogin || loginType == LoginType.FacebookRegist) {
                typeManager.setFacebookLogin();
            } else if (loginType == LoginType.ThirdParty) {
                typeManager.setThirdPartyLogin();
            } else {
                typeManager.setTorlanixLogin();
            }
        }

        // Sends shop id 854 and whether a brand key is set. The merge request below starts right
        // after this one without waiting for it.
        TorlaNixApiClient.fetchVipInfo(854, ApiHostConfig.hasBrandKey())
                .subscribe(new VipLoginSubscriber(this));

        TorlaNixApiClient.mergeMemberFavorites()
                .flatMap(new TraceSalePageMapper(this))
                .subscribe(new TraceSalePageSubscriber(this));

    }
}
