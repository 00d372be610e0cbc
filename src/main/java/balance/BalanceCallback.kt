/*
 * Marker of the callbacks a balance request is answered through; the dispatcher that implements it
 * is handed on as such.
 */
package balance

interface BalanceCallback
