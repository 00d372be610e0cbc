/*
 * The select card's listener as the KYC form implements it: the card reports keyboard and edit
 * mode changes, the typed and chosen values, and (for bank cards) the picked type and bank names.
 * CustomSelectItem calls getDataOutCallback with the row the user picked.
 */
package app.kyc

class SelectCardModel {
    interface EditModeListener {
        fun onWillShowKeyboardCallback()
        fun onHideKeyboardCallback()
        fun onEditModeOnCallback()
        fun onEditModeOffCallback()
        fun getTypeCallback(type: String)
        fun getBankNameCallback(bankName: String)
        fun getBankFullNameCallback(bankFullName: String)
        fun onKeyboardOnCallback()
        fun getDataInCallback(dataIn: String)
        fun getDataOutCallback(dataOut: String)
    }
}
