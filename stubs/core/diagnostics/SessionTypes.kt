/*
 * Stands in for the marketing SDK's repository models (not served) that the SessionState contract
 * passes in and out. Nothing in the tree implements the contract, so nothing reads them yet: each is
 * only the type its methods name. Written from the caller SessionState.
 */
package core.diagnostics

interface SessionListener
interface SessionObserver
class SessionInfo
class SessionSettings
class SessionMode
class SessionPriority
class BatchInfo
class BatchRecord
class SessionEntry
class SessionRow
class LoadResult
class SessionFrame
class SessionDetails
class SessionCache
