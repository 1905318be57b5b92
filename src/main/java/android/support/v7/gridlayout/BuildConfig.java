package android.support.v7.gridlayout;

public final class BuildConfig {
  public static final String APPLICATION_ID = "android.support.v7.gridlayout";
  public static final String BUILD_TYPE = null;
  private static int counter;
  private static final byte[] encodedBytes = {75, 19, -9, -28, 15, -5, 9, 6, -16, 16};
  public static final String FLAVOR = "";
  private static int index;
  public static final String VERSION_NAME = "";
  public static final boolean DEBUG = false;

  static {
    counter = 0;
    index = 1;
  }
  private static int baseValue = 104;
  public static final int VERSION_CODE = -1;

  // Decodes a string from encodedBytes, each character a running difference from the previous one.
  private static String decodeString(short valueKey, int offsetKey, int lengthKey)
  {
    int current = 114 - valueKey * 2;
    byte[] table = encodedBytes;
    int position = 0;
    int offset = 4 - offsetKey * 4;
    int length = lengthKey * 4 + 7;
    byte[] result = new byte[length];
    int lastIndex = length - 1;
    int previous = 0;
    int delta = 0;
    int state;
    if (table == null) {
      previous = lastIndex;
      delta = current;
      int next = index + 25;
      counter = next % 128;
      if (next % 2 != 0) {
        state = 0;
      } else {
        state = 0;
      }
    } else {
      state = 1;
    }
    outer:
    while (true) {
      advance: {
        if (state == 0) {
          offset++;
          current = previous + -delta + 2;
          int next = index + 93;
          counter = next % 128;
          int branch = 0;
          int pending;
          if (next % 2 != 0) {
            branch = 0;
            pending = 1;
          } else {
            pending = 0;
          }
          while (true) {
            if (pending != 0) {
              switch (branch) {
                case 0:
                  result[position] = (byte) current;
                  if (position++ == lastIndex) {
                    break;
                  }
                  break advance;
                case 1:
                  state = 1;
                  continue outer;
                default:
                  pending = 0;
                  continue;
              }
              break;
            }
            branch = 1;
            pending = 1;
          }
        } else {
          result[position] = (byte) current;
          if (position++ != lastIndex) {
            break advance;
          }
        }
        return new String(result, 0);
      }
      previous = current;
      delta = table[offset];
      int seed;
      try {
        seed = counter;
      } catch (Exception e) {
        throw e;
      }
      int next = seed + 101;
      int nextIndex = next % 128;
      try {
        index = nextIndex;
      } catch (Exception e) {
        throw e;
      }
      if (next % 2 == 0) {
        state = 0;
        continue;
      }
      state = 0;
    }
  }
}
