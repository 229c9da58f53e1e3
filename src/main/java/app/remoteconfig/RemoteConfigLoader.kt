package app.remoteconfig

import app.ads.AdManager
import app.ads.AdPreloader
import app.ads.BannerAdLoader
import app.ads.InterstitialAdHelperKt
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
import ob.h_2
import vb.a_2

object RemoteConfigLoader {
    fun loadProfiles() {

        // Replace all stored profiles with the ones kept in VpnFlags.key
        val profileDao = PrivateDatabase.m.a()
        profileDao.f()
        ProfileSyncReceiver.unregister()
        if (VpnFlags.key.length == 0) return

        try {
            val listType: Type = object : a_2<List<Profile>>() {}.b
            val profiles = h_2().c<List<Profile>>(VpnFlags.key, listType)
            for (P in profiles) {
                P.id = 0
                P.userOrder = (PrivateDatabase.m.a().c() ?: 0)
                P.id = PrivateDatabase.m.a().b(P)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchRemoteConfig() {


        EventTracker.get().track(StringTable.decode("", ""), null)

        try {
            val bean = h_2().b(
                ConfigHolder.getSettings()
                    .get(StringTable.decode("", "")),
                MoneyBean::class.java
            )
            applyMoneyConfig(bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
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
            val bean1 = h_2().b(
                ConfigHolder.getSettings()
                    .get(StringTable.decode("", "")),
                NoticeBean::class.java
            )
            AppState.isScanning = bean1.skyntfy_hengfu
            AppState.isLoaded = bean1.skyntfy_page
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val vpnControl = h_2().b(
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

    fun applyMoneyConfig(bean: MoneyBean) {
        InterstitialAdManager2.setAdUnitIds(bean.sky_startLD)
        if (InterstitialAdManager2.getAdUnitIds().isNotEmpty()) {
            InterstitialAdManager2.setAdUnitId(InterstitialAdManager2.getAdUnitIds().get(0))
        }

        InterstitialAdLoader.getInstance().setAdUnitIds(bean.sky_inter)
        if (InterstitialAdLoader.getInstance().getAdUnitIds().isNotEmpty()) {
            InterstitialAdLoader.getInstance().setAdUnitId(InterstitialAdLoader.getInstance()
                .getAdUnitIds().get(0))
        }

        AdManager.setAdUnitIds(bean.sky_homeNA)
        if (AdManager.getAdUnitIds().isNotEmpty()) {
            AdManager.setAdUnitId(AdManager.getAdUnitIds().get(0))
        }

        BannerAdLoader.getInstance().setAdUnitIds(bean.sky_sacanNA)
        if (BannerAdLoader.getInstance().getAdUnitIds().isNotEmpty()) {
            BannerAdLoader.getInstance().setAdUnitId(BannerAdLoader.getInstance().getAdUnitIds().get(0))
        }

        NativeAds.setAdUnitIds(bean.sky_doneNA)
        if (NativeAds.getAdUnitIds().isNotEmpty()) {
            NativeAds.setAdUnitId(NativeAds.getAdUnitIds().get(0))
        }

        InterstitialAds.setAdUnitIds(bean.sky_doneIN)
        if (InterstitialAds.getAdUnitIds().isNotEmpty()) {
            InterstitialAds.setAdUnitId(InterstitialAds.getAdUnitIds().get(0))
        }

        InterstitialAdManager.getInstance().setAdUnitIds(bean.sky_AIN)
        if (InterstitialAdManager.getInstance().getAdUnitIds().isNotEmpty()) {
            InterstitialAdManager.getInstance()
                .setAdUnitId(InterstitialAdManager.getInstance().getAdUnitIds().get(0))
        }

        InterstitialAds2.setAdIds(bean.sky_AfanhuiIN)
        if (InterstitialAds2.getAdIds().isNotEmpty()) {
            InterstitialAds2.setCurrentAdId(InterstitialAds2.getAdIds().get(0))
        }

        AdPreloader.setAdIds(bean.sky_AScan)
        if (AdPreloader.getAdIds().isNotEmpty()) {
            AdPreloader.setCurrentAdId(AdPreloader.getAdIds().get(0))
        }

        SecondaryAdManager.setAdUnitIds(bean.sky_AScanjieguo)
        if (SecondaryAdManager.getAdUnitIds().isNotEmpty()) {
            SecondaryAdManager.setAdUnitId(SecondaryAdManager.getAdUnitIds().get(0))
        }

        NativeAdManager.getInstance().setAdUnitIds(bean.sky_Vhome)
        if (NativeAdManager.getInstance().getAdUnitIds().isNotEmpty()) {
            NativeAdManager.getInstance().setAdUnitId(NativeAdManager.getInstance().getAdUnitIds()
                .get(0))
        }

        InterstitialAdHelperKt.getInstance().setAdUnitIds(bean.sky_Vcon)
        if (InterstitialAdHelperKt.getInstance().getAdUnitIds().isNotEmpty()) {
            InterstitialAdHelperKt.getInstance().setAdUnitId(InterstitialAdHelperKt.getInstance()
                .getAdUnitIds().get(0))
        }

        NativeAdManager2.setAdUnitIds(bean.sky_Vjieguo)
        if (NativeAdManager2.getAdUnitIds().isNotEmpty()) {
            NativeAdManager2.setAdUnitId(NativeAdManager2.getAdUnitIds().get(0))
        }
    }
}
