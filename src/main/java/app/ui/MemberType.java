package app.ui;

/**
 * The member's status type as the server writes it (kept under com.login.member.typedef).
 */
public enum MemberType {
    Normal("Normal"),
    Vip("Vip"),
    LocationVip("LocationVip");

    public final String value;

    MemberType(String value) {
        this.value = value;
    }
}
