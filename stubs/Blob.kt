// Stands in for the RPC library's bytes.
package fleet.rpc.core

class Blob(val bytes: ByteArray)
