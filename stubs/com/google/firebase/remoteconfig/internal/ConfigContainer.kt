/*
 * Stands in for Remote Config's fetched config (Firebase Remote Config, not served): the values and
 * when they were fetched. Written from the caller h_2.
 */
package com.google.firebase.remoteconfig.internal

import java.util.Date

class ConfigContainer(@JvmField val configs: org.json.JSONObject, @JvmField val fetchTime: Date)
