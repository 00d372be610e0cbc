/*
 * Stands in for the marketing SDK's data centre choice (not served): which regional host an instance's requests go to.
 * Written from app.inapp2.SdkUtilsKt.buildDataCenterUri.
 */
package core.config

enum class DataCenter { DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3, DATA_CENTER_4, DATA_CENTER_5, DATA_CENTER_6, DATA_CENTER_100 }
