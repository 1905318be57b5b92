/*
 * One login or verification request step, returning its result code as an Observable.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

import rx.Observable;

public interface LoginApi {
    Observable<LoginReturnCode> login(String sToken, String countryCode, String phoneNumber);
}
