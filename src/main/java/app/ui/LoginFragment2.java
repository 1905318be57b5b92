/*
 * Runs the login screen: a phone-number field, native-app and Facebook buttons, a member-benefits
 * link and an optional ad image. onCreate builds the presenters and the loader and makes this
 * fragment the VipMemberManager callback and listener. onCreateView starts the benefits, auth-info
 * and ad-template requests, and onActivityCreated binds the buttons and the field. Results return
 * through the LoginNavigator methods and the onEventMainThread handlers. onStart/onStop register
 * and unregister with the shared third-party login, onPause cancels held requests and restores the
 * keyboard mode, and onDestroy gives up the singleton callbacks.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.login.models.ContentDirectToEvent;
import com.torlanix.login.models.NewLoginEvent;
import com.torlanix.login.models.ThirdPartyLoginEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * Login screen fragment. It implements LoginNavigator so the loaders and presenters built in
 * onCreate can call back into it for dialogs, navigation and login results. While it lives it is
 * told when a login has loaded the member's data, and then opens the page that asked for it.
 */
public class LoginFragment2
        extends StepFragment
        implements LoginNavigator, VipMemberManager.Callback, VipMemberManager.Listener {

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null on the new fragment.
     */
    public static LoginFragment2 newInstance() {
        LoginFragment2 fragment = new LoginFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Implemented by the host activity to receive the ad layout template that onCreateView
     * requests when ads are not hidden.
     */
    public interface LayoutTemplateListener {
        void onTemplateLoaded(LayoutTemplateData data);
    }

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null, which
     * the template callback checks.
     */
    LayoutTemplateListener templateListener;

    /**
     * Built with a fresh ShopMemberRegisterData; submitPhoneNumber hands the typed number to it
     * for verification.
     */
    PhoneLoginPresenter mainAdapter;
    /**
     * Built with the third-party login info at onCreate time; the NewLoginEvent handler refreshes
     * that info and starts a Facebook login through it.
     */
    private PhoneLoginPresenter secondaryAdapter;
    ThirdPartyLoginPresenter thirdPartyPresenter;
    VipAuthLoader authLoader;
    /** Keeps the member benefits that the 會員權益 link opens. */
    VipMemberPresenter memberRight;
    /**
     * Assigned in onCreateView; showMessage, onPause and every method that reads the number depend
     * on it being set.
     */
    MaskedInputField phoneInputView;
    String pendingText;
    String countryCode;
    /**
     * Only looked up when the ad area is shown, so it stays null when featureFlags hides ads.
     */
    ImageView adImageView;
    /**
     * Assigned in onActivityCreated.
     */
    LoginModeButton memberLoginView;
    private ObservableScrollView scrollView;

    /**
     * The host must be a FragmentActivity or the cast throws ClassCastException; TextFilter and
     * LayoutTemplateListener are optional and stay null when the host lacks them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = (FragmentActivity) activity;
        if (this.hostActivity instanceof TextFilter) {
            this.textFilter = (TextFilter) this.hostActivity;
        }
        if (this.hostActivity instanceof LayoutTemplateListener) {
            this.templateListener = (LayoutTemplateListener) this.hostActivity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapters and presenters are built here, before onCreateView, because onCreateView
        // assigns callbacks on authLoader and would otherwise hit null.
        this.mainAdapter = new PhoneLoginPresenter(this.hostActivity, this, new ShopMemberRegisterData());
        FragmentActivity fragmentActivity = this.hostActivity;
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        // Uses the current third-party login info when a third-party login object exists, or null
        // when none does.
        ActivityNavigator activityNavigator = new ActivityNavigator(
                vipMemberManager.thirdPartyLogin != null ? vipMemberManager.thirdPartyLogin.getLoginInfo() : null);
        PhoneLoginPresenter itemAdapter = new PhoneLoginPresenter(fragmentActivity, this, activityNavigator);
        this.secondaryAdapter = itemAdapter;
        this.authLoader = new VipAuthLoader(this.hostActivity, this);
        this.memberRight = new VipMemberPresenter(this.hostActivity, null);
        this.thirdPartyPresenter = new ThirdPartyLoginPresenter(this.hostActivity, this);
        // From here on, member results reach this fragment. onDestroy undoes this only if no later
        // instance has taken over.
        vipMemberManager.callback = this;
        vipMemberManager.listener = this;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.torlanix_fragment_login_v2, viewGroup, false);

        this.phoneInputView = (MaskedInputField) inflate.findViewById(R.id.torlanix_fragment_login_v2_phoneInputView);
        // The flags come from the shared LoginPageSettings config and decide whether the ad area
        // and its requests exist at all.
        FeatureFlags featureFlags = new FeatureFlags(LoginPageSettings.getInstance().config);
        this.scrollView = (ObservableScrollView) inflate.findViewById(R.id.torlanix_fragment_login_v2_scrollview);
        this.scrollView.setOnScrollListener(new LoginScrollListener(this));
        VipAuthLoader vipAuthLoader = this.authLoader;
        // benefitsCallback is set before subscribing so the VipBenefitsObserver, which holds
        // authLoader, finds it even if a result arrives during subscribe.
        vipAuthLoader.benefitsCallback = new MemberBenefitCallback(this);
        TorlaNixApiClient.fetchVipMemberBenefits(854).subscribe(new VipBenefitsObserver(vipAuthLoader));

        // When ads are hidden, no auth callback, ad image or template request is set up.
        if (!featureFlags.isAdHidden()) {
            VipAuthLoader vipAuthLoader3 = this.authLoader;
            vipAuthLoader3.authCallback = new LoginAuthCallback(this);
            if (LoginPageSettings.isAdEnabled()) {
                // Auth info is fetched only when ads are both not hidden and enabled; the result
                // goes to the authCallback set just above.
                TorlaNixApiClient.fetchShopThirdpartyAuthInfo(854, "Mobile").subscribe(vipAuthLoader3.new AuthDataSubscriber());
            }

            this.adImageView = (ImageView) inflate.findViewById(R.id.torlanix_fragment_login_v2_ad);
            this.adImageView.setOnClickListener(new AdImageClickListener(this));
            VipAuthLoader vipAuthLoader4 = this.authLoader;
            // Forwards the template to the host, and drops it when the host has no
            // LayoutTemplateListener.
            vipAuthLoader4.templateCallback = new VipAuthLoader.TemplateCallback() {
                @Override
                public void onTemplateComplete(LayoutTemplateData template) {
                    if (LoginFragment2.this.templateListener != null) {
                        LoginFragment2.this.templateListener.onTemplateLoaded(template);
                    }
                }
            };
            // Only this request joins authLoader.subscriptions, so the clear in onPause reaches
            // it. The benefits and auth requests are not added to that set.
            vipAuthLoader4.subscriptions.add(TorlaNixApiClient.fetchLayoutTemplateData(854, "SpLoginAdMobile__")
                    .subscribe(vipAuthLoader4.new LayoutTemplateSubscriber()));
        }

        return inflate;
    }

    /**
     * Hides search, share and cart in the shared menu helper; each step is skipped when no helper
     * is set.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        MenuController menuController = MenuController.getInstance();
        if (menuController.menuHelper != null) {
            menuController.menuHelper.hideSearch();
        }
        MenuController menuController2 = MenuController.getInstance();
        if (menuController2.menuHelper != null) {
            menuController2.menuHelper.hideShare();
        }
        MenuController menuController3 = MenuController.getInstance();
        if (menuController3.menuHelper != null) {
            menuController3.menuHelper.hideCart();
        }
    }

    /**
     * Runs after onCreateView, so getView() returns the inflated layout. Sends the R.string.notice
     * screen name to the tracker if one is set, then wires the benefits and privacy links, the
     * phone field and the native and Facebook buttons.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DialogManager dialogManager = DialogManager.getInstance();
        String string = getString(R.string.notice);
        if (dialogManager.tracker != null) {
            dialogManager.tracker.sendScreenName(string);
        }
        View view = getView();
        LoginModeButton loginAppFacebookView = (LoginModeButton) view.findViewById(R.id.torlanix_fragment_login_v2_facebookView);
        LoginModeButton loginAppNativeView = (LoginModeButton) view.findViewById(R.id.torlanix_fragment_login_v2_nativeView);
        this.memberLoginView = (LoginModeButton) view.findViewById(R.id.torlanix_fragment_login_v2_memberLoginView);
        MemberRightView memberRightView = (MemberRightView) view.findViewById(R.id.torlanix_fragment_login_v2_memberRightView);
        memberRightView.setMemberRightListener(new HtmlLinkClickListener(this.memberRight));
        memberRightView.setPrivacyListener(new LoginPrivacyListener(this));
        this.phoneInputView.setOnEditListener(new PhoneEditListener(this));
        this.phoneInputView.setNumberNoMask();
        loginAppNativeView.setLoginAppMode(new LoginAppModeNative(this.hostActivity));
        loginAppNativeView.setOnClickListener(new NativeLoginClickListener(this));
        loginAppFacebookView.setLoginAppMode(new FacebookItem(this.hostActivity));
        loginAppFacebookView.setOnClickListener(new FacebookLoginClickListener(this));
    }

    /**
     * Does nothing once detached. A non-empty stored token triggers a register-status request
     * whose TokenSubscriber reports to the new ThirdPartyStatusCallback.
     */
    final void checkThirdPartyLogin() {
        if (getActivity() != null) {
            ThirdPartyLoginPresenter loginPresenter = this.thirdPartyPresenter;
            ThirdPartyStatusCallback statusCallback = new ThirdPartyStatusCallback(this);
            loginPresenter.thirdPartyCallback = statusCallback;
            if (!VipMemberManager.getInstance().thirdPartyToken.isEmpty()) {
                loginPresenter.thirdPartyCallback = statusCallback;
                TorlaNixApiClient.fetchThirdpartyMemberRegisterStatusWithToken(854, VipMemberManager.getInstance().thirdPartyToken).subscribe(loginPresenter.new TokenSubscriber());
            } else if (loginPresenter.thirdPartyCallback != null) {
                loginPresenter.thirdPartyCallback.onStatusChecked();
            }
        }
    }

    /**
     * Skipped once detached; the login result reaches the ThirdPartyLoginCallback set just before
     * the request is made.
     */
    void loginWithThirdPartyToken(String token) {
        if (getActivity() != null) {
            ThirdPartyLoginPresenter loginPresenter = this.thirdPartyPresenter;
            loginPresenter.loginCallback = new ThirdPartyLoginCallback(this);
            String decodedValue = ThirdPartyLoginPresenter.decodeConstant(0, (short) 0, (byte) -1);
            TorlaNixApiClient.loginThirdpartyMember(token, 854, "AndroidApp", "Mobile", decodedValue.intern())
                    .subscribe(loginPresenter.new ThirdPartyLoginSubscriber());
        }
    }

    /**
     * Hides the keyboard, sends the phone-login click event, marks the login source as phone, then
     * passes the typed number to mainAdapter for verification.
     */
    void submitPhoneNumber() {
        MaskedInputField inputField = this.phoneInputView;
        ((InputMethodManager) inputField.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputField.numberEditText.getWindowToken(), 0);
        DialogManager dialogManager = DialogManager.getInstance();
        if (dialogManager.tracker != null) {
            long startSeconds = dialogManager.tracker.getStartTime() / 1000L;
        }
        DialogManager dialogManager2 = DialogManager.getInstance();
        if (dialogManager2.tracker != null) {
            long endSeconds = dialogManager2.tracker.getEndTime() / 1000L;
        }
        DialogManager dialogManager3 = DialogManager.getInstance();
        String category = getString(R.string.ga_category_login);
        String action = getString(R.string.ga_action_login_click);
        String label = getString(R.string.ga_label_phone_login);
        if (dialogManager3.tracker != null) {
            dialogManager3.tracker.sendEvent(category, action, label);
        }
        LoginSourceManager sourceManager = LoginSourceManager.getInstance();
        if (sourceManager.source != null) {
            sourceManager.source.markPhoneLogin();
        }
        // The raw field text is sent as typed; textFilter is not applied here.
        String number = this.phoneInputView.numberEditText.getText().toString();
        this.mainAdapter.verifyPhoneNumber(number);
    }

    /**
     * The host window's soft-input mode, saved in onStart and restored in onPause.
     */
    private int savedSoftInputMode;

    @Override
    public void onStart() {
        super.onStart();
        //onStart隱藏鍵盤
        this.savedSoftInputMode = this.getActivity().getWindow().getAttributes().softInputMode;
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //註冊
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        // Paired with unregister in onStop, so third-party login updates reach this fragment only
        // while it is started.
        if (vipMemberManager.thirdPartyLogin != null) {
            vipMemberManager.thirdPartyLogin.register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 恢復原本的鍵盤狀態
        this.getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        // Cancels whatever requests each presenter and the loader hold in their subscription sets.
        // Requests start in onCreateView, not onResume, so a resume after a pause does not send
        // them again.
        this.mainAdapter.subscriptions.clear();
        this.secondaryAdapter.subscriptions.clear();
        this.thirdPartyPresenter.subscriptions.clear();
        this.authLoader.subscriptions.clear();

        InputMethodManager imm = (InputMethodManager) this.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the phone field's window token, so the keyboard closes even if another view had
        // focus.
        imm.hideSoftInputFromWindow(this.phoneInputView.getWindowToken(), 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        //解除注册
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        if (vipMemberManager.thirdPartyLogin != null) {
            vipMemberManager.thirdPartyLogin.unregister(this);
        }
    }

    /**
     * Releases the shared third-party login. The singleton callback and listener are cleared only
     * when they still point here; for example, a LoginFragment2 opened by openRegisterPage has
     * replaced them in its own onCreate and keeps them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        if (vipMemberManager.thirdPartyLogin != null) {
            vipMemberManager.thirdPartyLogin.release();
        }
        if (vipMemberManager.callback == this) {
            vipMemberManager.callback = null;
            vipMemberManager.listener = null;
        }
    }

    @Override
    public void onTraceListLoaded(ArrayList<TraceSalePage> list) {
    }

    /** The login's last step has finished: the page that asked for the login opens. */
    @Override
    public void onLoadFinished() {
        new ContentDirectToEventListener(this).onAction(null, null, false);
    }

    @Override
    public void onVipMemberLoginSuccess(VipMemberDataRoot root) {
    }

    /**
     * A finished binding takes the same path as a finished load: the requesting page opens.
     */
    @Override
    public void onBindingCompleted() {
        onLoadFinished();
    }

    /**
     * Forwarded to the view held in StateHolder; with no view set, the result is dropped.
     */
    @Override
    public final void onLoginSuccess() {
        StateHolder stateHolder = StateHolder.getInstance();
        if (stateHolder.state != null) {
            stateHolder.state.notifyLoginSuccess();
        }
    }

    /**
     * Same rule as onLoginSuccess: with no view in StateHolder, the failure is dropped.
     */
    @Override
    public final void onLoginFailed() {
        StateHolder stateHolder = StateHolder.getInstance();
        if (stateHolder.state != null) {
            stateHolder.state.notifyLoginFailed();
        }
    }

    /**
     * Runs through the phone field's scheduleAction, so it needs the view created in onCreateView.
     */
    @Override
    public final void showMessage(final String data) {
        this.phoneInputView.scheduleAction(new ShowMessageAction(this, data));
    }

    /**
     * Shown only while attached; the dialog has no title, and only the confirm button has a
     * listener.
     */
    @Override
    public final void showAlert(String message) {
        if (getActivity() != null) {
            DialogUtils.showDialog(this.hostActivity, "", message, "確認", new AlertConfirmListener(this), "取消", null, null);
        }
    }

    /**
     * Passes the number currently in the field, together with the register name, to the verify
     * screen.
     */
    @Override
    public final void goToNext(String registerName) {
        startFragment(CellPhoneVerifyFragment.newInstance(phoneInputView.numberEditText.getText().toString(), registerName));
    }

    /**
     * Stores the number in the login session when a session manager exists, then opens the
     * password login screen.
     */
    @Override
    public final void openPasswordLogin(String number) {
        if (LoginSession.getInstance().manager != null) {
            LoginSession.getInstance().manager.setCellPhone(number);
        }
        startFragment(new LoginFragment());
    }

    @Override
    public final void finishLogin(LoginType type) {
        this.thirdPartyPresenter.loginManager.handleRegistration(type);
    }

    /**
     * An empty field shows the given message as an alert; otherwise a confirm dialog names the
     * number, e.g. "0912..." fills g7_send_verify_code, and confirming hands the adapter to
     * ConfirmDialogOkListener.
     */
    @Override
    public final void registerWith(PhoneLoginPresenter adapter, String message) {
        String number = this.phoneInputView.numberEditText.getText().toString();
        if (number.isEmpty()) {
            showAlert(message);
        } else {
            showConfirmDialog(getString(R.string.g7_send_verify_code, number), adapter);
        }
    }

    /**
     * Opens the web page with the typed number and url; the other arguments are fixed at false and
     * "".
     */
    @Override
    public final void openPage(String url, boolean pushApp) {
        String number = this.phoneInputView.numberEditText.getText().toString();
        startFragment(PhoneLoginWebFragment.newInstance(number, url, false, pushApp, ""));
    }


    /**
     * Skipped once detached; the button labels come from resources, and both buttons get
     * listeners.
     */
    @Override
    public final void showConfirmDialog(String message, final PhoneLoginPresenter adapter) {
        if (getActivity() != null) {
            Context context = this.hostActivity;
            ConfirmDialogOkListener okListener = new ConfirmDialogOkListener(this, adapter);
            ConfirmDialogCancelListener cancelListener = new ConfirmDialogCancelListener(this);
            DialogUtils.showDialog(context, "", message, context.getString(R.string.ok_confirm), okListener,
                    context.getString(R.string.cancel), cancelListener, null);
        }
    }

    /**
     * Same dialog as showAlert, but the confirm button uses DialogConfirmListener.
     */
    @Override
    public final void showDialog(String message) {
        if (getActivity() != null) {
            DialogUtils.showDialog(this.hostActivity, "", message, "確認", new DialogConfirmListener(this), "取消", null, null);
        }
    }

    /**
     * Passes every activity result to the shared third-party login, so a sign-in started from it
     * can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        if (vipMemberManager.thirdPartyLogin != null) {
            vipMemberManager.thirdPartyLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void openWebPage(String url) {
        startFragment(UrlBuilder.newWebFragment(url));
    }

    /**
     * Opens another LoginFragment2, which takes over the VipMemberManager callback and listener in
     * its onCreate.
     */
    @Override
    public final void openRegisterPage() {
        startFragment(LoginFragment2.newInstance());
    }

    /**
     * Called on the main thread for a NewLoginEvent. The shared third-party login processes the
     * event first, so the login info read afterwards for secondaryAdapter is the updated one
     * before the Facebook login starts.
     */
    public void onEventMainThread(NewLoginEvent event) {
        String message = " ---> onEventMainThread: " + getClass().getName();
        new Throwable().getStackTrace();
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        if (vipMemberManager.thirdPartyLogin != null) {
            vipMemberManager.thirdPartyLogin.onLoginEvent(event);
        }
        PhoneLoginPresenter itemAdapter = this.secondaryAdapter;
        VipMemberManager vipMemberManager2 = VipMemberManager.getInstance();
        itemAdapter.updateLoginInfo(vipMemberManager2.thirdPartyLogin != null ? vipMemberManager2.thirdPartyLogin.getLoginInfo() : null);
        itemAdapter.loginFacebook();
    }

    /**
     * Called on the main thread once login should lead on to content. Records how long the login
     * took in whole seconds (12500 ms gives 12), or 0 without a tracker. It reports success as
     * "direct" or else "default" depending on the login source, and sends no event when neither
     * applies. Then it asks the director to move on from here.
     */
    public void onEventMainThread(ContentDirectToEvent event) {
        String message = " ---> onEventMainThread: " + getClass().getName();
        new Throwable().getStackTrace();
        DialogManager dialogManager = DialogManager.getInstance();
        long durationSeconds;
        if (dialogManager.tracker != null) {
            durationSeconds = dialogManager.tracker.getLoginDuration() / 1000L;
        } else {
            durationSeconds = 0L;
        }
        LoginSourceManager sourceManager = LoginSourceManager.getInstance();
        if (sourceManager.source != null ? sourceManager.source.hasDirectTarget() : false) {
            DialogManager dialogManager2 = DialogManager.getInstance();
            String category = getString(R.string.ga_category_login);
            String action = getString(R.string.ga_action_login_success);
            String label = getString(R.string.ga_label_login_direct);
            Long value = durationSeconds;
            if (dialogManager2.tracker != null) {
                dialogManager2.tracker.sendEventWithValue(category, action, label, value);
            }
        } else {
            LoginSourceManager sourceManager2 = LoginSourceManager.getInstance();
            if (sourceManager2.source != null ? sourceManager2.source.hasDefaultTarget() : false) {
                DialogManager dialogManager2 = DialogManager.getInstance();
                String category = getString(R.string.ga_category_login);
                String action = getString(R.string.ga_action_login_success);
                String label = getString(R.string.ga_label_login_default);
                Long value = durationSeconds;
                if (dialogManager2.tracker != null) {
                    dialogManager2.tracker.sendEventWithValue(category, action, label, value);
                }
            }
        }
        ContentDirectManager directManager = ContentDirectManager.getInstance();
        if (directManager.director != null) {
            directManager.director.directFrom(this);
        }
    }

    /**
     * The shared third-party login processes the event first, then the token it holds is checked
     * against the server.
     */
    public void onEventMainThread(ThirdPartyLoginEvent event) {
        String message = " ---> onEventMainThread ThirdPartyLogin: " + getClass().getName();
        new Throwable().getStackTrace();
        VipMemberManager vipMemberManager = VipMemberManager.getInstance();
        if (vipMemberManager.thirdPartyLogin != null) {
            vipMemberManager.thirdPartyLogin.onLoginEvent(event);
        }
        checkThirdPartyLogin();
    }


    /**
     * Optional host hook, picked up in onAttach when the host activity implements it.
     */
    public interface TextFilter {
        String filter(String phoneText);
    }

    TextFilter textFilter;
}
