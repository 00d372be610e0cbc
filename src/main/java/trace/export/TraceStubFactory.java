/*
 * Stub factory that returns null for every channel and call options.
 * TraceServiceDescriptor.connect passes it to newStub.
 */
package trace.export;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

public final class TraceStubFactory implements AbstractStub.StubFactory {
    @Override
    public AbstractStub newStub(Channel channel, CallOptions callOptions) {
        return null;
    }
}
