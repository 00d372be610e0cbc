/*
 * Stands in for the crash-reporting plugin's test crash (engine plugin, not served): the exception
 * thrown on purpose to check that crashes reach the reporter. Written from the caller ActionTask.
 */
package io.flutter.plugins.firebase.crashlytics

class FirebaseCrashlyticsTestCrash : RuntimeException("This is a test crash caused by calling .crash() in Dart.")
