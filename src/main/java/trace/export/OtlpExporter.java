/*
 * Wraps a target that is a GrpcExporter when kind is 0 and an HttpURLConnection otherwise. close
 * chooses between shutdown and disconnect based on kind. readErrorMessage and exportSpans cast
 * target without checking, so each works only with its matching kind and otherwise throws
 * ClassCastException. exportSpans groups spans by two keys, turns each key into serialized bytes
 * and text, and sends one nested request through the gRPC exporter.
 */
package trace.export;

import io.opentelemetry.exporter.internal.grpc.GrpcExporter;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rd.i_2;
import rd.k_2;

public final class OtlpExporter implements Closeable {
    /**
     * A value of 0 treats target as a GrpcExporter. Any other value treats it as an
     * HttpURLConnection.
     */
    public final int kind;
    public final Object target;

    // Returns null for a 2xx response, otherwise a description of the failure including the error body.
    public final String readErrorMessage() {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
        try {
            // Integer division keeps only the status class: 204 gives 2 and returns null, while
            // 404 gives 4. If reading the status throws, the method falls through and reads it
            // again below.
            if (httpURLConnection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException ignored) {
        }
        try {
            StringBuilder message = new StringBuilder();
            message.append("Unable to fetch ");
            message.append(httpURLConnection.getURL());
            message.append(". Failed with ");
            message.append(httpURLConnection.getResponseCode());
            message.append("\n");
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(httpURLConnection.getErrorStream()));
            StringBuilder body = new StringBuilder();
            try {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    body.append(line);
                    body.append('\n');
                }
            } catch (Throwable th) {
                // The reader is closed before the error is rethrown. A failure during close is
                // discarded so that the original error is the one that propagates.
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                throw th;
            }
            try {
                bufferedReader.close();
            } catch (Exception ignored) {
            }
            message.append(body.toString());
            return message.toString();
        } catch (IOException e) {
            A3.b_2.c("get error failed ", e);
            return e.getMessage();
        }
    }

    public final void close() {
        switch (this.kind) {
            case 0:
                ((GrpcExporter) this.target).shutdown().c(10, TimeUnit.SECONDS);
                break;
            default:
                ((HttpURLConnection) this.target).disconnect();
                break;
        }
    }

    public final Cd.b_2 exportSpans(List list) {
        Dd.c_2 computeFunction = new Dd.c_2(12);
        int ignored = pd.f_2.a;
        // Outer and inner groups are keyed by reference, so two equal but distinct key objects
        // form separate groups.
        IdentityHashMap identityHashMap = new IdentityHashMap(8);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Each span is filed under spanWrapper.a.i and then under spanWrapper.a.j. Missing
            // maps and lists are created by Dd.c_2(8) and Dd.c_2(9), and the span is converted by
            // the one Dd.c_2(12) instance. Three spans that share both keys end in one list of
            // three.
            Od.c_2 spanWrapper = (Od.c_2) next;
            ((List) ((Map) identityHashMap.computeIfAbsent(spanWrapper.a.i, new Dd.c_2(8)))
                    .computeIfAbsent(spanWrapper.a.j, new Dd.c_2(9))).add(computeFunction.apply(next));
        }
        // The array holds one entry per outer key, filled in map iteration order. An empty span
        // list gives a zero-length array.
        rd.a_2[] protoFieldArr = new rd.a_2[identityHashMap.size()];
        int outerIndex = 0;
        for (Map.Entry entry : (Set<Map.Entry>) identityHashMap.entrySet()) {
            rd.a_2[] protoFieldArr2 = new rd.a_2[((Map) entry.getValue()).size()];
            int innerIndex = 0;
            for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                Cd.a_2 innerKey = (Cd.a_2) entry2.getKey();
                md.e_2 valueCache = rd.b_2.d;
                rd.b_2 cachedProtoValue = (rd.b_2) valueCache.b(innerKey);
                // When the lookup returns null for this inner key, its fields are serialized to
                // bytes and text, wrapped in rd.b_2 and passed to e under the same key before use.
                if (cachedProtoValue == null) {
                    rd.a_2 protoField = new rd.a_2(pd.f_2.g(innerKey.a), pd.f_2.g(innerKey.b), i_2.c(innerKey.d));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(protoField.a);
                    try {
                        // keeps the IOException catch valid for the serialization call
                        if (false) {
                            throw (IOException) null;
                        }
                        protoField.a(stream);
                    } catch (IOException e) {
                        throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.",
                                e);
                    }
                    String text = pd.f_2.a(protoField);
                    cachedProtoValue = new rd.b_2(stream.toByteArray(), text);
                    valueCache.e(innerKey, cachedProtoValue);
                }
                // Each inner entry joins the serialized key, innerKey.c and that key's list of
                // converted spans.
                protoFieldArr2[innerIndex] = new rd.a_2(cachedProtoValue,
                        pd.f_2.g(((Cd.a_2) entry2.getKey()).c), (List) entry2.getValue());
                innerIndex++;
            }
            Nd.a_2 outerKey = (Nd.a_2) entry.getKey();
            md.e_2 keyCache = k_2.d;
            k_2 cachedProtoKey = (k_2) keyCache.b(outerKey);
            // The outer key follows the same pattern: outerKey.b is serialized into a k_2 and
            // passed to e when the lookup returns null.
            if (cachedProtoKey == null) {
                rd.f_2 protoRequest = new rd.f_2(i_2.c(outerKey.b));
                ByteArrayOutputStream stream = new ByteArrayOutputStream(protoRequest.a);
                try {
                    // keeps the IOException catch valid for the serialization call
                    if (false) {
                        throw (IOException) null;
                    }
                    protoRequest.a(stream);
                } catch (IOException e) {
                    throw new UncheckedIOException("Serialization error, this is likely a bug in OpenTelemetry.", e);
                }
                String text = pd.f_2.a(protoRequest);
                cachedProtoKey = new k_2(stream.toByteArray(), text);
                keyCache.e(outerKey, cachedProtoKey);
            }
            protoFieldArr[outerIndex] = new rd.a_2(cachedProtoKey,
                    pd.f_2.g(((Nd.a_2) entry.getKey()).a), protoFieldArr2);
            outerIndex++;
        }
        rd.f_2 protoRequest = new rd.f_2(protoFieldArr);
        // The total span count, not the number of groups, is passed with the request.
        return ((GrpcExporter) this.target).export(protoRequest, list.size());
    }

    public OtlpExporter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
