package app.ui;

/**
 * Maps each ApiReturnCode to the case the cart result switch handles: 5 the cart, 6 an error
 * message, 7 the server's notice.
 */
final class ApiReturnCodeMapping {
    static final int[] apiReturnCodeSwitchMap = new int[ApiReturnCode.values().length];

    static {
        apiReturnCodeSwitchMap[ApiReturnCode.API0001.ordinal()] = 5;
        apiReturnCodeSwitchMap[ApiReturnCode.API0002.ordinal()] = 6;
        apiReturnCodeSwitchMap[ApiReturnCode.API0003.ordinal()] = 7;
    }

    private ApiReturnCodeMapping() {
    }
}
