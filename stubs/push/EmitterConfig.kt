/*
 * Stands in for the marketing SDK's push-token emitter config (not served); the host sets it with
 * no values.
 */
package push

class EmitterConfig
