/*
 * Builds a fixed 256-entry table from byte codes to characters, plus a reverse map from characters
 * to codes, filled once in the static initializer; COSString decodes through the forward table.
 * Every code starts as itself, then codes 24 to 31 and 127 to 160 are overwritten with other
 * characters.
 */
package cos;

import java.util.HashMap;

/**
 * Table from single-byte codes to characters, with the reverse map.
 */
public abstract class p_2 {
    public static final int[] a = new int[256];
    public static final HashMap<Character, Integer> b = new HashMap<>(256);

    static {
        for (int i = 0; i < 256; ++i) {
            // The identity pass runs first, so any code not overridden below maps to the character
            // with the same number.
            a((char) i, i);
        }

        a('\u02D8', 24);
        a('\u02C7', 25);
        a('\u02C6', 26);
        a('\u02D9', 27);
        a('\u02DD', 28);
        a('\u02DB', 29);
        a('\u02DA', 30);
        a('\u02DC', 31);
        // The same character is assigned to 127 here and to 159 later; the reverse map keeps the
        // later put, so it yields 159.
        a('\uFFFD', 127);
        a('\u2022', 128);
        a('\u2020', 129);
        a('\u2021', 130);
        a('\u2026', 131);
        a('\u2014', 132);
        a('\u2013', 133);
        a('\u0192', 134);
        a('\u2044', 135);
        a('\u2039', 136);
        a('\u203A', 137);
        a('\u2212', 138);
        a('\u2030', 139);
        a('\u201E', 140);
        a('\u201C', 141);
        a('\u201D', 142);
        a('\u2018', 143);
        a('\u2019', 144);
        a('\u201A', 145);
        a('\u2122', 146);
        a('\uFB01', 147);
        a('\uFB02', 148);
        a('\u0141', 149);
        a('\u0152', 150);
        a('\u0160', 151);
        a('\u0178', 152);
        a('\u017D', 153);
        a('\u0131', 154);
        a('\u0142', 155);
        a('\u0153', 156);
        a('\u0161', 157);
        a('\u017E', 158);
        a('\uFFFD', 159);
        a('\u20AC', 160);
    }

    public static void a(char c, int i)
    {
        // Overriding a code leaves its old identity key in b, e.g. after the call for code 24 the
        // character (char)24 still maps back to 24.
        a[i] = c;
        b.put(c, i);
    }
}
