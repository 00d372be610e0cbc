/*
 * Stands in for the marketing SDK's authorization step of requests (not served): what adds an instance's auth token.
 */
package core.authorization

interface AuthorizationRequestHandler
