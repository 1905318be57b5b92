package com.torlanix.data.model.infomodule;

/**
 * An info module answer: return code, message and its data.
 */
public class InfoModuleResponse<T> {

    private String ReturnCode;
    private String Message;
    private T Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public T getData() {
        return Data;
    }
}
