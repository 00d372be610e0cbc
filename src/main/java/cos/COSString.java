/*
 * Holds a string's raw bytes and turns them into Java text for equality and display, or back into
 * syntax when written through a visitor. Decoding checks for a two-byte order mark and otherwise
 * maps each byte through the shared table in p_2. Writing picks the angle-bracket hex form as soon
 * as any byte is 0x80 or above, and otherwise writes a parenthesised literal with escapes.
 */
package cos;

import java.io.IOException;
import java.util.Arrays;

public final class COSString extends b_2
{
    /**
     * Raw bytes; the constructor stores a clone, so later edits to the caller's array do not reach
     * this object.
     */
    public byte[] b;

    static
    {
        Boolean.getBoolean("org.apache.pdfbox.forceParsing");
    }

    public COSString(byte[] bytes)
    {
        this.b = bytes.clone();
    }

    /**
     * Decodes the bytes into a Java String: as UTF-16 when they start with a byte order mark,
     * otherwise through the single-byte table in {@link p_2}.
     *
     * @return The Java string.
     */
    public final String K()
    {
        // A mark needs two bytes, so a string made of exactly the two mark bytes decodes to an
        // empty string.
        if (b.length >= 2)
        {
            // look at BOM to determine Unicode character set
            if ((b[0] & 0xff) == 0xFE && (b[1] & 0xff) == 0xFF)
            {
                // Only the bytes after the mark are decoded, hence offset 2 and length minus 2;
                // the other mark order uses the charset in Cf.a_2.c.
                return new String(b, 2, b.length - 2, Cf.a_2.b);
            }
            if ((b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xFE)
            {
                return new String(b, 2, b.length - 2, Cf.a_2.c);
            }
        }
        
        int[] codeToChar = p_2.a;
        StringBuilder builder = new StringBuilder();
        for (byte b1 : b) {
            // Masking turns the signed byte into 0 to 255, e.g. byte -128 becomes 128, which the
            // table maps to U+2022.
            int codePoint = b1 & 0xff;
            if (codePoint >= 256) {
                builder.append('?');
            } else {
                builder.append((char) codeToChar[b1 & 0xff]);
            }
        }
        return builder.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof COSString)
        {
            // Equality compares decoded text rather than bytes, so different byte arrays that
            // decode to the same text are equal.
            return K().equals(((COSString)o).K());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // The hash is computed from the decoded text, matching equals.
        return K().hashCode();
    }

    /**
     * Writes the string as a literal string, or as a hex string when any byte is outside ASCII.
     */
    @Override
    public final Object n(o_2 visitor) throws IOException
    {
        // The visitor must be a yf.b_2; any other type fails the cast with ClassCastException.
        yf.a_2 output = ((yf.b_2) visitor).d;
        byte[] outBytes = b;

        // A hex string is needed as soon as one byte is outside ASCII
        boolean needsHex = false;
        for (final byte b : outBytes)
        {
            // Java bytes are signed, so a negative value is any byte from 0x80 to 0xFF.
            if (b < 0)
            {
                needsHex = true;
                break;
            }
        }

        if (needsHex)
        {
            // Write as hex string.
            output.write('<');
            for (final byte b : outBytes)
            {
                // Two hex chars per byte
                output.write(Integer.toHexString(0x100 | (0xFF & (int) b))
                        .substring(1)
                        .toUpperCase()
                        .getBytes(Cf.a_2.a));
            }
            output.write('>');
        }
        else
        {
            // Write as regular string including surrounding parentheses
            output.write('(');
            for (final byte b : outBytes)
            {
                // Only these three bytes are escaped; all others, control bytes included, are
                // written as is, so a(b becomes (a\(b).
                if (b == '(' || b == ')' || b == '\\')
                {
                    output.write('\\');
                    output.write(b);
                }
                else
                {
                    output.write(b);
                }
            }
            output.write(')');
        }
        // The visit always returns null; output goes only to the stream.
        return null;
    }

    @Override
    public String toString()
    {
        return "COSString{" + K() + "}";
    }

    public COSString()
    {
    }
}
