/*
 * Listens for the install referrer connection. On an OK response it reads the referrer string and
 * sets AppState.isPremium to whether that string contains a decoded marker. Other response codes
 * and disconnection leave isPremium as it was.
 */
package app.ads

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import app.state.AppState
import app.util.StringDecoder

class InstallReferrerHandler(
    val client: InstallReferrerClient
) : InstallReferrerStateListener {

    override fun onInstallReferrerServiceDisconnected() {}
    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {

            val response: ReferrerDetails = client.getInstallReferrer()
            StringDecoder.decode("", "")
            val referrerUrl: String = response.installReferrer
            AppState.isPremium =
                referrerUrl.contains(StringDecoder.decode("", ""))
        }
    }
}
