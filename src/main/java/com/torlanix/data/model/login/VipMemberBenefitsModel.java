package com.torlanix.data.model.login;

/**
 * The VIP member benefits; Data is the HTML shown to the member.
 */
public class VipMemberBenefitsModel {

    public String ReturnCode;
    public String Data;
}
