/*
 * Callbacks for a voucher dialog, each given the voucher code it acts on.
 */
package com.renbevo.vooop.utils.dialogs

interface IVoucherDialog {
    fun voucherOnCopy(voucherCode: String)
    fun voucherOnGoToLimook(voucherCode: String)
}
