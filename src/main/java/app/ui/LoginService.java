package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

/**
 * Registers or checks a member through a third-party account.
 */
public interface LoginService {
    Observable<LoginReturnCode> loginWithToken(String token, int type);

    Observable<LoginReturnCode> login(String email, int shopId);
}
