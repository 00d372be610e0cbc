/*
 * Stands in for the KYC vendor's capture SDK error (outside code, not served): a code and a message.
 */
package co.belrabex.hypersnapsdk.objects

class HVError(@JvmField val errorCode: Int, @JvmField val errorMessage: String?)
