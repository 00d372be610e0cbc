/*
 * The per-instance base handler that SdkComponentProvider makes sure exists once per app id.
 */
package handler

class BaseHandler
