/*
 * Gathers facts about the app and device as display strings. Each method queries the package
 * manager, Build, a system service, the files directory or the default locale on every call and
 * keeps no state. When a service or package entry is unavailable, it returns an empty or
 * placeholder value instead of failing.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.util.Locale;

import device.info.AppInformation;

/**
 * Reads the facts about this app and device that support requests carry: names and versions from
 * the package manager and Build, battery, storage and network state from the system services, and
 * the country and language of the device.
 */
final class AppInformationRepository implements AppInformation {

    private final Application application;

    AppInformationRepository(Application application) {
        this.application = application;
    }

    @Override
    public String getAppName() {
        ApplicationInfo info = application.getApplicationInfo();
        // Without application info there is no label to look up, so the name is null.
        CharSequence label = info == null ? null : application.getPackageManager().getApplicationLabel(info);
        return label == null ? null : label.toString();
    }

    @Override
    public String getPlatform() {
        return "Android";
    }

    @Override
    public String getDeviceInformation() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    @Override
    public String getAndroidVersion() {
        return Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getAppVersion() {
        PackageInfo info = packageInfo();
        // A missing package or a null versionName gives an empty string rather than null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Override
    public String getCoreVersion() {
        PackageInfo info = packageInfo();
        // Reports the full long version code as a decimal string, or an empty string if the
        // package is not found.
        return info == null ? "" : String.valueOf(info.getLongVersionCode());
    }

    @Override
    public String getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) application.getSystemService(Context.BATTERY_SERVICE);
        if (batteryManager == null) {
            return "";
        }
        // BATTERY_PROPERTY_CAPACITY is the remaining charge in percent, so 87 becomes "87%".
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) + "%";
    }

    @Override
    public String getTotalSpace() {
        StatFs stat = new StatFs(application.getFilesDir().getAbsolutePath());
        return formatSize(stat.getTotalBytes());
    }

    @Override
    public String getFreeSpace() {
        StatFs stat = new StatFs(application.getFilesDir().getAbsolutePath());
        return formatSize(stat.getAvailableBytes());
    }

    @Override
    public String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getNetworkCapabilities returns null and the result is "None".
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities == null) {
            return "None";
        }
        // The checks run in order, so a network that reports both Wi-Fi and cellular transport is
        // reported as WiFi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WiFi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "Mobile";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "Ethernet";
        }
        return "Other";
    }

    @Override
    public String getCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager == null ? null : telephonyManager.getNetworkCountryIso();
        // An empty network country falls back to the default locale's country, which may itself be
        // empty.
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps upper-casing independent of the device language, so "us" always
        // becomes "US".
        return country.toUpperCase(Locale.ROOT);
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private PackageInfo packageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String formatSize(long bytes) {
        // Divides by 1024 cubed, so 64,000,000,000 bytes prints as "59.60 GB"; Locale.US fixes the
        // decimal point.
        return String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024.0 * 1024.0));
    }
}
