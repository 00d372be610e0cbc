/*
 * Stands in for the realtime database's query, snapshot and listener types (com.google.firebase:firebase-database,
 * not served): a query over the children held at one location, which reports them to the value and child
 * listeners added to it. Written from the callers in firebase/sync.
 */
package com.google.firebase.database

class DataSnapshot(val key: String?, val value: Any?)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

interface ChildEventListener {
    fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?)
    fun onChildRemoved(snapshot: DataSnapshot)
    fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?)
    fun onCancelled(error: DatabaseError)
}

/** The children at [key], in order; a value listener gets them all at once, a child listener each one with the key before it. */
open class Query(val key: String?, private val children: Map<String, Any?> = emptyMap()) {
    private val valueListeners = ArrayList<ValueEventListener>()
    private val childListeners = ArrayList<ChildEventListener>()

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        valueListeners.add(listener); listener.onDataChange(DataSnapshot(key, children.takeIf { it.isNotEmpty() })); return listener
    }

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        childListeners.add(listener)
        var previous: String? = null
        for ((name, value) in children) { listener.onChildAdded(DataSnapshot(name, value), previous); previous = name }
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) { valueListeners.remove(listener) }
    fun removeEventListener(listener: ChildEventListener) { childListeners.remove(listener) }
}
