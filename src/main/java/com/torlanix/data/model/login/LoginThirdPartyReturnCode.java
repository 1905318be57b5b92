package com.torlanix.data.model.login;

/**
 * Answer of the third-party member register status requests.
 */
public class LoginThirdPartyReturnCode {
    public String ReturnCode;
    public String Message;
}
