/*
 * The SDK module's build settings: ENABLE_TRANSFER lets the notification router open the transfer
 * screens (this build carries them).
 */
package app.cache;

public final class BuildConfig {
  public static final boolean ENABLE_TRANSFER = true;
}
