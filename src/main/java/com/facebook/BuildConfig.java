package com.facebook;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.facebook";
  public static final String BUILD_TYPE = null;
  private static int counter;
  private static final byte[] encodedBytes = {29, -27, 0, -70, -15, 5, -9, -6, 16, -16};
  public static final String FLAVOR = "";
  private static int index;
  public static final String VERSION_NAME = "";
  public static final boolean DEBUG = false;

  static {
    counter = 0;
    index = 1;
  }
  private static int baseValue = 251;
  public static final int VERSION_CODE = -1;

  // Decodes a string from encodedBytes, each character a running sum over the previous one.
  private static String decodeString(short valueKey, short offsetKey, short lengthKey)
  {
    byte[] table = encodedBytes;
    int current = valueKey * 2 + 114;
    int offset = offsetKey * 3 + 4;
    int length = 7 - lengthKey * 4;
    int position = 0;
    byte[] result = new byte[length];
    int lastIndex = length - 1;
    done: {
      int delta;
      first: {
        if (table == null) {
          current = lastIndex;
          delta = offset;
          int next = counter + 37;
          index = next % 128;
          switch (next % 2 == 0 ? 0 : 1) {
            case 1:
              break first;
            default:
              offset++;
              current = current + delta + 2;
              break;
          }
        }
        result[position] = (byte) current;
        if (position == lastIndex) {
          break done;
        }
        delta = table[offset];
        position++;
      }
      while (true) {
        offset++;
        current = current + delta + 2;
        int next = index + 125;
        counter = next % 128;
        if (next % 2 != 0) {}
        result[position] = (byte) current;
        if (position == lastIndex) {
          break;
        }
        delta = table[offset];
        position++;
      }
    }
    try {
      return new String(result, 0);
    } catch (Exception e) {
      throw e;
    }
  }
}
