/*
 * Stands in for the telemetry OTLP gRPC exporter (its module stays out here): shut down once, ending
 * the result its shutdown returns.
 */
package io.opentelemetry.exporter.internal.grpc

import telemetry.common.CompletableFuture2

class GrpcExporter {
    @Volatile var isShutdown = false
        private set
    fun shutdown(): CompletableFuture2 {
        val result = CompletableFuture2()
        if (isShutdown) result.succeed() else { isShutdown = true; result.succeed() }
        return result
    }
}
