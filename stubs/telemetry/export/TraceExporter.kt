/*
 * Stands in for the telemetry SDK's span exporter wrapper (outside code, not served under this name):
 * whether it still takes spans, and the exporter it hands them to.
 */
package telemetry.export

import io.opentelemetry.exporter.internal.grpc.GrpcExporter

class ExporterHolder(@JvmField val exporter: GrpcExporter)

class TraceExporter(@JvmField val exporterHolder: ExporterHolder) { @JvmField var isRunning = true }
