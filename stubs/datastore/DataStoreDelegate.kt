/*
 * Stands in for the preferences data-store delegate (outside code, not linked): the store's name, from
 * which its file under files/datastore is named.
 */
package datastore

class DataStoreDelegate(val name: String)
