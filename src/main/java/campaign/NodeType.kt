/*
 * Where an event node sits in a trigger path: the primary condition or a secondary one.
 */
package campaign

enum class NodeType { PRIMARY, SECONDARY }
