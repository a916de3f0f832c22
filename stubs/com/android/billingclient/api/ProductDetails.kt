// Stand-in for Google Play Billing's ProductDetails and Purchase (billing 7.x), which are not
// served here; see BillingClient.kt. Play builds both from the store's JSON, as they are here.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

class ProductDetails(json: String) {
    private val source = JSONObject(json)
    val productId: String = source.getString("productId")
    val productType: String = source.optString("type")
    val title: String = source.optString("title")
    val name: String = source.optString("name")
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        source.optJSONArray("subscriptionOfferDetails")?.let { offers ->
            List(offers.length()) { SubscriptionOfferDetails(offers.getJSONObject(it)) }
        }

    class SubscriptionOfferDetails internal constructor(source: JSONObject) {
        val basePlanId: String = source.optString("basePlanId")
        val offerId: String? = source.optString("offerId").ifEmpty { null }
        val offerToken: String = source.optString("offerIdToken")
        val offerTags: List<String> = strings(source.optJSONArray("offerTags"))
        val pricingPhases = PricingPhases(source.optJSONArray("pricingPhases") ?: JSONArray())
    }

    class PricingPhases internal constructor(phases: JSONArray) {
        val pricingPhaseList: List<PricingPhase> = List(phases.length()) { PricingPhase(phases.getJSONObject(it)) }
    }

    class PricingPhase internal constructor(source: JSONObject) {
        val formattedPrice: String = source.optString("formattedPrice")
        val priceAmountMicros: Long = source.optLong("priceAmountMicros")
        val priceCurrencyCode: String = source.optString("priceCurrencyCode")
        val billingPeriod: String = source.optString("billingPeriod")
        val billingCycleCount: Int = source.optInt("billingCycleCount")
        val recurrenceMode: Int = source.optInt("recurrenceMode")
    }
}

class Purchase(val originalJson: String, val signature: String) {
    private val source = JSONObject(originalJson)
    val orderId: String? = source.optString("orderId").ifEmpty { null }
    /**
     * Only the productIds array is read, so a purchase carrying a single productId field gets an
     * empty list; Play Billing's Purchase falls back to that field.
     */
    val products: List<String> = strings(source.optJSONArray("productIds"))
    val purchaseTime: Long = source.optLong("purchaseTime")
    val purchaseToken: String = source.optString("purchaseToken")
    val isAcknowledged: Boolean = source.optBoolean("acknowledged", true)
}

private fun strings(array: JSONArray?): List<String> =
    if (array == null) emptyList() else List(array.length()) { array.getString(it) }
