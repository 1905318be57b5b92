/*
 * Walks a guest through login and registration in MemberActivity via Robolectric, with the server
 * of ServerTest checking phones, codes and passwords. Preferences are cleared before each test so
 * no auth cookie remains. Most tests then open the member page as a guest, which starts the login
 * activity, and drive its steps by typing into fields and tapping views by id. settleTo waits for
 * each step's fragment in the content container, and SMS codes are read from the server's pending
 * logins. Several tests end with loggedIn, which checks that the activity finishes, the cookie
 * header carries the kept auth value and the server holds a session for it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Login and registration as a guest sent to log in goes through them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest extends ServerTest {
    /**
     * The login activity under test, set by openLoginForMemberPage or by the test itself; every
     * helper that looks up views or fragments reads it, so it must be set before they run.
     */
    private MemberActivity login;

    /** Every test starts as a guest. */
    @Before
    public void guest() {
        Screens.withoutPlayServices();
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().clear().commit();
    }

    /** A guest opens the member page: the login page comes first, as ActivityNavigator starts it. */
    private void openLoginForMemberPage() throws Exception {
        CategoryTreeActivity page = Robolectric.buildActivity(CategoryTreeActivity.class).setup().get();
        ActivityNavigator.openMemberPage(page);
        // The intent the member page asked to start is built as MemberActivity, whose first step
        // is LoginFragment2.
        login = Robolectric.buildActivity(MemberActivity.class, Screens.nextStarted(page)).setup().get();
        settleTo(LoginFragment2.class);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T settleTo(Class<T> step) throws InterruptedException {
        // Waits until the content container holds the given step; the cast back to T matches the
        // class the wait has just checked.
        assertTrue(step.getName(), Screens.settle(10000, () -> step.isInstance(top())));
        return (T) top();
    }

    private Fragment top() {
        return login.getSupportFragmentManager().findFragmentById(R.id.base_content_container);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
    }

    /** The dialog that shows the text, once it is shown. */
    private static Dialog dialog(String text) throws InterruptedException {
        // The joined text list is searched rather than single texts, so a phone number inside a
        // longer message is found.
        assertTrue(text, Screens.settle(10000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text)));
        return ShadowDialog.getLatestDialog();
    }

    /** Types the code the server sent to the phone on the code step. */
    private void typeSentCode(String phone) throws InterruptedException {
        settleTo(CellPhoneVerifyFragment.class);
        // The code is the one the server keeps pending for this phone.
        type(R.id.verify_code_text, server.login.pending.get(phone).code);
        tap(R.id.menu_item_verify);
    }

    /**
     * Once the count-down has ended the code step sends the code again, under the kind of login that
     * registers: only then the server makes a new code for the phone.
     */
    private void resend(String phone) throws InterruptedException {
        settleTo(CellPhoneVerifyFragment.class);
        String first = server.login.pending.get(phone).code;
        // Advances the main looper by 60 seconds so the count-down has ended before the resend
        // tap.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        tap(R.id.verify_resent);
        ((android.support.v7.app.AlertDialog) dialog(phone)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The count-down starts over once the answer is in.
        assertTrue(Screens.settle(10000, () -> !first.equals(server.login.pending.get(phone).code)
                && !login.findViewById(R.id.verify_resent).isEnabled()));
    }

    private static String auth() {
        // The kept auth cookie value, or null when none is kept.
        return SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).preferences
                .getString("com.torlanix.cookie.auth", null);
    }

    /** The login ended: the member's session is kept and the login page closed. */
    private JsonObject loggedIn() throws InterruptedException {
        assertTrue(Screens.settle(10000, () -> login.isFinishing()));
        // The trailing semicolon makes the check match the whole cookie value and not just its
        // start.
        assertTrue(CookieHelper.buildCookieHeader(TorlaNixApplication.getInstance()).contains("AUTH=" + auth() + ";"));
        // The server's session record for that cookie, holding the member's fields.
        return server.sessions.get(auth());
    }

    @Test
    public void newPhoneLogsInWithTheSmsCodeAndItsNewPassword() throws Exception {
        openLoginForMemberPage();
        type(R.id.login_phone_text, "0933000111");
        tap(R.id.torlanix_fragment_login_v2_nativeView);
        ((AlertDialog) dialog("0933000111")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleTo(CellPhoneVerifyFragment.class);
        // A wrong code is certain: 000000 if the pending code happens to be 999999, otherwise
        // 999999; the error dialog is dismissed before the real code is typed.
        type(R.id.verify_code_text, "999999".equals(server.login.pending.get("0933000111").code) ? "000000" : "999999");
        tap(R.id.menu_item_verify);
        dialog("驗證碼錯誤，請重新輸入").dismiss();
        typeSentCode("0933000111");
        PasswordStepFragment password = settleTo(PasswordStepFragment.class);
        // For a new phone, the password step carries the phone as its account and is in register
        // mode.
        assertEquals("0933000111", password.account);
        assertTrue(password.isRegister);
        type(R.id.left_register_password_text, "sun12345");
        tap(R.id.left_register_submit);
        JsonObject member = loggedIn();
        assertEquals("0933000111", member.get("CellPhone").getAsString());
        // The server stored the new member with the phone and the password just set.
        assertEquals("sun12345", member.get("Password").getAsString());
    }

    @Test
    public void memberRightLinkOpensTheShopsMemberBenefits() throws Exception {
        openLoginForMemberPage();
        LoginFragment2 entry = settleTo(LoginFragment2.class);
        // The benefits link is tapped only once memberRight's html has loaded; the page it starts
        // then carries the server's vipBenefits html.
        assertTrue(Screens.settle(10000, () -> entry.memberRight.htmlContent != null));
        Screens.click(login.findViewById(R.id.torlanix_fragment_login_v2_memberRightView), login.getString(R.string.g1_member_right));
        assertEquals(server.data.get("vipBenefits").getAsString(),
                Screens.nextStarted(login).getStringExtra("com.torlanix.extra.html"));
    }

    @Test
    public void memberLogsInWithPasswordAndTheMemberPageOpens() throws Exception {
        openLoginForMemberPage();
        type(R.id.login_phone_text, "0912345678");
        tap(R.id.torlanix_fragment_login_v2_nativeView);
        settleTo(LoginFragment.class);
        // A known phone goes to the password login, whose header shows the phone typed.
        assertEquals("0912345678", ((TextView) login.findViewById(R.id.header_login_from_user_data)).getText().toString());
        type(R.id.login_id_text, "0912345678");
        type(R.id.login_password_text, "abc999");
        tap(R.id.login_button_submit);
        // A wrong password shows an error dialog, which is dismissed before the right password is
        // tried.
        dialog("密碼錯誤").dismiss();
        type(R.id.login_password_text, "abc123");
        tap(R.id.login_button_submit);
        assertEquals("0912345678", loggedIn().get("CellPhone").getAsString());
        // The page that asked for the login opens.
        Intent next = Screens.nextStarted(login);
        // The member page that asked for the login is started next, and the login type is recorded
        // as the app's own.
        assertEquals(MemberZoneFragment.class.getName(), next.getStringExtra(ContentRedirectActivity.EXTRA_FRAGMENT));
        assertEquals(LoginTypeHolder.LoginType.Torlanix, SettingsManager.getInstance().getLoginType());
    }

    @Test
    public void passwordLoginsFieldButtonsShowThePasswordAndClearThePhone() throws Exception {
        openLoginForMemberPage();
        type(R.id.login_phone_text, "0912345678");
        tap(R.id.torlanix_fragment_login_v2_nativeView);
        LoginFragment page = settleTo(LoginFragment.class);
        type(R.id.login_id_text, "0912345678");
        type(R.id.login_password_text, "abc123");
        // The password field's button shows the typed password as plain text without changing it,
        // while the phone field's button empties its field.
        page.passwordInput.clearButton.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, page.passwordInput.editText.getInputType());
        assertEquals("abc123", page.passwordInput.editText.getText().toString());
        page.phoneInput.clearButton.performClick();
        assertEquals("", page.phoneInput.editText.getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        CategoryTreeActivity page = Robolectric.buildActivity(CategoryTreeActivity.class).setup().get();
        // A coupon taken by a guest asks for a login and opens nothing after it.
        login = Robolectric.buildActivity(MemberActivity.class,
                ActivityNavigator.newRedirectTask(null, new Bundle(), false).build(page)).setup().get();
        // Built from a redirect task with no target, so nothing starts after the login, as the
        // last assert checks.
        settleTo(LoginFragment2.class);
        type(R.id.login_phone_text, "0922333444");
        tap(R.id.torlanix_fragment_login_v2_nativeView);
        settleTo(LoginFragment.class);
        type(R.id.login_id_text, "0922333444");
        // The forgotten-password link sends an SMS code for the typed id, and the password step
        // that follows is in reset mode, not register mode.
        tap(R.id.login_forget_password_dialog);
        typeSentCode("0922333444");
        PasswordStepFragment password = settleTo(PasswordStepFragment.class);
        assertFalse(password.isRegister);
        type(R.id.left_register_password_text, "moon2024");
        tap(R.id.left_register_submit);
        // The reset password replaced the member's stored one, and the login still ended with a
        // session.
        assertEquals("moon2024", loggedIn().get("Password").getAsString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordStepRefusesAShortPasswordAndShowsTheRegisterAnswer() throws Exception {
        openLoginForMemberPage();
        // The password step is started directly for a phone in register mode, skipping the code
        // step.
        StepFragment.startFragment(top(), PasswordStepFragment.newInstance("0912345678", true));
        settleTo(PasswordStepFragment.class);
        TextView error = login.findViewById(R.id.left_register_error);
        type(R.id.left_register_password_text, "ab12");
        tap(R.id.left_register_submit);
        // Four characters fall short of the 6 to 20 character rule, so the error field shows the
        // rule.
        assertEquals("密碼需設定為6-20碼英數字", error.getText().toString());
        type(R.id.left_register_password_text, "abcd1234");
        tap(R.id.left_register_submit);
        // The answer reaches the register handler: the number is a member already.
        assertTrue(Screens.settle(10000, () -> error.getText().toString().equals("此手機號碼已是會員")));
    }

    @Test
    public void facebookAccountWithoutMemberRegistersWithThePhoneTyped() throws Exception {
        openLoginForMemberPage();
        type(R.id.login_phone_text, "0955000777");
        // Facebook grants a token, as its SDK hands it to the login callback.
        AccessToken token = new AccessToken("fb-" + System.nanoTime(), FacebookSdk.getApplicationId(), "10001",
                Collections.singleton("email"), null, null, null, null, null);
        // A fresh token, unique on each run through nanoTime, is made current and handed to
        // LoginCallback as the SDK does on success.
        AccessToken.setCurrentAccessToken(token);
        new LoginCallback(login.memberManager).onSuccess(new LoginResult(token, Collections.singleton("email"),
                Collections.<String>emptySet()));
        ((AlertDialog) dialog("0955000777")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No member has this account, so the typed phone is confirmed and a new code is requested
        // before it is typed.
        resend("0955000777");
        typeSentCode("0955000777");
        JsonObject member = loggedIn();
        assertEquals("0955000777", member.get("CellPhone").getAsString());
        // The new member holds the phone and the Facebook token, and the login type is Facebook.
        assertEquals(token.getToken(), member.get("FacebookToken").getAsString());
        assertEquals(LoginTypeHolder.LoginType.Facebook, SettingsManager.getInstance().getLoginType());
    }

    /**
     * The third party's login page, at url, sends its user back with a token, which the login web
     * view's client reads as the web view hands it the address.
     */
    private static ThirdPartyLoginFragment thirdPartyPageSendsBack(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartyLoginFragment.class)
                .putExtra(WebViewActivity.EXTRA_URL, url);
        // The third party's login page is built as an activity from its URL.
        ThirdPartyLoginFragment web = Robolectric.buildActivity(ThirdPartyLoginFragment.class, intent).setup().get();
        String html;
        // The page is fetched directly to find the address it sends its user back to.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures everything after url= up to the next double quote, the address the page
        // redirects to.
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(html);
        assertTrue(html, back.find());
        // Handing that address to the web view's client, as a navigation would, lets the client
        // read the token and finish the login.
        shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, back.group(1));
        return web;
    }

    @Test
    public void thirdPartyWebLoginLogsInItsBoundMember() throws Exception {
        openLoginForMemberPage();
        TextView button = login.findViewById(R.id.torlanix_fragment_login_v2_memberLoginView);
        // The button's label comes from the server, so the test waits for it before tapping.
        assertTrue(Screens.settle(10000, () -> button.getText().toString().equals("LINE 帳號登入")));
        button.performClick();
        Intent page = Screens.nextStarted(login);
        assertEquals(ThirdPartyLoginFragment.class.getName(), page.getComponent().getClassName());
        // The bound account logs its member in, the web page finishes, and the login type becomes
        // ThirdParty.
        assertTrue(thirdPartyPageSendsBack(page.getStringExtra(WebViewActivity.EXTRA_URL)).isFinishing());
        assertEquals("0912345678", loggedIn().get("CellPhone").getAsString());
        assertEquals(LoginTypeHolder.LoginType.ThirdParty, SettingsManager.getInstance().getLoginType());
    }

    @Test
    public void thirdPartyAccountOfNoMemberIsBoundToThePhoneTyped() throws Exception {
        openLoginForMemberPage();
        type(R.id.login_phone_text, "0966000888");
        // The authorize URL on the shop.server host names a user with no bound member, so the flow
        // asks the user to confirm the typed phone.
        thirdPartyPageSendsBack("https://" + System.getProperty("shop.server") + "/thirdparty/Authorize?user=line-U2002");
        ((AlertDialog) dialog("0966000888")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        resend("0966000888");
        typeSentCode("0966000888");
        // Registration binds the third-party user id to the new member.
        assertEquals("line-U2002", loggedIn().get("ThirdPartyId").getAsString());
    }

    @Test
    public void sessionExpiredShowsOnlyWithAKeptSession() throws Exception {
        openLoginForMemberPage();
        type(R.id.login_phone_text, "0912345678");
        tap(R.id.torlanix_fragment_login_v2_nativeView);
        settleTo(LoginFragment.class);
        String expired = login.getString(R.string.app_invalid_session);
        // With no kept session, the title is not the expired-session message.
        assertNotEquals(expired, login.getSupportActionBar().getTitle());
        // An auth value the server has no session for; after LoginFragment is started again, its
        // title shows the expired-session message, which the assert after the unchecked wait
        // confirms.
        SharedPrefManager.getInstance(login).preferences.edit().putString("com.torlanix.cookie.auth", "gone").commit();
        StepFragment.startFragment(top(), new LoginFragment());
        Screens.settle(2000, () -> expired.equals(login.getSupportActionBar().getTitle()));
        assertEquals(expired, login.getSupportActionBar().getTitle());
    }
}
