/*
 * Abstract gRPC stub base whose constructor passes a null channel and null call options to
 * MarshalerServiceStub.
 */
package trace.export;

import io.opentelemetry.exporter.internal.grpc.MarshalerServiceStub;

public abstract class TraceServiceStub extends MarshalerServiceStub {
    protected TraceServiceStub() {
        super(null, null);
    }
}
