/*
 * Immutable holder for one CustomConditionLinkBank reference, set in the constructor and never
 * reassigned.
 */
package app.cardinput;

import vn.bellano.gpaysdkmodule.ui.customLayout.CustomConditionLinkBank;

public final class LinkBankHolder {
    public final CustomConditionLinkBank linkBank;
    public LinkBankHolder(CustomConditionLinkBank linkBank) {
        this.linkBank = linkBank;
    }
}
