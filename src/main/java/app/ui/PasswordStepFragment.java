/*
 * Hosts the password step. newInstance packs the account and the mode into arguments, and
 * onCreateView reads them back, builds a RegistrationPresenter with this fragment as its view, and
 * wires the masked input and the submit button. PasswordSubmitClickListener reads the
 * package-private context, inputView, account and isRegister fields and calls the presenter
 * through getPresenter. The presenter reports back through the show and hide methods, and every
 * error variant ends in showErrorMessage.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The password step of a registration or a password reset: the account comes in the arguments,
 * the password is typed here and sent through RegistrationPresenter.
 */
public class PasswordStepFragment extends Fragment implements RegisterView, RegistrationCallback {
    static final String EXTRA_ACCOUNT = "com.torlanix.extra.account";
    static final String EXTRA_IS_REGISTER = "com.torlanix.extra.isRegister";
    Context context;
    View invalidView;
    View validView;
    MaskedInputField inputView;
    String account;
    boolean isRegister;
    private RegistrationPresenter presenter;
    private TextView errorView;
    private View progressView;

    static PasswordStepFragment newInstance(String account, boolean isRegister) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ACCOUNT, account);
        args.putBoolean(EXTRA_IS_REGISTER, isRegister);
        PasswordStepFragment fragment = new PasswordStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static RegistrationPresenter getPresenter(PasswordStepFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.left_register, container, false);
        // Kept for the submit listener, which needs a Context to reach the input method service.
        context = getActivity();
        // An empty bundle stands in when no arguments were set. A fragment built without
        // newInstance then gets a null account and isRegister true instead of crashing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        account = args.getString(EXTRA_ACCOUNT);
        // Defaults to true, so a missing flag means registration rather than a password reset.
        isRegister = args.getBoolean(EXTRA_IS_REGISTER, true);
        presenter = new RegistrationPresenter(getActivity(), this);
        invalidView = view.findViewById(R.id.left_register_invalid);
        validView = view.findViewById(R.id.left_register_valid);
        errorView = (TextView) view.findViewById(R.id.left_register_error);
        progressView = view.findViewById(R.id.left_register_progress);
        inputView = (MaskedInputField) view.findViewById(R.id.left_register_password);
        inputView.setTextMask();
        inputView.editText.addTextChangedListener(new CodeLengthWatcher(this));
        view.findViewById(R.id.left_register_submit).setOnClickListener(new PasswordSubmitClickListener(this));
        return view;
    }

    @Override
    public void showProgress() {
        // A new attempt clears the previous error before the spinner appears.
        errorView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordError(String message) {
        // Password, register and account errors all share the one error view.
        showErrorMessage(message);
    }

    @Override
    public void showRegisterError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showAccountError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void showErrorMessage(String message) {
        // The spinner is stopped first, so an error is never shown beside a running progress view.
        hideLoading();
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }
}
