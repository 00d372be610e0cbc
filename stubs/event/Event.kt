/*
 * Stands in for the marketing SDK plugin's event base (not served): what the plugin's emitter hands
 * to the engine; the in-app and push events below extend it.
 */
package event

open class Event
