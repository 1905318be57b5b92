package com.torlanix.data.model.installment;

/**
 * The shop's installment offer shown in the cart, with its plans of one kind.
 */
public class InstallmentShopInstallment {

    private InstallmentShopInstallmentList InstallmentType;

    public InstallmentShopInstallmentList getInstallmentType() {
        return InstallmentType;
    }
}
