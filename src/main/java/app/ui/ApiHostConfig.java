/*
 * Answers whether named settings exist in BrandConfig.settings and returns some of them as
 * strings, without keeping the setting names as literals. Every accessor rebuilds its key through
 * decodeKey from three small arguments: a start position in encodedKeys, a first character and a
 * length. It then calls containsKey or get on the shared settings map. Where a setting has both a
 * has and a get method, the two pass identical arguments and so address the same key. Getters
 * return the stored value cast to String, or an empty string when get yields null.
 */
package app.ui;

public final class ApiHostConfig {

    public static final boolean hasAccountKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte)(keyOffset & 244), (byte) encodedKeys[32], (byte)(-encodedKeys[51])));
    }

    /**
     * A missing key and a key mapped to null both give an empty string; a value that is not a
     * String throws ClassCastException at the cast.
     */
    public static final String getAccountKey() {
        Object addprefix = BrandConfig.settings.get(decodeKey((byte)(keyOffset & 244), (byte) encodedKeys[32], (byte)(-encodedKeys[51])));
        final boolean check = (addprefix != null);
        if (check) {
            return (String)addprefix;
        } else {
            lastIndex = (nextIndex + 1) % 128;
            return "";
        }
    }

    public static final boolean hasTokenKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) 65, (byte) encodedKeys[32], (byte) encodedKeys[66]));
    }

    public static final String getTokenKey() {
        Object value = BrandConfig.settings.get(decodeKey((byte) 65, (byte) encodedKeys[32], (byte) encodedKeys[66]));
        if (value != null) {
            return (String) value;
        }
        nextIndex = (lastIndex + 61) % 128;
        return "";
    }
     public static final boolean hasLocaleKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) encodedKeys[4], (byte) encodedKeys[96], (byte)(-encodedKeys[51])));
    }

    public static final String getLocaleKey() {
        Object value = BrandConfig.settings.get(decodeKey((byte) encodedKeys[4], (byte) encodedKeys[96], (byte)(-encodedKeys[51])));
        return (String) (value != null ? value : "");
    }

    public static final boolean hasRegionKey() {
        // There is no getter for this key, so only its presence can be checked.
        return BrandConfig.settings.containsKey(decodeKey((byte) 79, (byte) encodedKeys[7], (byte) encodedKeys[66]));
    }
    public static final boolean hasCartKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte)(-encodedKeys[5]), (byte)(-encodedKeys[5] + 4), (byte) encodedKeys[38]));
    }
    public static final boolean hasUserNameKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) (encodedKeys[23] - 1), (byte) encodedKeys[105], (byte)(-encodedKeys[10])));
    }

    public static final String getUserNameKey() {
        Object addprefix = BrandConfig.settings.get(decodeKey((byte) (encodedKeys[23] - 1), (byte) encodedKeys[105], (byte)(-encodedKeys[10])));
        final boolean check = (addprefix != null);
        if (check) {
            return (String)addprefix;
        } else {
            nextIndex = (lastIndex + 77) % 128;
            return "";
        }
    }

    public static final boolean hasEmailKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) encodedKeys[38], (byte) encodedKeys[9], (byte) encodedKeys[66]));
    }

    public static final boolean hasSessionKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte)(-encodedKeys[59]), (byte) encodedKeys[20], (byte)(-encodedKeys[49])));
    }

    public static final boolean hasDeviceKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) encodedKeys[108], (byte) encodedKeys[20], (byte) encodedKeys[25]));
    }

    public static final boolean hasBrandKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) 92, (byte) encodedKeys[20], (byte) encodedKeys[25]));
    }

    public static final boolean hasStoreKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte)(keyOffset + 2), (byte)(-encodedKeys[49]), (byte)(-encodedKeys[10])));
    }

    public static final boolean hasShopKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) encodedKeys[32], (byte) (-encodedKeys[5]), (byte) encodedKeys[32]));
    }

    public static final String getShopKey() {
        Object value = BrandConfig.settings.get(decodeKey((byte) encodedKeys[32], (byte) (-encodedKeys[5]), (byte) encodedKeys[32]));
        if (value != null) {
            return (String) value;
        }
        lastIndex = (nextIndex + 65) % 128;
        return "";
    }

    public static final boolean hasPhoneKey() {
        return BrandConfig.settings.containsKey(decodeKey((byte) 73, (byte) encodedKeys[32], (byte) encodedKeys[38]));
    }

    public static final String getPhoneKey() {
        Object value = BrandConfig.settings.get(decodeKey((byte) 73, (byte) encodedKeys[32], (byte) encodedKeys[38]));
        return (String) (value != null ? value : "");
    }

    public static final boolean isLegacyMode() {
        // Always false, whatever the settings hold.
        return false;
    }
    /**
     * Holds the per-character steps that decodeKey reads. Several entries are also read directly
     * by the accessors as start, first-character or length arguments, so changing one entry can
     * change several key names at once.
     */
    private static final byte[] encodedKeys = new byte[] { (byte)86,(byte)67,(byte)145,(byte)35,
            (byte)33,(byte)242,(byte)252,(byte)17,(byte)243,(byte)4,(byte)253, (byte)231, (byte)16,(byte)15,
            (byte)229,(byte)15,(byte)240,(byte)17,(byte)255, (byte)253,(byte)11,(byte)241,(byte)254, (byte)45,
            (byte)254,(byte)1,(byte)209,(byte)36,(byte)11,(byte)234,(byte)11, (byte)47,(byte)0,(byte)243,(byte)248,
            (byte) 7,(byte)247,(byte)22,(byte)6,(byte)243,(byte)1,(byte)11, (byte) 217,(byte)32,(byte)243,
            (byte)15,(byte)245, (byte)247,(byte)41, (byte) 244,(byte) 17,(byte)246,(byte)25,(byte)0, (byte) 0,
            (byte)251 ,(byte)11,(byte)254,(byte)250,(byte) 227,(byte)15,(byte)4, (byte)252, (byte)17, (byte) 249,(byte)255,(byte) 8,(byte)244,
            (byte)15, (byte) 33, (byte) 242, (byte) 252, (byte) 17,(byte) 243, (byte)4, (byte) 253,
            (byte) 221, (byte) 22,(byte) 6, (byte) 243,(byte)1,(byte) 11, (byte)24, (byte) 242, (byte)15,
            (byte)0, (byte) 225, (byte) 16, (byte) 251, (byte)1,(byte)252,(byte) 42, (byte)4,(byte) 249,(byte)253,(byte)253,(byte)21,(byte)254,(byte)1, (byte)248,(byte)4,(byte)246, (byte)9,(byte)229, (byte) 19,
            (byte)5, (byte)255,(byte) 227, (byte) 27, (byte)248 };
    /**
     * Read only as the start argument of hasAccountKey, getAccountKey and hasStoreKey, after
     * masking or offsetting.
     */
    private static int keyOffset = 57;

    // Rebuilds a key name: each character is the previous one plus the stored delta plus 2
    private static String decodeKey(byte start, short firstChar, byte lengthOffset) {
      // startIndex is incremented before each step is read, so a start of 65 begins at 30 and
      // reads steps from encodedKeys[31] onward.
      int startIndex = 95 - start;
        // firstChar is an offset added to 65, and the sum is the code of the key's first
        // character.
        int endIndex = 65 + firstChar;
        // length must come out at least 1: zero fails on the first write, and a negative value
        // throws NegativeArraySizeException. For lengthOffset 5 the key has 10 characters and
        // reads 9 steps, at indexes startIndex+1 through startIndex+9, which must lie inside
        // encodedKeys.
        int length = 15 - lengthOffset;
        byte[] encodedKeyName = new byte[length];
        final byte[] modifiedCollection = encodedKeys;

        int index = 0;
        while (true) {
           startIndex++;
            encodedKeyName[index] = (byte)endIndex;
            // The character is written before this check, so the loop writes length characters but
            // reads one step fewer.
            if (index == (length - 1)) {
                break;
            }
            index++ ;
            // Bytes are signed, so table entries written above 127 act as negative steps. The
            // running value is truncated to a byte only when it is stored.
            endIndex = modifiedCollection[startIndex] + endIndex + 2;
            nextIndex = (lastIndex + 1) % 128;
        }
        // This String(byte[], int) constructor turns each byte into a char with a zero high byte.
        // intern returns the pooled instance, so repeated lookups reuse the same String object.
        return new String(encodedKeyName, 0).intern();
    }
    private static int lastIndex = 0;

    private static int nextIndex = lastIndex+1;
}
