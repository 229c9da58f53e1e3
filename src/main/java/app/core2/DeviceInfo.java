/*
 * Collects device, locale, network, audio, battery and display details in public fields. One
 * constructor reads everything from a Context. The other restores the package, locale,
 * network-flag and display fields from a DeviceSnapshot and re-reads only build, browser, audio,
 * telephony and battery state. snapshot() packs the final fields with density, screen size and the
 * two network types for that second constructor. The read methods overwrite their fields on every
 * call.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class DeviceInfo {

  public String buildDevice, buildFingerprint;
  public boolean isSecureDevice;

  public final boolean hasPackageA;
  public final boolean hasPackageB;

  public final String country;
  public final String language;

  public final boolean isTestBuild;
  public final boolean isNetworkAvailable;
  public final boolean isWifiConnected;

  public final String resolvedAppVersion;
  public final String installedAppVersion;

  public float density;
  public int widthPixels, heightPixels, networkDetailedState;
  public int audioMode, ringerMode, ringVolume, musicVolume;
  public boolean musicActive, speakerphoneOn, isCharging, activeNetworkMetered;
  public String networkOperator; public int telephonyNetworkType,  activeNetworkType, phoneType; public double batteryLevel;



  /**
   * Live audio, battery, operator and phone-type fields are not carried, and the snapshot
   * constructor re-reads the two network types rather than taking them from here.
   */
  public final DeviceSnapshot snapshot() {

return new DeviceSnapshot(this.hasPackageA, this.hasPackageB, this.country, this.isTestBuild,this.isNetworkAvailable, this.isWifiConnected, this.language,this.resolvedAppVersion, this.installedAppVersion,this.activeNetworkType,this.telephonyNetworkType,this.density,this.widthPixels,this.heightPixels);


  }

  /**
   * The three readers run first; the final fields then come from the snapshot, so no package or
   * locale lookups happen here.
   */
  public DeviceInfo(Context ctx, DeviceSnapshot snapshot) {

   ConfigKeys.init(ctx);
   readAudioState(ctx);
   readTelephonyState(ctx);
   readBatteryState(ctx);

   buildFingerprint = Build.FINGERPRINT;
   buildDevice = Build.DEVICE;

   isSecureDevice = BrowserChecker.isDefaultBrowser(ctx);

   hasPackageA = snapshot.hasPackageA;
   hasPackageB = snapshot.hasPackageB;
   country = snapshot.country;
   isTestBuild = snapshot.isTestBuild;
   isNetworkAvailable = snapshot.isNetworkAvailable;
   isWifiConnected = snapshot.isWifiConnected;
   language = snapshot.language;
   resolvedAppVersion = snapshot.resolvedAppVersion;
   installedAppVersion = snapshot.installedAppVersion;

   density = snapshot.density;
   widthPixels = snapshot.widthPixels;
   heightPixels = snapshot.heightPixels;

  }

  public final void readTelephonyState(Context ctx) {

   TelephonyManager tm = (TelephonyManager) ctx.getSystemService(app.strings.MessageBuilder.decode("", ""));
   ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(app.strings.MessageBuilder.decode("", ""));

   networkOperator = tm.getNetworkOperator();

   // Reports NETWORK_TYPE_UNKNOWN instead of the real type when VersionCheck.isSupported() and the
   // telephony flag are both true.
   telephonyNetworkType = (app.platform.VersionCheck.isSupported() && ((Boolean) app.remote2.AdSdk.instance.flags.get(ConstantTable.telephonyFlag))) ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
   phoneType = tm.getPhoneType();

   // activeNetworkType ends as -2 when the permission check fails, -1 when it passes but no
   // network is active, and the network's type otherwise; networkDetailedState stays -1 unless a
   // network is active.
   activeNetworkType = -2;
   activeNetworkMetered = false;
   networkDetailedState = -1;

   app.util.WebUtils webUtils = ads.webview.AdServices.INSTANCE.webUtils;
   if (app.util.WebUtils.hasPermission(ctx, app.strings.MessageBuilder.decode("", ""))) {
    NetworkInfo active = cm.getActiveNetworkInfo();
    if (active != null) {
     activeNetworkType = active.getType();
     networkDetailedState = active.getDetailedState().ordinal();
    } else {
     activeNetworkType = -1;
    }
    activeNetworkMetered = cm.isActiveNetworkMetered();
   }

  }

  /**
   * A Throwable from the manager is reported, and then all six fields fall back to the defaults
   * below, even ones already read, as they also do for a null manager; a full read returns early.
   */
  public final void readAudioState(Context ctx) {

   AudioManager audioManager = (AudioManager) ctx.getSystemService(app.strings.MessageBuilder.decode("", ""));

   if (audioManager != null) try {
    audioMode = audioManager.getMode();
    musicActive = audioManager.isMusicActive();
    speakerphoneOn = audioManager.isSpeakerphoneOn();
    musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    ringerMode = audioManager.getRingerMode();
    ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
    return;
   } catch (Throwable t) {
    ads.webview.AdServices.INSTANCE.errorReporter.report(t, app.strings.MessageBuilder.decode("", ""));
   }

   // Defaults when the service is missing or failed
   audioMode = AudioManager.MODE_INVALID;
   musicActive = false;
   speakerphoneOn = false;
   musicVolume = 0;
   ringerMode = AudioManager.RINGER_MODE_NORMAL;
   ringVolume = 0;

  }

  /**
   * A null receiver fetches the current sticky battery intent without keeping a receiver
   * registered. The overload with flag 4 is used only when the export flag is on and the SDK level
   * is 33 or above.
   */
  @SuppressLint("UnprotectedReceiver")
  public final void readBatteryState(Context paramContext) {

   IntentFilter filter = new IntentFilter(app.strings.MessageBuilder.decode("", ""));
   BooleanFlag flag = ConstantTable.exportFlag;
   Intent localIntent;
   if ((Boolean) app.remote2.AdSdk.instance.flags.get(flag) && Build.VERSION.SDK_INT >= 33) {
    localIntent = paramContext.registerReceiver(null, filter, 4);
   } else {
    localIntent = paramContext.registerReceiver(null, filter);
   }
   if (localIntent != null) {
    int k = localIntent.getIntExtra(app.strings.MessageBuilder.decode("", ""), -1);
    // The float cast makes this division fractional: extras 45 and 100 give 0.45. When both extras
    // are missing, -1 / -1 gives 1.0.
    this.batteryLevel = (float) localIntent.getIntExtra(app.strings.MessageBuilder.decode("", ""), -1) / localIntent.getIntExtra(app.strings.MessageBuilder.decode("", ""), -1);
    this.isCharging = k == 2 || k == 5;
    return;
   }
   this.batteryLevel = -1.0D;
   this.isCharging = false;
  }

  /** The device's performance level, which picks the tier of an ad video's cacher: its processor count. */
  public static int getPerformanceLevel() {
    return Runtime.getRuntime().availableProcessors();
  }

  /**
   * Resolves an intent with a fixed action and the parsed URI. Returns null when nothing matches
   * or when anything throws, and reports the Throwable first.
   */
  public static ResolveInfo resolveActivity(PackageManager paramPackageManager, String paramString) {
   try {
    Intent localIntent = new Intent(app.strings.MessageBuilder.decode("", ""), Uri.parse(paramString));
    return paramPackageManager.resolveActivity(localIntent, 65536);
   } catch (Throwable t) {
    ads.webview.AdServices.INSTANCE.errorReporter.report(t, app.strings.MessageBuilder.decode("", ""));
   }
   return null;
  }

  /**
   * Unlike the snapshot constructor, this one leaves buildFingerprint, buildDevice and
   * isSecureDevice at null, null and false.
   */
  public DeviceInfo(Context paramContext) {

   PackageManager localPackageManager = paramContext.getPackageManager();

   ConfigKeys.init(paramContext);
   readAudioState(paramContext);
   readTelephonyState(paramContext);
   readBatteryState(paramContext);

   Locale localLocale = Locale.getDefault();
   // hasPackageA and hasPackageB are true exactly when some activity resolves their fixed URIs.
   if (resolveActivity(localPackageManager, app.strings.MessageBuilder.decode("", "")) != null) {
    hasPackageA = true;
   } else {
    hasPackageA = false;
   }
   if (resolveActivity(localPackageManager, app.strings.MessageBuilder.decode("", "")) != null) {
    hasPackageB = true;
   } else {
    hasPackageB = false;
   }


   country = localLocale.getCountry();



   app.util.WebUtils webUtils = ads.webview.AdServices.INSTANCE.webUtils;
   DensityUtil deviceUtils = app.remote2.SessionHolder.INSTANCE.config;
   isTestBuild = DeviceUtils.isEmulator();
   isNetworkAvailable = app.platform.NetworkCheck.isNetworkAvailable(paramContext);
   isWifiConnected = app.platform.NetworkCheck.isWifiConnected(paramContext);



   language = localLocale.getLanguage();

   Object localObject = null;
   ResolveInfo localResolveInfo = resolveActivity(localPackageManager, app.strings.MessageBuilder.decode("", ""));

   String str3;

   // resolvedAppVersion is the version code, a separator and the package name of the app handling
   // a fixed URI. It is null when nothing resolves, when activity or package info is missing, or
   // when the package is not found.
   if (localResolveInfo != null && localResolveInfo.activityInfo != null)
   {
    try
    {
     ActivityInfo activityInfo = localResolveInfo.activityInfo;
     PackageInfo packageInfo = app.instant.PackageManagerHolder.getInstance(paramContext).getPackageInfo(activityInfo.packageName, 0);
     str3 = null;
     if (packageInfo != null)
      str3 = packageInfo.versionCode + app.strings.MessageBuilder.decode("", "") + activityInfo.packageName;
    }
    catch (PackageManager.NameNotFoundException nameNotFoundException)
    {
     str3 = null;
    }
   }
   else
   {
    str3 = null;
   }
   this.resolvedAppVersion = str3;

   try {
    // installedAppVersion uses the same format for one fixed package; any Exception or a null
    // PackageInfo leaves it null.
    PackageInfo localPackageInfo = app.instant.PackageManagerHolder.getInstance(paramContext).getPackageInfo(app.strings.MessageBuilder.decode("", ""), PackageManager.GET_META_DATA);
    if (localPackageInfo == null)
     str3 = (String)localObject;
    else
     str3 = localPackageInfo.versionCode + app.strings.MessageBuilder.decode("", "")+localPackageInfo.packageName;
   } catch (Exception localException) {
    str3 = (String)localObject;
   }
   this.installedAppVersion = str3;

   Resources resources = paramContext.getResources();
   // These early returns come after every final field is assigned, as Java requires; without
   // resources or metrics, density and pixel sizes stay 0.
   if(resources == null) return;
   DisplayMetrics displayMetrics = resources.getDisplayMetrics();
   if(displayMetrics == null) return;

   this.density = displayMetrics.density;
   this.widthPixels = displayMetrics.widthPixels;
   this.heightPixels = displayMetrics.heightPixels;
  }

}
