/*
 * Stands in for the marketing SDK's default logger (not served): a log line written without an SDK
 * instance, under the SDK's default tag.
 */
package core.logging

import logging.Logger2

private val defaultLogger = Logger2("MarketingSdk")

fun defaultLog(level: Int = 0, throwable: Throwable? = null, message: () -> Any?) = defaultLogger.log(level, throwable, null, message)
