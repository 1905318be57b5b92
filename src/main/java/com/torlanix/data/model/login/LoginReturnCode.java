package com.torlanix.data.model.login;

/**
 * Answer of the login, registration and verification requests.
 */
public class LoginReturnCode {

    public String ReturnCode;
    public String Message;
}
