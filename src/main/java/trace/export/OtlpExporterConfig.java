/*
 * Builds an OTLP gRPC span exporter builder. It defaults to localhost port 4317 and the
 * TraceService/Export path, uses a Dd.h_2(4) factory and adds a User-Agent header taken from
 * j_2.a.
 */
package trace.export;

import io.opentelemetry.exporter.internal.grpc.GrpcExporter;
import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;

import java.net.URI;
import java.util.Objects;

import rd.j_2;

public final class OtlpExporterConfig {
    /**
     * Used as the endpoint whenever no other endpoint is configured on the builder.
     */
    public static final URI defaultEndpoint = URI.create("http://localhost:4317");
    public final GrpcExporterBuilder builder;

    public OtlpExporterConfig() {
        Dd.h_2 exportBufferFactory = new Dd.h_2(4);
        this.builder = GrpcExporter.builder("otlp", "span", 10, defaultEndpoint,
                exportBufferFactory,
                "/opentelemetry.proto.collector.trace.v1.TraceService/Export");
        Objects.requireNonNull(this.builder);
        this.builder.addHeader("User-Agent", j_2.a);
    }
}
