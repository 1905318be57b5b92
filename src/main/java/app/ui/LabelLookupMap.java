/*
 * Builds a string-to-string map at construction whose keys come from decodeString reading the
 * static keyTable. Most keys map to fixed literals, and one maps to itself: decodeString interns
 * its result, so equal calls return the same object.
 */
package app.ui;

import java.util.HashMap;

/**
 * A HashMap pre-populated with obfuscated label strings decoded on construction.
 */
final class LabelLookupMap extends HashMap<String, String> {
    private static int counter = 1;
    private static final byte[] keyTable = {73, -28, -70, -119, -13, 5, 7, -7, 19, 6, -13, 11, 5, -4, -43, 4, 17, 12,
            -3, 13, -18, -2, 17, 3, -7, 43, -28, 17, -11, 15, 13, -37, 16, -13, 14, 16, -11, -21, 4, 4, 9, -7, 6, 10,
            33, -11, 0, 8, 8, -38, 0, 11, 7, 7, -17, 6, 3, 12, 0, 14, -5, 31, -15, -1, 5, 33, -23, 12};
    private static int seed = 42;


    LabelLookupMap() {
        put(decodeString((byte) keyTable[43], (byte) keyTable[15], (byte) -keyTable[37]), "\u6700\u65b0\u6d41\u884c");
        put(decodeString((byte) keyTable[9], (byte) -keyTable[21], (byte) keyTable[46]), decodeString((byte) keyTable[9], (byte) -keyTable[21], (byte) keyTable[46]));
        put(decodeString(27, (byte) -keyTable[21], (byte) -keyTable[37]), "LOOKBOOK");
        put(decodeString((byte) keyTable[44], (byte) keyTable[40], (byte) keyTable[32]), "Store.example");

        byte firstOffset = (byte) keyTable[46];
        byte firstLength = (byte) keyTable[15];
        put(decodeString(firstOffset, firstLength, firstLength), "X");
        // seed is a mutable static, so this offset is seed + 2, which is 44 while seed keeps its
        // initial 42.
        put(decodeString((byte) (seed + 2), (byte) keyTable[15], (byte) keyTable[16]), "X");

        byte secondOffset = (byte) keyTable[32];
        byte secondLength = (byte) keyTable[40];
        put(decodeString(secondOffset, secondLength, secondLength), "X");
        put(decodeString(50, (byte) keyTable[17], (byte) keyTable[6]), "store.mall.example");

        put(decodeString((byte) keyTable[61], (byte) keyTable[46], (byte) keyTable[43]), "");
    }

    /**
     * Returns length + 3 chars. The first is 86 minus terminator, and each later one is the
     * previous value minus keyTable[idx] plus 6, with idx starting at offset + 4; for example,
     * offset 50 reads from index 54 on. Each byte becomes a char with high byte 0. A negative size
     * throws NegativeArraySizeException, and reading past the table throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int offset, int length, int terminator) {
        int i = 0;
        byte[] buf = new byte[length + 3];
        int key = 86 - terminator;
        int idx = offset + 4;

        while (true) {
            int pos = i;
            i = pos + 1;
            buf[pos] = (byte) key;
            if (i == buf.length) {
                break;
            }
            key = (key - keyTable[idx]) + 6;
            idx++;
        }
        return new String(buf, 0).intern();
    }
}
