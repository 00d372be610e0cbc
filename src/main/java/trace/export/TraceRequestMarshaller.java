/*
 * Request marshaller for the trace Export method descriptor. Both stream and parse throw
 * UnsupportedOperationException on every call, whatever the input.
 */
package trace.export;

import io.grpc.MethodDescriptor;

import java.io.InputStream;

public final class TraceRequestMarshaller implements MethodDescriptor.Marshaller {
    @Override
    public InputStream stream(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object parse(InputStream inputStream) {
        throw new UnsupportedOperationException();
    }
}
