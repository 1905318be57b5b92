package com.torlanix.data.model.login;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Answer of the login, registration and verification requests. An answer that logs the member
 * in carries the session's cookies, AUTH and uAUTH, and the login token that renews it.
 */
public class LoginReturnCode extends ReturnCode {

    public String AUTH;
    public String uAUTH;
    public String LoginToken;
}
