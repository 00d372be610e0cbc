/*
 * Reads the id_card_token from a card upload's reply and hands it to the screen's TokenListener
 * (the front side's form of TokenCallback).
 */
package vng.com.vn.trueid

import vng.com.vn.trueid.networks.NetworkClient

class TokenResponseCallback(callback: TrueIdApi.TokenListener) :
    NetworkClient.ResponseListener by TokenCallback("id_card_token", callback)
