package com.facebook.stetho;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.facebook.stetho";
  public static final String BUILD_TYPE = null;
  private static int counter;
  private static final byte[] encodedBytes = {77, 19, 48, -40, -15, 5, -9, -6, 16, -16};
  public static final String FLAVOR = "";
  private static int index;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEBUG = false;

  static {
    counter = 0;
    index = 1;
  }
  private static int baseValue = 24;
  public static final int VERSION_CODE = 1;

  // Decodes a string from encodedBytes, each character a running sum over the previous one.
  private static String decodeString(byte lengthKey, short valueKey, byte offsetKey)
  {
    int length = lengthKey * 4 + 7;
    int position = 0;
    int current = valueKey * 2 + 114;
    byte[] table = encodedBytes;
    int offset = 4 - offsetKey * 4;
    byte[] result = new byte[length];
    int previous = 0;
    int delta = 0;
    int state;
    if (table == null) {
      previous = length;
      delta = current;
      int next = counter + 125;
      index = next % 128;
      if (next % 2 == 0) {
        state = 0;
      } else {
        state = 0;
      }
    } else {
      state = 1;
    }
    outer:
    while (true) {
      if (state != 0) {
        result[position++] = (byte) current;
        if (position == length) {
          return new String(result, 0);
        }
        previous = current;
        delta = table[offset];
        int next = counter + 77;
        index = next % 128;
        int branch = 0;
        int pending;
        if (next % 2 == 0) {
          branch = 1;
          pending = 1;
        } else {
          pending = 0;
        }
        while (true) {
          if (pending != 0) {
            switch (branch) {
              case 0:
                state = 0;
                continue outer;
              case 1:
                offset++;
                current = previous + delta + 2;
                state = 1;
                continue outer;
              default:
                pending = 0;
                continue;
            }
          }
          branch = 0;
          pending = 1;
        }
      }
      offset++;
      current = previous + delta + 2;
      state = 1;
    }
  }
}
