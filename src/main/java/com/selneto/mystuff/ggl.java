/*
 * Probes fixed file locations on the device to report which Google and Facebook packages,
 * framework jars and native libraries are present, and checks for Nox emulator marker files.
 * _process_globals fills the four static strings, so it has to run before the other methods, which
 * read the storage paths and labels from them. buildReport calls findGoogleApps and then
 * findFacebookApps and wraps each non-empty result under its label. The system apps directory
 * comes from main.systemAppsPath, while some probes use absolute system paths instead.
 */
package com.selneto.mystuff;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

public class ggl {
private static ggl mostCurrent = new ggl();
/**
 * Storage root for the sdcard-side probes; stays empty until _process_globals assigns it.
 */
public static String sdCardPath = "";
public static String secondaryPath = "";
public static String googleLabel = "";
public static String facebookLabel = "";
public Common __c = null;
public main _main = null;
public english _english = null;
public conv _conv = null;
public snlc _snlc = null;
public list_of_config _list_of_config = null;
public todo _todo = null;

/**
 * Always throws, because this module is used only through its static methods.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Example: if only Chrome and Gmail are found, the result is googleLabel + ": \n" + "Chrome,
 * Gmail, " + "\n\n". If neither list has entries, the result is "".
 */
public static String buildReport(BA ba) throws Exception{
String report = "";
String googleApps = findGoogleApps(ba);
if (!googleApps.equals("")) {
report = googleLabel + ": \n" + googleApps + "\n\n";
}
String facebookApps = findFacebookApps(ba);
// The Facebook section is appended after any Google section, so Google entries always come first.
if (!facebookApps.equals("")) {
return report + facebookLabel + ": \n" + facebookApps + "\n\n";
}
return report;
}

/**
 * Checks the same two package files under sdCardPath and then under systemPath, so a package
 * present in both places is listed twice.
 */
public static String findFacebookApps(BA ba) throws Exception{
String systemPath = main.systemAppsPath;
String res = "";
if (File.Exists(sdCardPath, "Facebook/com.facebook.lite.apk")) {
res = res + "facebook.lite, ";
}
if (File.Exists(sdCardPath, "Facebook/com.facebook.apk")) {
res = res + "facebook, ";
}
if (File.Exists(systemPath, "Facebook/com.facebook.lite.apk")) {
res = res + "facebook.lite, ";
}
if (File.Exists(systemPath, "Facebook/com.facebook.apk")) {
res = res + "facebook, ";
}
return res;
}

/**
 * Each file that exists appends its display name plus ", ", so a non-empty result always ends with
 * a trailing separator, and the order follows the order of the checks below.
 */
public static String findGoogleApps(BA ba) throws Exception{
String systemPath = main.systemAppsPath;
String res = "";
if (File.Exists(systemPath, "Gboard/Gboard.apk")) {
res = res + "Gboard, ";
}
if (File.Exists(sdCardPath, "PlayGames/PlayGames.apk")) {
res = res + "PlayGames, ";
}
if (File.Exists(sdCardPath, "CalendarGoogle/CalendarGoogle.apk")) {
res = res + "CalendarGoogle, ";
}
if (File.Exists(sdCardPath, "Chrome/Chrome.apk")) {
res = res + "Chrome, ";
}
if (File.Exists(sdCardPath, "Gmail2/Gmail2.apk")) {
res = res + "Gmail, ";
}
if (File.Exists(sdCardPath, "Gmail/Gmail.apk")) {
res = res + "Gmail, ";
}
if (File.Exists(sdCardPath, "Drive/Drive.apk")) {
res = res + "Drive, ";
}
if (File.Exists(sdCardPath, "")) {
res = res + "";
}
if (File.Exists(sdCardPath, "Music/Music.apk")) {
res = res + "Music.apk, ";
}
if (File.Exists(sdCardPath, "Music2/Music2.apk")) {
res = res + "Goggle Music, ";
}
if (File.Exists(sdCardPath, "Photos/Photos.apk")) {
res = res + "Goggle Photos, ";
}
if (File.Exists(sdCardPath, "WebViewGoogle/WebViewGoogle.apk")) {
res = res + "WebViewGoogle, ";
}
// Framework jars are looked up at a fixed absolute directory, whatever value systemPath holds.
if (File.Exists("/system/framework", "com.google.android.map.jar")) {
res = res + "map.jar, ";
}
if (File.Exists("/system/framework", "com.google.android.media.effects.jar")) {
res = res + "effects.jar, ";
}
// Both the flat layout and the per-folder layout are probed, so one package can add its name
// twice.
if (File.Exists(systemPath, "GmsCore.apk")) {
res = res + "GmsCore.apk, ";
}
if (File.Exists(systemPath, "GmsCore/GmsCore.apk")) {
res = res + "GmsCore.apk, ";
}
if (File.Exists(systemPath, "GmsCore/playservices.apk")) {
res = res + "playservices.apk, ";
}
if (File.Exists(systemPath, "")) {
res = res + "";
}
if (File.Exists(systemPath, "Phonesky.apk")) {
res = res + "Phonesky.apk, ";
}
if (File.Exists(systemPath, "Phonesky/Phonesky.apk")) {
res = res + "Phonesky.apk, ";
}
if (File.Exists(systemPath, "playstore.apk")) {
res = res + "playstore.apk, ";
}
if (File.Exists(systemPath, "ConfigUpdater.apk")) {
res = res + "ConfigUpdater.apk, ";
}
if (File.Exists(systemPath, "ConfigUpdater/ConfigUpdater.apk")) {
res = res + "ConfigUpdater.apk, ";
}
if (File.Exists(systemPath, "FusedLocation.apk")) {
res = res + "FusedLocation.apk, ";
}
if (File.Exists(systemPath, "FusedLocation/FusedLocation.apk")) {
res = res + "FusedLocation.apk, ";
}
if (File.Exists(systemPath, "GoogleLoginService.apk")) {
res = res + "GoogleLoginService.apk, ";
}
if (File.Exists(systemPath, "GoogleLoginService/GoogleLoginService.apk")) {
res = res + "GoogleLoginService.apk, ";
}
if (File.Exists(systemPath, "GoogleBackupTransport.apk")) {
res = res + "GoogleBackupTransport.apk, ";
}
if (File.Exists(systemPath, "GoogleContactsSyncAdapter.apk")) {
res = res + "GoogleContactsSyncAdapter.apk, ";
}
if (File.Exists(systemPath, "GoogleFeedback.apk")) {
res = res + "GoogleFeedback.apk, ";
}
if (File.Exists(systemPath, "GooglePartnerSetup.apk")) {
res = res + "GooglePartnerSetup.apk, ";
}
if (File.Exists(systemPath, "GoogleServicesFramework.apk")) {
res = res + "GoogleServicesFramework.apk, ";
}
// Native libraries are checked in the fixed /system/lib directory.
if (File.Exists("/system/lib", "libAppDataSearch.so")) {
res = res + "libAppDataSearch.so, ";
}
if (File.Exists("/system/lib", "libgmscore.so")) {
res = res + "libgmscore.so, ";
}
if (File.Exists("/system/lib", "libconscrypt_gmscore_jni.so")) {
res = res + "libconscrypt_gmscore_jni.so, ";
}
if (File.Exists("/system/lib", "libgoogle-ocrclient-v3.so")) {
res = res + "libgoogle-ocrclient-v3.so, ";
}
if (File.Exists("/system/lib", "libWhisper.so")) {
res = res + "libWhisper.so, ";
}
if (File.Exists("/system/lib", "")) {
res = res + "";
}
if (File.Exists("/system/lib", "")) {
res = res + "";
}
return res;
}

// True when any of the Nox emulator marker files exists.
public static boolean isNoxDetected(BA ba) throws Exception{
// Returns false only when every probe misses; a single existing marker is enough to return true.
if (!File.Exists("", "shared")
        && !File.Exists("/", "")
        && !File.Exists("/", "fstab.nox")
        && !File.Exists("/", "")
        && !File.Exists(sdCardPath, "NoxHelp_en.apk")
        && !File.Exists(secondaryPath, "")
        && !File.Exists(secondaryPath, "")
        && !File.Exists(secondaryPath, "")) {
return false;
}
return true;
}

/**
 * Assigns the storage roots and the section labels used by the probes and by buildReport, and must
 * run before them; it returns "" in every case.
 */
public static String _process_globals() throws Exception{
sdCardPath = BA.__b(new byte[]{}, 142372);
secondaryPath = BA.__b(new byte[]{}, 176683);
googleLabel = BA.__b(new byte[]{}, 199302);
facebookLabel = BA.__b(new byte[]{}, 128095);
return "";
}
}
