/*
 * Five distinct error kinds as plain constants carrying no data.
 */
package nfc.passport;

public enum PassportError {
   CARD_SERVICE_ERROR,
   CHIP_AUTH_ERROR,
   READ_CARD_ERROR,
   SENDING_AUTHENTICATE_FAIL,
   MRZ_INPUT_ERROR;
}
