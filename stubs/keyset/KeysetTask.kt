/*
 * Stands in for the analytics SDK's queued user-property request (outside code, not linked), written
 * from the caller app/task/TaskRunner: run on the client's worker, it asks the connected service for the
 * user properties of an origin and name; kind 2 hands them to the thread waiting on an AtomicReference,
 * kind 3 answers a bundle receiver.
 */
package keyset

import android.os.Bundle
import android.os.RemoteException
import com.google.android.gms.internal.measurement.zzcy
import measurement.DateFormatter
import measurement.RequestContext
import java.util.concurrent.atomic.AtomicReference

class KeysetTask private constructor(private val client: DateFormatter, private val result: AtomicReference<Any?>?, private val origin: String,
    private val name: String, private val context: RequestContext, private val receiver: zzcy?, private val kind: Int) : Runnable {

    constructor(client: DateFormatter, result: AtomicReference<Any?>, origin: String, name: String, context: RequestContext, kind: Int) :
        this(client, result, origin, name, context, null, kind)

    constructor(client: DateFormatter, origin: String, name: String, context: RequestContext, receiver: zzcy, kind: Int) :
        this(client, null, origin, name, context, receiver, kind)

    override fun run() {
        val properties = try { client.service?.getUserProperties(origin, name, context)?.also { client.onServiceUsed() } } catch (e: RemoteException) { null }
        if (kind == 3) {
            receiver?.onBundle(Bundle().apply { putParcelableArrayList("r", ArrayList(properties.orEmpty())) })
        } else if (result != null) {
            synchronized(result) { result.set(properties ?: emptyList<Bundle>()); (result as Object).notifyAll() }
        }
    }
}
