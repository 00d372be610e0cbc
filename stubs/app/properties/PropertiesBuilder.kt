/*
 * Stands in for the marketing SDK core's event properties builder (not served), named
 * by the log lines of its put methods.
 */
package app.properties

class PropertiesBuilder
