/*
 * Reads remote settings from ConfigHolder, parses selected entries with Gson into MoneyBean,
 * NoticeBean and VpnControlBean, and copies their fields into static state on ad holders, AppState
 * and MainActivity. A profile list string is cached in VpnFlags.key, and when it changes,
 * loadProfiles rebuilds the stored profiles from it. Each section of fetchRemoteConfig sits in its
 * own try block, so a missing or malformed entry skips only that section and the others still
 * apply.
 */
package app.remoteconfig

import app.ads.AdManager
import app.ads.AdPreloader
import app.ads.BannerAdLoader
import app.ads.InterstitialAdLoader
import app.ads.InterstitialAdManager
import app.ads.InterstitialAdManager2
import app.ads.InterstitialAds
import app.ads.InterstitialAds2
import app.ads.NativeAdManager
import app.ads.NativeAdManager2
import app.ads.NativeAds
import app.ads.SecondaryAdManager
import app.analytics.EventTracker
import app.config2.ConfigHolder
import app.core.ProfileSyncReceiver
import app.state.AppState
import app.strings.StringTable
import app.vpn.ui.VpnFlags
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.ixratec.skyclean.money.firebase.MoneyBean
import com.ixratec.skyclean.money.firebase.NoticeBean
import com.ixratec.skyclean.money.firebase.VpnControlBean
import com.ixratec.skyclean.normal.MainActivity
import java.lang.reflect.Type
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RemoteConfigLoader {
    /**
     * The two calls before the length check always run, so an empty VpnFlags.key still performs
     * them and then adds nothing.
     */
    fun loadProfiles() {

        // Replace all stored profiles with the ones kept in VpnFlags.key
        val profileDao = PrivateDatabase.m.a()
        profileDao.f()
        ProfileSyncReceiver.unregister()
        if (VpnFlags.key.length == 0) return

        try {
            // TypeToken keeps the generic List<Profile> type, so Gson builds Profile objects
            // rather than untyped maps.
            val listType: Type = object : TypeToken<List<Profile>>() {}.type
            val profiles = Gson().fromJson<List<Profile>>(VpnFlags.key, listType)
            for (P in profiles) {
                // id is zeroed before b(P) is called, and the value b returns replaces it;
                // userOrder comes from c(), or 0 when c() gives null.
                P.id = 0
                P.userOrder = (PrivateDatabase.m.a().c() ?: 0)
                P.id = PrivateDatabase.m.a().b(P)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchRemoteConfig() {


        // Records an event with no parameters before any setting is read.
        EventTracker.get().track(StringTable.decode("", ""), null)

        try {
            val bean = Gson().fromJson(
                ConfigHolder.getSettings()
                    .get(StringTable.decode("", "")),
                MoneyBean::class.java
            )
            // If the setting is absent, Gson returns null for null input, and passing that here
            // throws; the catch below absorbs it.
            applyMoneyConfig(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Comparing first means profiles are rebuilt only when the setting differs from the
            // cached value, not on every fetch.
            if (VpnFlags.key != ConfigHolder.getSettings()
                    .get(StringTable.decode("", ""))
            ) {
                VpnFlags.key =
                    ConfigHolder.getSettings()
                        .get(StringTable.decode("", ""))
                loadProfiles()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val bean1 = Gson().fromJson(
                ConfigHolder.getSettings()
                    .get(StringTable.decode("", "")),
                NoticeBean::class.java
            )
            // Both flags come from one setting; if bean1 is null, the first assignment throws and
            // neither flag is set.
            AppState.isScanning = bean1.skyntfy_hengfu
            AppState.isLoaded = bean1.skyntfy_page
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val vpnControl = Gson().fromJson(
                ConfigHolder.getSettings()
                    .get(StringTable.decode("", "")),
                VpnControlBean::class.java
            )
            MainActivity.debugEnabled = vpnControl.sky_vdisc_kaiguan
            vpnControl.sky_vdisc_duration
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each ad holder gets its full id list copied into a new mutable list, and its current id set
     * to the first entry; an empty list leaves the previous current id unchanged. For example,
     * sky_inter of ["p","q"] gives InterstitialAdLoader ids [p, q] and current id p. No block
     * reads another holder, so their order does not matter.
     */
    fun applyMoneyConfig(bean: MoneyBean) {
        InterstitialAdManager2.adUnitIds = bean.sky_startLD.toMutableList()
        if (InterstitialAdManager2.adUnitIds.isNotEmpty()) {
            InterstitialAdManager2.adUnitId = InterstitialAdManager2.adUnitIds.get(0)
        }

        InterstitialAdLoader.adUnitIds = bean.sky_inter.toMutableList()
        if (InterstitialAdLoader.adUnitIds.isNotEmpty()) {
            InterstitialAdLoader.adUnitId = InterstitialAdLoader.adUnitIds.get(0)
        }

        AdManager.adUnitIds = bean.sky_homeNA.toMutableList()
        if (AdManager.adUnitIds.isNotEmpty()) {
            AdManager.adUnitId = AdManager.adUnitIds.get(0)
        }

        BannerAdLoader.adUnitIds = bean.sky_sacanNA.toMutableList()
        if (BannerAdLoader.adUnitIds.isNotEmpty()) {
            // BannerAdLoader is the one holder whose current id goes through a setter call instead
            // of a property assignment.
            BannerAdLoader.setAdUnitId(BannerAdLoader.adUnitIds.get(0))
        }

        NativeAds.adUnitIds = bean.sky_doneNA.toMutableList()
        if (NativeAds.adUnitIds.isNotEmpty()) {
            NativeAds.adUnitId = NativeAds.adUnitIds.get(0)
        }

        InterstitialAds.adUnitIds = bean.sky_doneIN.toMutableList()
        if (InterstitialAds.adUnitIds.isNotEmpty()) {
            InterstitialAds.adUnitId = InterstitialAds.adUnitIds.get(0)
        }

        InterstitialAdManager.adUnitIds = bean.sky_AIN.toMutableList()
        if (InterstitialAdManager.adUnitIds.isNotEmpty()) {
            InterstitialAdManager.adUnitId = InterstitialAdManager.adUnitIds.get(0)
        }

        InterstitialAds2.adIds = bean.sky_AfanhuiIN.toMutableList()
        if (InterstitialAds2.adIds.isNotEmpty()) {
            InterstitialAds2.currentAdId = InterstitialAds2.adIds.get(0)
        }

        AdPreloader.adIds = bean.sky_AScan.toMutableList()
        if (AdPreloader.adIds.isNotEmpty()) {
            AdPreloader.currentAdId = AdPreloader.adIds.get(0)
        }

        SecondaryAdManager.adUnitIds = bean.sky_AScanjieguo.toMutableList()
        if (SecondaryAdManager.adUnitIds.isNotEmpty()) {
            SecondaryAdManager.adUnitId = SecondaryAdManager.adUnitIds.get(0)
        }

        NativeAdManager.adUnitIds = bean.sky_Vhome.toMutableList()
        if (NativeAdManager.adUnitIds.isNotEmpty()) {
            NativeAdManager.adUnitId = NativeAdManager.adUnitIds
                .get(0)
        }

        // This list and id are top-level properties of the app.ads package, not members of an
        // object.
        app.ads.adUnitIds = bean.sky_Vcon.toMutableList()
        if (app.ads.adUnitIds.isNotEmpty()) {
            app.ads.adUnitId = app.ads.adUnitIds.get(0)
        }

        NativeAdManager2.adUnitIds = bean.sky_Vjieguo.toMutableList()
        if (NativeAdManager2.adUnitIds.isNotEmpty()) {
            NativeAdManager2.adUnitId = NativeAdManager2.adUnitIds.get(0)
        }
    }
}
