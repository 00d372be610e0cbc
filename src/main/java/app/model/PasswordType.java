/*
 * The step of the account password (6-digit PIN) screens: the current password, the new one, and
 * its confirmation; passed between the steps as the "typePassword" argument.
 */
package app.model;

import androidx.annotation.Keep;

@Keep
public enum PasswordType {
  PasswordCurrent,
  NewPassword,
  ConfirmNewPassword
}
