/*
 * Told when a voucher row of VoucherAdapter is picked, so the payment screen can apply its amount.
 */
package payment.adapter

import vn.bellano.gpaysdkmodule.data.model.payment.VoucherModel

interface PassCodeListener {
    fun onVoucherApplied(voucher: VoucherModel)
}
