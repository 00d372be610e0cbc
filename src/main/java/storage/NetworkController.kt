/*
 * The per-instance network controller; SdkComponentProvider keeps one per app id and builds it
 * with no arguments.
 */
package storage

class NetworkController
