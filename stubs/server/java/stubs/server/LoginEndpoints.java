/*
 * Part of the stand-in shop server (see ShopServer): member login and registration (the login/*
 * paths), the VIP member info and benefits, the merge of a guest's favourites, and a stand-in for
 * the third party's login page. Members, their passwords and the codes "sent" by SMS are kept in
 * memory, seeded from login.json; a login puts the member in server.sessions under a new AUTH.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import stubs.server.ShopServer.Request;

import static stubs.server.ShopEndpoints.ok;
import static stubs.server.ShopEndpoints.returnCode;

public class LoginEndpoints {
    /** A code sent by SMS to a phone number, what it is for, and whether it was confirmed. */
    public static class Pending {
        public String code;
        /** register, reset, facebook or thirdparty. */
        public final String purpose;
        /** The Facebook token or the third party's user id that the phone is bound to. */
        final String account;
        boolean verified;

        Pending(String purpose, String account) {
            this.purpose = purpose;
            this.account = account;
        }
    }

    /** The codes sent, by phone number: what a member would read in the SMS. */
    public final Map<String, Pending> pending = new HashMap<>();
    /** The login tokens that logins gave out (RefreshLogin starts a new session with one), and their members. */
    public final Map<String, JsonObject> loginTokens = new HashMap<>();
    /** Tokens that the third party's login page gave out, and the third party's user of each. */
    public final Map<String, String> thirdPartyTokens = new HashMap<>();

    private static final String PHONE = "09\\d{8}";
    private static final String PASSWORD = "[0-9A-Za-z]{6,20}";
    private final SecureRandom random = new SecureRandom();
    private final ShopServer server;

    LoginEndpoints(ShopServer server) {
        this.server = server;
        server.on("login/GetTorlaNixMemberRegisterStatus", this::registerStatus);
        server.on("login/CreateTorlaNixMemberRegisterRequest", this::createRegister);
        server.on("login/ConfirmTorlaNixMemberVerifyCode", r -> confirm(r, "API303"));
        server.on("login/ResendVerifyCode", this::resend);
        server.on("login/FinishTorlaNixMemberRegister", this::finishRegister);
        server.on("login/CreateTorlaNixMemberResetPasswordRequest", this::createReset);
        server.on("login/FinishTorlaNixMemberResetPassword", this::finishReset);
        server.on("login/LoginTorlaNixMember", this::login);
        server.on("login/RefreshLogin", this::refresh);
        server.on("login/GetFacebookMemberRegisterStatus", r -> facebookLogin(r, false));
        server.on("login/LoginFacebookMember", r -> facebookLogin(r, true));
        server.on("login/CreateFacebookMemberRegisterRequest",
                r -> send(r.get("phoneNumber"), new Pending("facebook", r.get("token")), "API302"));
        server.on("login/ConfirmFacebookMemberVerifyCode", r -> confirm(r, "API311"));
        server.on("login/GetShopThirdpartyAuthInfo", r -> ok(server.data.get("thirdPartyAuth")));
        server.on("thirdparty/Authorize", this::thirdPartyPage);
        server.on("v2/Login/ThirdpartyOAuthSuccess", r -> "<!DOCTYPE html><html><body>登入成功</body></html>");
        server.on("login/GetThirdpartyMemberRegisterStatusWithToken", r -> thirdPartyLogin(r, false));
        server.on("login/LoginThirdpartyMember", r -> thirdPartyLogin(r, true));
        server.on("login/CreateThirdpartyMemberRegisterRequest", this::createThirdPartyBind);
        server.on("login/ConfirmThirdpartyMemberVerifyCode", r -> confirm(r, "API311"));
        server.on("webapi/GetVipMemberBenefits", r -> ok(server.data.get("vipBenefits")));
        server.on("webapi/GetVipInfo", this::vipInfo);
        server.on("webapi/MergeMemberFavorites", this::mergeFavorites);
    }

    /** The member with the given value in the field, or null. */
    public JsonObject member(String field, String value) {
        for (JsonElement member : server.data.getAsJsonArray("members")) {
            JsonElement own = member.getAsJsonObject().get(field);
            if (value != null && own != null && value.equals(own.getAsString())) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Logs the member in: a new session, which ends after login.json's sessionSeconds, whose AUTH and
     * uAUTH the answer carries, with the login token that renews it.
     */
    private JsonObject session(JsonObject member, JsonObject answer) {
        String auth = token();
        server.sessions.put(auth, member);
        server.sessionEnds.put(auth, System.currentTimeMillis() + server.data.get("sessionSeconds").getAsLong() * 1000);
        String loginToken = token();
        loginTokens.put(loginToken, member);
        answer.addProperty("AUTH", auth);
        answer.addProperty("uAUTH", token());
        answer.addProperty("LoginToken", loginToken);
        return answer;
    }

    /** A new session for the member whose login token the request carries. */
    private Object refresh(Request request) {
        JsonObject member = loginTokens.remove(String.valueOf(request.get("loginToken")));
        return member == null ? returnCode("API5101", "登入已逾時，請重新登入") : session(member, returnCode("API0001", "已重新登入"));
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Makes a new six-digit code for the phone and "sends" it: the codes' x1, or x9 for no phone number. */
    private JsonObject send(String phone, Pending sent, String codes) {
        if (phone == null || !phone.matches(PHONE)) {
            return returnCode(codes + "9", "手機號碼格式錯誤");
        }
        sent.code = String.format("%06d", random.nextInt(1000000));
        pending.put(phone, sent);
        System.out.println("SMS to " + phone + ": 驗證碼 " + sent.code);
        return returnCode(codes + "1", "驗證碼已傳送至 " + phone);
    }

    private Object registerStatus(Request request) {
        String phone = request.get("loginId");
        if (phone == null || !phone.matches(PHONE)) {
            return returnCode("API3019", "手機號碼格式錯誤");
        }
        return member("CellPhone", phone) != null ? returnCode("API3011", "已是會員")
                : returnCode("API3012", "尚未註冊");
    }

    private Object createRegister(Request request) {
        String phone = request.get("phoneNumber");
        if (member("CellPhone", phone) != null) {
            return returnCode("API3029", "此手機號碼已是會員，請以密碼登入");
        }
        return send(phone, new Pending("register", null), "API302");
    }

    private Object createReset(Request request) {
        String phone = request.get("phoneNumber");
        if (member("CellPhone", phone) == null) {
            return returnCode("API3092", "查無此手機號碼的會員");
        }
        return send(phone, new Pending("reset", null), "API309");
    }

    /** Sends the phone's code again, when asked under the kind that it is for (its source). */
    private Object resend(Request request) {
        Pending sent = pending.get(request.get("phoneNumber"));
        String kind = sent == null ? null : sent.purpose.equals("facebook") ? "Facebook"
                : sent.purpose.equals("thirdparty") ? "ThirdpartyAuth" : "TorlaNix";
        if (kind == null || !kind.equals(request.get("source"))) {
            return returnCode("API3049", "請重新申請驗證碼");
        }
        return send(request.get("phoneNumber"), sent, "API304");
    }

    /**
     * Checks the code sent to the phone. The shop's own members (codes API303x) go on to their
     * password: x4 registers, x1 resets. Facebook and third-party accounts (API311x) are bound to
     * the phone's member, x1 an existing one, x4 a new one, and logged in.
     */
    private Object confirm(Request request, String codes) {
        String phone = request.get("phoneNumber");
        Pending sent = pending.get(phone);
        boolean ownMember = codes.equals("API303");
        if (sent == null || ownMember != (sent.purpose.equals("register") || sent.purpose.equals("reset"))) {
            return returnCode(codes + "9", "請重新申請驗證碼");
        }
        if (!sent.code.equals(request.get("verifyCode"))) {
            return returnCode(codes + "2", "驗證碼錯誤，請重新輸入");
        }
        sent.verified = true;
        switch (sent.purpose) {
            case "register":
                return returnCode(codes + "4", "驗證成功，請設定密碼");
            case "reset":
                return returnCode(codes + "1", "驗證成功，請設定新密碼");
            default:
                pending.remove(phone);
                JsonObject member = member("CellPhone", phone);
                boolean isNew = member == null;
                if (isNew) {
                    member = newMember(phone);
                }
                member.addProperty(sent.purpose.equals("facebook") ? "FacebookToken" : "ThirdPartyId", sent.account);
                return session(member, returnCode(codes + (isNew ? "4" : "1"), "登入成功"));
        }
    }

    private JsonObject newMember(String phone) {
        JsonObject member = new JsonObject();
        member.addProperty("CellPhone", phone);
        member.add("Favorites", new JsonArray());
        member.add("Vip", JsonParser.parseString("{\"VipMember\": {\"StatusTypeDef\": \"Normal\"}, \"VipMemberInfo\": {}}"));
        server.data.getAsJsonArray("members").add(member);
        return member;
    }

    /** The confirmed code of the purpose, or null. */
    private Pending verified(String phone, String purpose) {
        Pending sent = pending.get(phone);
        return sent != null && sent.verified && sent.purpose.equals(purpose) ? sent : null;
    }

    private Object finishRegister(Request request) {
        String phone = request.get("phoneNumber");
        if (member("CellPhone", phone) != null) {
            return returnCode("API3084", "此手機號碼已是會員");
        }
        if (verified(phone, "register") == null) {
            return returnCode("API3083", "請先完成手機驗證");
        }
        if (!String.valueOf(request.get("password")).matches(PASSWORD)) {
            return returnCode("API3082", "密碼需設定為6-20碼英數字");
        }
        pending.remove(phone);
        JsonObject member = newMember(phone);
        member.addProperty("Password", request.get("password"));
        return session(member, returnCode("API3081", "註冊成功"));
    }

    private Object finishReset(Request request) {
        String phone = request.get("phoneNumber");
        if (verified(phone, "reset") == null) {
            return returnCode("API3163", "請先完成手機驗證");
        }
        if (!String.valueOf(request.get("password")).matches(PASSWORD)) {
            return returnCode("API3162", "密碼需設定為6-20碼英數字");
        }
        pending.remove(phone);
        JsonObject member = member("CellPhone", phone);
        member.addProperty("Password", request.get("password"));
        return session(member, returnCode("API3161", "密碼已重設"));
    }

    private Object login(Request request) {
        JsonObject member = member("CellPhone", request.get("cellPhone"));
        if (request.get("appVer") == null || request.get("appVer").isEmpty()) {
            return returnCode("API3179", "請更新至最新版本的 App");
        }
        if (member == null) {
            return returnCode("API3172", "此手機號碼尚未註冊");
        }
        if (!member.has("Password") || !member.get("Password").getAsString().equals(request.get("password"))) {
            return returnCode("API3173", "密碼錯誤");
        }
        return session(member, returnCode("API0001", "登入成功"));
    }

    /** A Facebook account is a member once a phone was bound to its token. */
    private Object facebookLogin(Request request, boolean login) {
        JsonObject member = member("FacebookToken", request.get("token"));
        if (member == null) {
            return returnCode("API3002", "此 Facebook 帳號尚未註冊會員，請輸入手機號碼後再以 Facebook 登入");
        }
        JsonObject answer = returnCode("API0001", "登入成功");
        return login ? session(member, answer) : answer;
    }

    /** The third party's login page, standing in for theirs: it sends its user back with a token. */
    private Object thirdPartyPage(Request request) {
        String token = token();
        thirdPartyTokens.put(token, request.get("user"));
        return "<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0;url=https://{server}/"
                + "v2/Login/ThirdpartyOAuthSuccess#token_type=bearer&access_token=" + token
                + "\"></head><body>登入中…</body></html>";
    }

    private Object thirdPartyLogin(Request request, boolean login) {
        String user = thirdPartyTokens.get(request.get("token"));
        if (user == null) {
            return returnCode("API3209", "授權已失效，請重新登入");
        }
        JsonObject member = member("ThirdPartyId", user);
        if (member == null) {
            return returnCode("API3202", "此帳號尚未綁定會員，請輸入手機號碼完成綁定");
        }
        JsonObject answer = returnCode("API0001", "登入成功");
        return login ? session(member, answer) : answer;
    }

    private Object createThirdPartyBind(Request request) {
        String user = thirdPartyTokens.get(request.get("authSessionToken"));
        if (user == null) {
            return returnCode("API3029", "授權已失效，請重新登入");
        }
        return send(request.get("cellPhone"), new Pending("thirdparty", user), "API302");
    }

    private Object vipInfo(Request request) {
        JsonObject member = server.member(request);
        if (member == null) {
            return returnCode("API5101", "請重新登入");
        }
        return ok(server.memberZone.vip(member));
    }

    /** The favourites traced as a guest before the login join the member's own (and leave the guest's). */
    private Object mergeFavorites(Request request) {
        if (server.member(request) == null) {
            return returnCode("API5101", "請重新登入");
        }
        JsonArray favorites = server.shop.traced(request);
        int merged = 0;
        for (JsonElement id : server.shop.guestTraced) {
            if (!favorites.contains(id)) {
                favorites.add(id);
                merged++;
            }
        }
        server.shop.guestTraced.asList().clear();
        return returnCode("API0001", String.valueOf(merged));
    }
}
