/*
 * Stands in for the marketing SDK's holder of the host's "SDK started" flag (not served): the host
 * sets enabled once initialisation and its follow-up task were handed over without an error.
 */
package observables

object ObservableFactory {
    @Volatile
    var enabled: Boolean = false
}
