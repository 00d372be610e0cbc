/*
 * Stands in for the key-store helper's lazy message about a key that needs user authentication
 * (outside code, not served).
 */
package auth

interface AuthMessage : () -> Any?
