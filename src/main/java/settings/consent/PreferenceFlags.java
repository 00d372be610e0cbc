/*
 * Holds five independent on/off flags, each false until a caller sets it.
 */
package settings.consent;

public final class PreferenceFlags {
    public boolean smsEnabled;
    public boolean pushEnabled;
    public boolean locationEnabled;
    public boolean biometricEnabled;
    public boolean emailEnabled;
}
