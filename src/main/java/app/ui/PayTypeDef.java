package app.ui;

/**
 * Payment types a sale page can offer, by the names the server sends.
 */
public enum PayTypeDef {
    CreditCardOnce,
    CreditCardInstallment,
    Family
}
