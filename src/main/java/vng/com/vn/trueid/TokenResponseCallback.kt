/*
 * Reads the front side's upload reply for the screen's TokenListener: ResultParser records the card's
 * id type (which decides whether the QR, MRZ and chip steps run) and hands on the id_card_token.
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.networks.NetworkClient

class TokenResponseCallback(callback: TrueIdApi.TokenListener) :
    NetworkClient.ResponseListener by ResultParser(callback)
