/*
 * The kind of check a CheckingRecord describes; its ordinal is sent as the record's type.
 */
package vng.com.vn.trueid.models

enum class DetectionType { ocrScan, livenessDetection, idVerification }
