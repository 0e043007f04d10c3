// Stands in for the RPC library's utilities.
package fleet.util.async

import kotlinx.coroutines.flow.*

suspend fun <T : Any> Flow<T?>.firstNotNull() = filterNotNull().first()
