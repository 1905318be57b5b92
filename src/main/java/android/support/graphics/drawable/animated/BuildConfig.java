package android.support.graphics.drawable.animated;

public final class BuildConfig {
  public static final String APPLICATION_ID = "android.support.graphics.drawable.animated";
  public static final String BUILD_TYPE = null;
  private static int counter;
  private static final byte[] encodedBytes = {45, 33, 7, 27, 15, -5, 9, 6, -16, 16};
  public static final String FLAVOR = "";
  private static int index;
  public static final String VERSION_NAME = "";
  public static final boolean DEBUG = false;

  static {
    counter = 0;
    index = 1;
  }
  private static int baseValue = 130;
  public static final int VERSION_CODE = -1;

  // Decodes a string from encodedBytes, each character a running difference from the previous one.
  private static String decodeString(byte valueKey, int lengthKey, short offsetKey)
  {
    int offset = offsetKey * 2 + 4;
    int position = 0;
    int length = lengthKey * 3 + 7;
    int current = 114 - valueKey * 2;
    byte[] table = encodedBytes;
    byte[] result = new byte[length];
    int lastIndex = length - 1;
    int previous = 0;
    int delta = 0;
    int state;
    if (table == null) {
      previous = current;
      delta = lastIndex;
      int next = counter + 117;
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
      advance: {
        if (state == 0) {
          current = previous - delta + 2;
          offset++;
          int seed;
          try {
            seed = counter;
          } catch (Exception e) {
            throw e;
          }
          int next = seed + 13;
          int nextIndex = next % 128;
          try {
            index = nextIndex;
          } catch (Exception e) {
            throw e;
          }
          int branch = 0;
          int pending;
          if (next % 2 == 0) {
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
                  if (position == lastIndex) {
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
          if (position != lastIndex) {
            break advance;
          }
        }
        try {
          return new String(result, 0);
        } catch (Exception e) {
          throw e;
        }
      }
      previous = current;
      position++;
      delta = table[offset];
      state = 0;
    }
  }
}
