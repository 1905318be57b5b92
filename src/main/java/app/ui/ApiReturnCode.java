package app.ui;

/**
 * The ReturnCode values the app acts on: API0001 success, API0002 an error message, API0003 the
 * server's notice, API5101 login expired.
 */
public enum ApiReturnCode {
    API0001,
    API0002,
    API0003,
    API5101
}
