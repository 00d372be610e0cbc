/*
 * The step a passcode (PIN) dialog or screen is in.
 */
package app.enums;

import androidx.annotation.Keep;

@Keep
public enum PassCodeAction {
  None, InputPassCode, InputPassCodeCurrent, CreatePassCode, ReInputCreatePassCode, ConfirmPassCode, ChangePassCode, ReInputChangePassCode, ForgotPassCode, ForgotPassCodeInput, ForgotPassCodeInputOTPCorrect, ReInputForgotPassCode, ForGotPassCodeFromBioMetric, SetupPinCode, InputPinCode, EnterPinCode, ForgotPinCode, UnregisterBiometric;
}
