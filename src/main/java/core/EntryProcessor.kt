/*
 * The encrypted-preferences owner: the AndroidKeyStore alias under which its AES key is kept
 * (read by EncryptedPrefsHelper, which casts it to a String).
 */
package core

class EntryProcessor(val alias: Any?)
