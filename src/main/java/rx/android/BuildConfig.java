package rx.android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "rx.android";
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    private static int counterA = 0;
    private static int counterB = 1;
    private static final byte[] encodedBytes = {60, -108, 71, -125, -15, 5, -9, -6, 16, -16};
    private static int seedValue = 134;

    // Each character is derived from the previous one and the next table entry.
    private static String decodeString(int offsetSeed, short lengthSeed, byte valueSeed) {
        byte[] table = encodedBytes;
        int index = 0;
        int value = 114 - valueSeed * 3;
        int length = lengthSeed * 4 + 7;
        int position = offsetSeed + 4;
        byte[] result = new byte[length];
        if (table == null) {
            value = value + length + 2;
            counterB = (counterA + 109) % 128;
        }
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                return new String(result, 0);
            }
            position++;
            byte delta = table[position];
            counterB = (counterA + 51) % 128;
            value = value + delta + 2;
            counterB = (counterA + 109) % 128;
        }
    }
}
