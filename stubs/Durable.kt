// Stands in for the RPC library: the backend is in this process, so nothing reconnects.
package fleet.rpc.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> durable(body: suspend CoroutineScope.() -> T) = coroutineScope(body)
