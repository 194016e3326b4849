/*
 * Answers device and app property queries by string key through getValue, which switches to a
 * private getter for that key. Values come from Build constants, system services, the package
 * manager, /proc/meminfo and the clock. getValue turns null or empty results into "". The two
 * telephony getters catch any exception, log that READ_PHONE_STATE permission is needed, and
 * return null.
 */
package com.a.a.d;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceInfoReader {

    private static DeviceInfoReader instance;

    public static DeviceInfoReader getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReader.class) {
                if (instance == null) {
                    instance = new DeviceInfoReader();
                }
            }
        }
        return instance;
    }

    /**
     * A null context gives null, but a known key with no value, or any unknown key, gives ""
     * through the default branch.
     */
    public String getValue(Context context, String itemId) {
        if (context == null) {
            return null;
        }
        context = context.getApplicationContext();
        String value = null;
        switch (itemId) {
            case "manufacturer":
                value = getManufacturer();
                break;
            case "memory":
                value = getMemorySize();
                break;
            case "equipment_model":
                value = getModel();
                break;
            case "resolution":
                value = getResolution(context);
                break;
            case "brand":
                value = getBrand();
                break;
            case "android_id":
                value = getAndroidId(context);
                break;
            case "imei":
                value = getDeviceId(context);
                break;
            case "imsi":
                value = getSubscriberId(context);
                break;
            case "mac":
                value = getMacAddress(context);
                break;
            case "network_type":
                value = getNetworkType(context);
                break;
            case "date":
                value = getCurrentTime();
                break;
            case "app_name":
                value = getAppName(context);
                break;
            case "package_name":
                value = getPackageName(context);
                break;
            case "app_version":
                value = getAppVersion(context);
                break;
            case "device_version":
                value = getOsVersion();
                break;
            case "android_level":
                value = getAndroidLevel();
                break;
            case "is_system":
                value = isSystemApp(context);
                break;
            default:
                break;
        }
        // TextUtils.isEmpty is true for both null and "", so callers get a non-null String
        // whenever the context was non-null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    private String getAndroidId(Context context) {
        // Reads the ANDROID_ID setting through the app's content resolver.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String getMacAddress(Context context) {
        // Returns "" when the Wi-Fi service or its connection info is unavailable. Otherwise it
        // returns whatever address WifiInfo reports, which getValue still maps to "" if that is
        // empty.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return "";
        }
        WifiInfo info = manager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        return info.getMacAddress();
    }

    private String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    private String getNetworkType(Context context) {
        // The result codes are: "0" for no connection, an unlisted subtype, or a connected network
        // that is neither Wi-Fi nor mobile; "1" for Wi-Fi; "3" for the GPRS, EDGE, CDMA, 1xRTT and
        // iDEN subtypes; "4" for the UMTS, EVDO, HSPA-family and eHRPD subtypes; "5" for LTE.
        String result = "0";
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = "1";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String subName = networkInfo.getSubtypeName();
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        result = "3";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        result = "4";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        result = "5";
                        break;
                    // An unknown or unlisted subtype falls back to a case-insensitive match on the
                    // subtype name. For example, "WCDMA" gives "4", while a name such as "NR"
                    // gives "0".
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        if (subName.equalsIgnoreCase("TD-SCDMA")
                                || subName.equalsIgnoreCase("WCDMA")
                                || subName.equalsIgnoreCase("CDMA2000")) {
                            result = "4";
                        } else {
                            result = "0";
                        }
                        break;
                }
            }
        }
        return result;
    }

    private String getSubscriberId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return null;
            }
            // The result is null when there is no telephony service, the ID is empty, or the call
            // throws. getValue then stores it as "".
            String subscriberId = manager.getSubscriberId();
            if (TextUtils.isEmpty(subscriberId)) {
                return null;
            }
            return subscriberId;
        } catch (Exception e) {
            // The log message assumes any exception here means READ_PHONE_STATE was not granted.
            Log.e("AD_SDK", "没有 READ_PHONE_STATE 权限，请开启，否则可能会导致不返回广告！");
        }
        return null;
    }

    private String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return null;
            }
            // This follows the same null rules as getSubscriberId, and the IMEI fallback in
            // DeviceInfoCollector relies on them.
            String deviceId = manager.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                return null;
            }
            return deviceId;
        } catch (Exception e) {
            Log.e("AD_SDK", "没有 READ_PHONE_STATE 权限，请开启，否则可能会导致不返回广告！");
        }
        return null;
    }

    // Parses the number between ':' and 'k' on the first line of /proc/meminfo.
    private String getMemorySize() {
        BufferedReader reader = null;
        String memSize = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
            // Only the first line is read. On Linux that is the MemTotal line, so the result is
            // total memory in kilobytes.
            memSize = reader.readLine();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
            }
        }
        // If reading failed, the stack trace is printed and null is returned, which getValue turns
        // into "".
        if (TextUtils.isEmpty(memSize)) {
            return null;
        }
        // For a first line "MemTotal:        3791284 kB", the text between ':' and 'k' trims to
        // "3791284". Parsing and re-formatting it gives "3791284".
        String memTotalKb = memSize.substring(memSize.indexOf(':') + 1, memSize.indexOf('k')).trim();
        return String.valueOf(Integer.parseInt(memTotalKb));
    }

    private String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height come from the current display metrics, so a 1080 by 2340 screen gives
        // "1080x2340".
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    private String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // The label comes from the package's ApplicationInfo. Any package manager failure
            // returns null, which getValue turns into "".
            return pm.getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES).applicationInfo.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    private String getPackageName(Context context) {
        return context.getPackageName();
    }

    private String getAppVersion(Context context) {
        try {
            // versionName is the human-readable version string, not the integer version code.
            return context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    private String getManufacturer() {
        return Build.MANUFACTURER;
    }

    private String getBrand() {
        return Build.BRAND;
    }

    private String getModel() {
        return Build.MODEL;
    }

    private String getAndroidLevel() {
        // Build.VERSION.SDK is the API level as a string, for example "29".
        return Build.VERSION.SDK;
    }

    private String getOsVersion() {
        // Build.VERSION.RELEASE is the user-visible OS version string, for example "10".
        return Build.VERSION.RELEASE;
    }

    // Returns "0" when the system flag is set, "1" otherwise.
    private String isSystemApp(Context context) {
        try {
            // The flags come from this app's own ApplicationInfo, and FLAG_SYSTEM is tested by
            // bitmask. If the lookup fails, null is returned and getValue reports it as "".
            int flags = context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_ACTIVITIES).applicationInfo.flags;
            if ((flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return "0";
            }
            return "1";
        } catch (Exception e) {
            return null;
        }
    }
}
