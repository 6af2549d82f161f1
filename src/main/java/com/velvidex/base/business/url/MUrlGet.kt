/*
 * Builds the privacy and agreement page addresses from the API host and the server prefix, with
 * the app's product as a query parameter.
 */
package com.velvidex.base.business.url

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.net.request.NetHost

object MUrlGet {
    fun userPrivacyUrl(): String =
        "${NetHost.hostSAPI()}${NetHost.getServerPrefix()}/privacy.html?product=${BaseApp.appInfo.product()}"

    fun userAgreementUrl(): String =
        "${NetHost.hostSAPI()}${NetHost.getServerPrefix()}/agreement.html?product=${BaseApp.appInfo.product()}"
}
