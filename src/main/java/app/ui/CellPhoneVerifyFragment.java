/*
 * Runs the step where the user types the code sent to a phone number. It builds a LoginPresenter
 * from the fragment arguments and wires the masked input field, the clear, resend, skip and submit
 * controls. It also drives a count-down shared through the StateHolder and DialogManager
 * singletons. Each submit raises an attempt counter, which is kept across recreation, and passes
 * it to the presenter. Answers come back through the static on... methods, which feed a fresh
 * subscriber built around the presenter. onActivityCreated installs the count-down, so
 * startCountdown does nothing before it has run. The fragment listens to LoginSession's manager
 * only between onStart and onStop.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.login.models.ContentDirectToEvent;

/**
 * 驗證碼輸入畫面
 */
public class CellPhoneVerifyFragment extends StepFragment implements VerifyView {

    /*Control*/
    Button resendButton, skipButton;
    MaskedInputField inputView;

    /* 用戶帳號, 輸入驗證碼次數 */
    String cellPhone;
    /**
     * Attempts submitted on this page. It is saved under INPUT_TIMES so a recreated fragment keeps
     * counting, and it is reset to 0 in onDestroy.
     */
    private int inputTimes = 0;

    /* 驗證碼的邏輯presenter */
    LoginPresenter verifyPresenter;
    /** The registration's step last sent, by which VerifyStepSubscriber routes its answer. */
    LoginApi loginApi;

    /** A code sent again, of any kind: ResendCodeSubscriber reads the answer. */
    static void onCodeResent(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        // A new subscriber is made for each answer and given the code directly; it holds only the
        // presenter.
        new ResendCodeSubscriber(fragment.verifyPresenter).onNext(code);
    }

    /** The shop's own member's code confirmed: RegisterResultSubscriber reads the answer. */
    static void onCodeConfirmed(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        new RegisterResultSubscriber(fragment.verifyPresenter).onNext(code);
    }

    /** A Facebook account's code confirmed. */
    static void onFacebookCodeConfirmed(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        // The Facebook, third-party, phone-dial and dial-status paths all end in onCodeConfirmed,
        // so they share its RegisterResultSubscriber handling.
        onCodeConfirmed(fragment, code);
    }

    /** A third-party account's code confirmed. */
    static void onThirdPartyCodeConfirmed(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        onCodeConfirmed(fragment, code);
    }

    /** A Facebook account's phone dial confirmed. */
    static void onFacebookPhoneDialConfirmed(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        onCodeConfirmed(fragment, code);
    }

    /** The phone dial's status. */
    static void onPhoneDialStatus(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        onCodeConfirmed(fragment, code);
    }

    /** A third-party account's phone dial confirmed. */
    static void onThirdPartyPhoneDialConfirmed(CellPhoneVerifyFragment fragment, LoginReturnCode code) {
        onCodeConfirmed(fragment, code);
    }

    /**
     * Package-level accessor for code that holds the fragment but needs its presenter.
     */
    static LoginPresenter getVerifyPresenter(CellPhoneVerifyFragment fragment) {
        return fragment.verifyPresenter;
    }

