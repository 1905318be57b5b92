/*
 * Wraps the VIP member info answer: a return code and message beside the member data, each read
 * through a getter.
 */
package com.torlanix.data.model.memberzone;

/**
 * Answer of the VIP member info request.
 */
public class VipMemberDataRoot {

    private String ReturnCode;
    private String Message;
    private VipMemberData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Returns the Data field, under a name that differs from it.
     */
    public VipMemberData getDatum() {
        return Data;
    }
}
