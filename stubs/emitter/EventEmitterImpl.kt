/*
 * Stands in for the marketing SDK plugin's event emitter (not served): the sender that EventLog's
 * kinds 1 to 7 name when they describe an event handed to the engine.
 */
package emitter

class EventEmitterImpl
