package org.altbeacon.beacon;

public final class BuildConfig {
    public static final String APPLICATION_ID = "org.altbeacon.beacon";
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.9.2";
    private static int counterA = 0;
    private static int counterB = 1;
    private static final byte[] encodedBytes = {37, -70, -85, 46, 15, -5, 9, 6, -16, 16};
    private static int seedValue = 103;

    // Each character is derived from the previous one and the next table entry.
    private static String decodeString(short lengthSeed, short offsetSeed, int valueSeed) {
        int index = 0;
        int value = valueSeed * 2 + 114;
        int length = 7 - lengthSeed * 2;
        byte[] table = encodedBytes;
        int position = 4 - offsetSeed * 2;
        byte[] result = new byte[length];
        int previous = 0;
        int delta = 0;
        boolean advance = false;
        if (table == null) {
            previous = value;
            delta = length;
            int step = counterA + 71;
            counterB = step % 128;
            if (step % 2 == 0) {
                value = previous - delta + 2;
                position++;
            } else {
                advance = true;
            }
        }
        while (true) {
            if (advance) {
                value = previous - delta + 2;
                position++;
                int step = counterA + 71;
                counterB = step % 128;
            }
            result[index++] = (byte) value;
            if (index == length) {
                return new String(result, 0);
            }
            previous = value;
            delta = table[position];
            advance = true;
        }
    }
}
