/*
 * On class load, builds a unary gRPC method descriptor for
 * opentelemetry.proto.collector.trace.v1.TraceService/Export, using the request and response
 * marshallers above. connect creates a stub over a given channel through TraceStubFactory and
 * hands that stub to m.x.
 */
package trace.export;

import app.ui.binding.m;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;

public abstract class TraceServiceDescriptor {
    static {
        TraceRequestMarshaller traceRequestMarshaller = new TraceRequestMarshaller();
        TraceResponseMarshaller traceResponseMarshaller = new TraceResponseMarshaller();
        MethodDescriptor.newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName("opentelemetry.proto.collector.trace.v1.TraceService",
                "Export"))
                .setRequestMarshaller(traceRequestMarshaller)
                .setResponseMarshaller(traceResponseMarshaller)
                .build();
    }

    /**
     * The channel is the only input. The stub passed on is whatever TraceServiceStub.newStub
     * yields for TraceStubFactory and that channel.
     */
    public static void connect(Channel channel) {
        m.x(TraceServiceStub.newStub(new TraceStubFactory(), channel));
    }
}
