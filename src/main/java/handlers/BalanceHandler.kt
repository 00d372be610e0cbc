/*
 * The source the source-of-funds picker marks as chosen when it shows balances: the id of the
 * source selected on the payment view that opened it (its methodHolder, a SdkBridge around the
 * CustomMethodPayment).
 */
package handlers

import app.bridge2.SdkBridge
import app.dialog.SourceOfMoneyDialog
import vn.bellano.gpaysdkmodule.ui.customLayout.CustomMethodPayment

fun BalanceHandler(dialog: SourceOfMoneyDialog): String =
    ((dialog.methodHolder as SdkBridge?)?.delegate as CustomMethodPayment?)?.selectedSource?.id.orEmpty()
