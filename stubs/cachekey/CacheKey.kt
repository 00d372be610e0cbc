/*
 * Stands in for kotlinx.serialization-json's DescriptorSchemaCache.Key (internal there): a key of a
 * per-descriptor schema value, compared by identity.
 */
package cachekey

class CacheKey
