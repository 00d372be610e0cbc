/*
 * Static helpers that pair Bouncy Castle provider registration, ASN.1 reads and string building
 * with a few list, logging and Android view utilities. The registration helpers work as a chain.
 * Text is appended to a StringBuilder, the whole builder is registered through
 * ConfigurableProvider.addAlgorithm, and several variants then return a new builder, empty or
 * seeded, for the next name. Helpers that take a caller's builder change it in place, and nothing
 * is kept between calls.
 */
package app.ui.binding;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.util.Arrays;

public abstract class ProviderHelper {
    /**
     * Registers the builder's whole text, not just suffix, so a builder holding "X" with suffix
     * "Y" registers "XY" under key.
     */
    public static void appendAndRegister(StringBuilder builder, String suffix, ConfigurableProvider provider, String key) {
        builder.append(suffix);
        provider.addAlgorithm(key, builder.toString());
    }

    /**
     * A missing mapKey gives null, and that null is still passed on; the name is written before
     * the value.
     */
    public static void writeMapEntry(Map map, String mapKey, ObjectWriter writer, String name, ILogger logger) throws IOException {
        Object value = map.get(mapKey);
        writer.name(name);
        writer.value(logger, value);
    }

    public static void addPrefixedOidAlgorithm(ConfigurableProvider provider, String prefix, String suffix, String key, ASN1ObjectIdentifier oid) {
        provider.addAlgorithm(key, oid, prefix + suffix);
    }

    /**
     * Throws if index is out of range or the element is not an octet string; the copy keeps
     * callers from changing the sequence's bytes.
     */
    public static byte[] cloneOctetStringAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * Wraps on overflow: Integer.MAX_VALUE plus 1, 0 and 0 gives Integer.MIN_VALUE.
     */
    public static int sumOfFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * The result is built from second alone; first is only null-checked.
     */
    public static FragmentTransaction wrapFragmentTransaction(FragmentManager first, FragmentManager second) {
        // Throws if the first manager is null.
        first.getClass();
        return second.beginTransaction();
    }

    /**
     * Offset counts back from the end, so size 5 with offset 1 reads index 4; offset 0 or an
     * offset above the size throws.
     */
    public static Object getArrayListItemFromEnd(int offset, ArrayList list) {
        return list.get(list.size() - offset);
    }

    public static Object getListItemFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /**
     * "abcdef" with start 1 and endTrim 2 gives "bcd"; throws if start exceeds length minus
     * endTrim.
     */
    public static String trimStringSuffix(int endTrim, int start, String text) {
        return text.substring(start, text.length() - endTrim);
    }

    public static String appendIntToString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * toString adds the exception's class name, not just its message.
     */
    public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
        return builder.append(exception.toString()).toString();
    }

    public static String concatWithIdentifier(String prefix, ASN1ObjectIdentifier oid, String suffix) {
        return new StringBuilder(prefix).append(oid).append(suffix).toString();
    }

    public static String appendBooleanThenString(StringBuilder builder, boolean flag, String suffix) {
        return builder.append(flag).append(suffix).toString();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder builder) {
        return builder.append(sequence.size()).toString();
    }

    public static String appendTagNumber(ASN1TaggedObject taggedObject, StringBuilder builder) {
        return builder.append(taggedObject.getTagNo()).toString();
    }

    public static String concatClassName(CipherParameters parameters, String prefix) {
        return prefix.concat(parameters.getClass().getName());
    }

    /**
     * key maps to value; the returned string, first then second, has nothing to do with the
     * registration.
     */
    public static String registerAndConcat(ConfigurableProvider provider, String key, String value, String first, String second) {
        provider.addAlgorithm(key, value);
        return first + second;
    }

    public static StringBuilder concatThreeToBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * The passed builder keeps the appended text; the caller builds the next name in the returned
     * empty one.
     */
    public static StringBuilder appendRegisterAndReset(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key) {
        builder.append(first).append(second);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder();
    }

    public static StringBuilder appendRegisterThenStart(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, String start) {
        builder.append(suffix);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder().append(start);
    }

    public static StringBuilder appendRegisterOidAndReset(StringBuilder builder, String suffix, ConfigurableProvider provider, String key, ASN1ObjectIdentifier oid) {
        builder.append(suffix);
        provider.addAlgorithm(key, oid, builder.toString());
        return new StringBuilder();
    }

    /**
     * Here the builder text, ending with the oid, is the key and value is the value, the reverse
     * of the other builder helpers.
     */
    public static StringBuilder appendOidRegisterThenStart(StringBuilder builder, ASN1ObjectIdentifier oid, ConfigurableProvider provider, String value, String start) {
        builder.append(oid);
        provider.addAlgorithm(builder.toString(), value);
        return new StringBuilder().append(start);
    }

    public static StringBuilder registerOidThenStart(ConfigurableProvider provider, String key, String value, String start, ASN1ObjectIdentifier oid) {
        provider.addAlgorithm(key, oid, value);
        return new StringBuilder().append(start);
    }

    /**
     * Malformed identifier strings throw IllegalArgumentException; intern returns a shared
     * instance for equal identifiers.
     */
    public static ASN1ObjectIdentifier internOid(String oid) {
        return new ASN1ObjectIdentifier(oid).intern();
    }

    public static ECFieldElement squareAndAddTwice(ECFieldElement base, ECFieldElement first, ECFieldElement second) {
        return base.square().add(first).add(second);
    }

    public static void logIndexedMessage(int index, String prefix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(index).toString());
    }

    public static void setStringFromResource(View view, int resId, CardRowBinding binding) {
        binding.setLabel(view.getResources().getString(resId));
    }

    /**
     * null passes; any other value throws ClassCastException.
     */
    public static void throwIfNotNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static void logSuffixedMessage(String prefix, String suffix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void appendRegisterBuilder(StringBuilder builder, String first, String second, ConfigurableProvider provider, String key) {
        builder.append(first).append(second);
        provider.addAlgorithm(key, builder.toString());
    }
}