    /**
     * 建立fragment
     *
     * @param cellPhone 用戶帳號
     * @param registerName the outside account (Facebook, ThirdParty) the phone is bound to, or
     *                     null for the shop's own member
     * @return 傳回fragment
     */
    public static CellPhoneVerifyFragment newInstance(String cellPhone, String registerName) {

        CellPhoneVerifyFragment fragment = new CellPhoneVerifyFragment();

        // The values go into the arguments Bundle, which Android restores when it recreates the
        // fragment; onCreate reads both keys back.
        Bundle arguments = new Bundle();
        arguments.putString("loginCellPhone", cellPhone);
        arguments.putString("registerName", registerName);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the presenter and the dialogs; the cast throws ClassCastException if the host
        // is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.cellPhone = getArguments().getString("loginCellPhone");

        // savedInstanceState is non-null only on recreation, so a first visit starts counting at
        // 0.
        if (savedInstanceState != null) {
            this.inputTimes = savedInstanceState.getInt("INPUT_TIMES");
        }
        verifyPresenter = new LoginPresenter(activity, this);
        // The presenter must know the phone number before any verifyCode call.
        verifyPresenter.cellPhone = this.cellPhone;
        String registerName = getArguments().getString("registerName");
        // A null name picks the shop's own member data. Any other value, for example "Facebook",
        // becomes the name of a NamedRegisterData.
        if (registerName == null) {
            verifyPresenter.registerData = new ShopMemberRegisterData();
        } else {
            NamedRegisterData named = new NamedRegisterData();
            named.name = registerName;
            verifyPresenter.registerData = named;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here; the container attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_verify_layout, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Each of the three steps reads the singleton again and is skipped when no delegate is
        // set.
        MenuController controller = MenuController.getInstance();
        if (controller.delegate != null) {
            controller.delegate.hideOptions();
        }
        controller = MenuController.getInstance();
        if (controller.delegate != null) {
            controller.delegate.showOptions();
        }
        controller = MenuController.getInstance();
        if (controller.delegate != null) {
            controller.delegate.clearOptions();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        // One VerifyCountdown, bound to the resend text, serves as StateHolder's delegate (start
        // and stop) and as DialogManager's delegate (progress, time left and count-down dialog).
        VerifyCountdown countdown = new VerifyCountdown(activity, (TextView) view.findViewById(R.id.verify_resent));
        StateHolder.getInstance().delegate = countdown;

        DialogManager dialogManager = DialogManager.getInstance();
        dialogManager.delegate = countdown;
        String waitTips = getString(R.string.login_verify_wait_tips);
        if (dialogManager.delegate != null) {
            dialogManager.delegate.showProgress(waitTips);
        }

        // cell_phone is looked up inside the info_after_send_message container, not in the whole
        // page.
        TextView phoneView = (TextView) view.findViewById(R.id.info_after_send_message)
                .findViewById(R.id.cell_phone);
        phoneView.setText(cellPhone);

        /* 重發驗證碼按鈕 */
        TextView resentView = (TextView) view.findViewById(R.id.verify_resent);
        /* 輸入欄位 */
        this.inputView = (MaskedInputField) view.findViewById(R.id.verify_input);
        this.inputView.setTextMask();
        // The clear button is always shown and wired to clear the field; InputTextWatcher joins
        // the field's listener list.
        ClearInputListener clearInputListener = new ClearInputListener(this);
        this.inputView.clearButton.setVisibility(View.VISIBLE);
        this.inputView.clearButton.setOnClickListener(clearInputListener);
        this.inputView.inputListeners.add(new InputTextWatcher(this));

        this.skipButton = (Button) view.findViewById(R.id.verify_skip);
        resentView.setOnClickListener(new ResendClickListener(this));
        skipButton.setOnClickListener(new SkipClickListener(this));

        // The skip button is hidden; the menu_item_verify button serves as the submit button.
        skipButton.setVisibility(View.GONE);
        resendButton = (Button) view.findViewById(R.id.menu_item_verify);
        resendButton.setVisibility(View.VISIBLE);
        resendButton.setTextColor(Color.parseColor("#ffffff"));
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits whatever text is in the field when tapped, even an empty string, and so
                // counts as an attempt.
                submitVerifyCode(inputView.editText.getText().toString());
            }
        });
        // The code has just been sent.
        startCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens only while started and only if the session has a manager; onStop mirrors this.
        if (LoginSession.getInstance().manager != null) {
            LoginSession.getInstance().manager.addListener(CellPhoneVerifyFragment.this);
        }
    }

    @Override public void onResume() {
        // Asks for the keyboard on the code field each time the page returns to the front.
        super.onResume();
        ((InputMethodManager) inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(inputView.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override public void onPause() {
        // Hides the keyboard by the field's window token when the page leaves the front.
        super.onPause();
        ((InputMethodManager) inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputView.editText.getWindowToken(), 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (LoginSession.getInstance().manager != null) {
            LoginSession.getInstance().manager.removeListener(CellPhoneVerifyFragment.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared count-down so it does not keep ticking after the page is gone.
        stopCountdown();
        this.inputTimes = 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("INPUT_TIMES", this.inputTimes);
    }

    /**
     * 顯示對話盒
     */
    @Override
    public final void showConfirmDialog(String message) {
        // Only the OK button gets a listener.
        DialogHelper.showDialog(activity, "", message, "確認",
                new ConfirmDialogOkListener(this), "取消", null, null);
    }

    /**
     * 顯示對話盒, 訊息中帶入用戶帳號
     */
    @Override
    public final void showResendDialog() {
        // The message resource is formatted with the phone number. OK and cancel each get their
        // own listener.
        DialogHelper.showDialog(
                activity,
                "",
                getString(R.string.login_cellphone_resend_dialog_message, this.cellPhone),
                activity.getString(R.string.alert_ok_title),
                new ResendDialogOkListener(this),
                activity.getString(R.string.alert_cancel_title),
                new ResendDialogCancelListener(this), null);
    }

    @Override
    public final void clearInput() {
        // Replaces the field's input listener, so only the latest of clearInput and onInputChanged
        // applies.
        this.inputView.setOnInputListener(new InputDoneListener(this));
    }

    @Override
    public final void onInputChanged(String text) {
        this.inputView.setOnInputListener(new InputValueListener(this, text));
    }

    /**
     * 累計輸入次數, 開始進行驗證碼的查核
     */
    @Override
    public final void submitVerifyCode(String code) {
        // The count is raised before the call, so the first attempt sends 1 and the third sends 3.
        ++this.inputTimes;
        this.verifyPresenter.verifyCode(this, this.inputTimes, code);
    }

    /**
     * Sends the registration's step for the page's phone number: its code again (no code given) or
     * the code typed; VerifyStepSubscriber hands the answer to the step's handler above.
     */
    final void send(LoginApi step, String code) {
        // Stored before the request so that VerifyStepSubscriber can tell which step answered.
        this.loginApi = step;
        // With no code, the second argument is "Mobile" and the code is null; with a code, the
        // second argument is null and the code is passed on.
        step.login(this.cellPhone, code == null ? "Mobile" : null, code).subscribe(new VerifyStepSubscriber(this));
    }

    /** The code was sent again: the count-down starts over. */
    @Override
    public final void onVerifyRequired(boolean isRegister, boolean isPhoneDial) {
        // Both flags are ignored: any such answer restarts the count-down.
        startCountdown();
    }

    @Override
    public final void showLoginFailed(String message) {
        showErrorDialog(message);
    }

    @Override
    public final void showError(String message) {
        showErrorDialog(message);
    }

    /**
     * A reset code was sent (TorlaNixLogin): the count-down starts again. Else the code was
     * confirmed and the password step opens, to register or to reset.
     */
    @Override
    public final void navigateTo(LoginType type) {
        // TorlaNixLogin restarts the count-down. TorlaNixRegist opens the password step with true,
        // and any other type opens it with false.
        if (type == LoginType.TorlaNixLogin) {
            startCountdown();
        } else {
            startFragment(PasswordStepFragment.newInstance(this.cellPhone, type == LoginType.TorlaNixRegist));
        }
    }

    /**
     * The code was confirmed. The shop's own member ("Register") goes on to the password, a new one
     * to register; an outside account is bound to the phone's member and logged in.
     */
    @Override
    public final void onRegisterResult(String name, boolean isNew) {
        // Trace: ("Register", true) becomes TorlaNixRegist and ("Register", false) becomes
        // TorlaNixReset. ("Facebook", false) becomes FacebookLogin and ("Facebook", true) becomes
        // FacebookRegist. Any other name becomes ThirdParty whatever isNew is.
        if ("Register".equals(name)) {
            navigateTo(isNew ? LoginType.TorlaNixRegist : LoginType.TorlaNixReset);
        } else {
            verifyPresenter.registrationHelper.handleRegistration(!"Facebook".equals(name) ? LoginType.ThirdParty
                    : isNew ? LoginType.FacebookRegist : LoginType.FacebookLogin);
        }
    }

    @Override
    public final void showAlert(String message) {
        // A one-button alert with no listener.
        DialogHelper.showDialog(activity, "", message, activity.getString(R.string.alert_ok_title), null, null, null, null);
    }

    @Override
    public final void showErrorMessage(String message) {
        showAlert(message);
    }

    @Override
    public final void showMessage(String message) {
        showAlert(message);
    }

    @Override
    public final void showTooManyAttempts() {
        showAlert(getString(R.string.login_verify_too_many));
    }

    /**
     * 錯誤訊息通知對話盒
     */
    public final void showErrorDialog(String message) {
        // Unlike showAlert, both buttons here get a listener.
        DialogHelper.showDialog(activity, "",
                message, activity.getString(R.string.alert_ok_title),
                new ConfirmDialogClickListener(this),
                activity.getString(R.string.alert_cancel_title),
                new ErrorDialogCancelListener(this), null);
    }

    @Override
    public final void openResetPassword(boolean isCheckPreviousVisit, boolean isBackToApp) {
        // The message carries the phone number, the "ResetPassword" action and an empty last
        // argument, and is then shown through the confirm dialog.
        String message = PhoneLoginWebFragment.getResetPasswordMessage(this.cellPhone, "ResetPassword",
                isCheckPreviousVisit, isBackToApp, "");
        this.showConfirmDialog(message);
    }

    @Override
    public final void startCountdown() {
        StateHolder stateHolder = StateHolder.getInstance();
        // No delegate means no count-down is installed yet, so the call is skipped.
        if (stateHolder.delegate != null) {
            stateHolder.delegate.start();
        }
    }

    @Override
    public final void stopCountdown() {
        StateHolder stateHolder = StateHolder.getInstance();
        if (stateHolder.delegate != null) {
            stateHolder.delegate.stop();
        }
    }

    public void onEventMainThread(ContentDirectToEvent event) {
        DialogManager dialogManager = DialogManager.getInstance();
        // Converts the time left from milliseconds to whole seconds: 45000 gives 45, and no
        // delegate gives 0.
        long limitTime = dialogManager.delegate != null
                ? dialogManager.delegate.getTimeMillis() / 1000L : 0L;
        DialogManager countdownManager = DialogManager.getInstance();
        String title = getString(R.string.login_cellphone_verify_title);
        String message = getString(R.string.login_cellphone_verify_message);
        String hint = getString(R.string.login_cellphone_cancel_verify_hint);
        if (countdownManager.delegate != null) {
            countdownManager.delegate.showCountdownDialog(title, message, hint, limitTime);
        }
        /* 用戶帳號記錄到LoginSession */
        LoginSession loginSession = LoginSession.getInstance();
        // The phone number is written to the session only if it has a manager.
        if (loginSession.manager != null) {
            loginSession.manager.setCellPhone(cellPhone);
        }
        SingletonHolder singletonHolder = SingletonHolder.getInstance();
        // Registers the fragment with SingletonHolder's delegate, if one is set.
        if (singletonHolder.delegate != null) {
            singletonHolder.delegate.register(CellPhoneVerifyFragment.this);
        }
    }
}
