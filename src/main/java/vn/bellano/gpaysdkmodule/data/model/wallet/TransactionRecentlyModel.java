/*
 * Pairs a recent bank entry with a contact for one recent-transaction item; because it is
 * Serializable, it can be passed whole through Java serialization.
 */
package vn.bellano.gpaysdkmodule.data.model.wallet;

import androidx.annotation.Keep;

import java.io.Serializable;

import vn.bellano.gpaysdkmodule.data.model.cardManager.BankRecentlyModel;

@Keep
public final class TransactionRecentlyModel implements Serializable {
    /**
     * Both fields start null, and serializing a non-null one needs its type to be serializable as
     * well.
     */
    private BankRecentlyModel bankRecentlyModel;
    private ContactModel contactModel;

    public final BankRecentlyModel getBankRecentlyModel() {
        return bankRecentlyModel;
    }

    public final ContactModel getContactModel() {
        return contactModel;
    }

    public final void setBankRecentlyModel(BankRecentlyModel bankRecentlyModel) {
        this.bankRecentlyModel = bankRecentlyModel;
    }

    public final void setContactModel(ContactModel contactModel) {
        this.contactModel = contactModel;
    }
}
