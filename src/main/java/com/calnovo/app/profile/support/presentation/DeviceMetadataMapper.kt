/*
 * Turns a DeviceMetadata into two text forms of the same device report: a readable multi-line
 * block for an email body and a URL query string with short keys. Both methods read the same
 * fields in the same order, so a field added to one usually needs adding to the other. The class
 * holds no state, so one injected instance can be shared.
 */
package com.calnovo.app.profile.support.presentation

import android.util.Xml
import devicemetadata.DeviceMetadata
import java.net.URLEncoder
import javax.inject.Inject

class DeviceMetadataMapper @Inject constructor() {

    /**
     * Builds one "Label: value" line per field, with a leading newline and no trailing one after
     * Language; authOptions is appended through its own string form rather than joined as in the
     * query string.
     */
    fun mapDeviceMetadataToEmailContent(deviceMetadataView: DeviceMetadata): String {
      return "\n" +
          "Magazine App Name: "+deviceMetadataView.appName+"\n"+
          "Platform: "+deviceMetadataView.platform+"\n"+
          "Device: "+deviceMetadataView.device+"\n"+
          "OS: "+deviceMetadataView.os+"\n"+
          "App Version: "+deviceMetadataView.appVersion+"\n"+
          "Code Version: "+deviceMetadataView.coreVersion+"\n"+
          "Network type: "+deviceMetadataView.networkType+"\n"+
          "UserId: "+deviceMetadataView.userId+"\n"+
          "Auth Options: "+deviceMetadataView.authOptions+"\n"+
          "Battery Level: "+deviceMetadataView.batteryLevel+"\n"+
          "Total space: "+deviceMetadataView.totalSpace+"\n"+
          "Free space: "+deviceMetadataView.freeSpace+"\n"+
          "Country Code: "+deviceMetadataView.countryCode+"\n"+
          "Language: "+deviceMetadataView.language
    }

    /**
     * Each value is passed through URLEncoder and prefixed with a two-letter key, and every pair
     * but the last ends with "&". For example, appName "My App" becomes "an=My+App&", since
     * URLEncoder turns spaces into "+".
     */
    fun mapDeviceMetadataToQueryParams(deviceMetadataView: DeviceMetadata): String {
      val appNameParam = "an="+URLEncoder.encode(deviceMetadataView.appName, Xml.Encoding.UTF_8.name)+"&"
      val platformParam = "pl="+URLEncoder.encode(deviceMetadataView.platform, Xml.Encoding.UTF_8.name)+"&"
      val deviceParam = "de="+URLEncoder.encode(deviceMetadataView.device, Xml.Encoding.UTF_8.name)+"&"
      val osParam = "os="+URLEncoder.encode(deviceMetadataView.os, Xml.Encoding.UTF_8.name)+"&"
      val apVersionParam = "av="+URLEncoder.encode(deviceMetadataView.appVersion, Xml.Encoding.UTF_8.name)+"&"
      val cvVersionParam = "cv="+URLEncoder.encode(deviceMetadataView.coreVersion, Xml.Encoding.UTF_8.name)+"&"
      val networkTypeParam = "nt="+URLEncoder.encode(deviceMetadataView.networkType, Xml.Encoding.UTF_8.name)+"&"
      val userIdParam = "ui="+URLEncoder.encode(deviceMetadataView.userId, Xml.Encoding.UTF_8.name)+"&"
      // Carries the auth options under key "ao", joined with ", " before encoding, so ["a","b"]
      // becomes "ao=a%2C+b&".
      val batteryLevelParam = "ao="+URLEncoder.encode(deviceMetadataView.authOptions.joinToString(", "), Xml.Encoding.UTF_8.name)+"&"
      // Carries the battery level under key "bl".
      val idParam = "bl="+URLEncoder.encode(deviceMetadataView.batteryLevel, Xml.Encoding.UTF_8.name)+"&"
      val totalSpaceParam = "st="+URLEncoder.encode(deviceMetadataView.totalSpace, Xml.Encoding.UTF_8.name)+"&"
      val freeSpaceParam = "sf="+URLEncoder.encode(deviceMetadataView.freeSpace, Xml.Encoding.UTF_8.name)+"&"
      val countryCodeParam = "cc="+URLEncoder.encode(deviceMetadataView.countryCode, Xml.Encoding.UTF_8.name)+"&"
      val languageParam = "la="+URLEncoder.encode(deviceMetadataView.language, Xml.Encoding.UTF_8.name)
      return appNameParam+platformParam+deviceParam+osParam+apVersionParam+cvVersionParam+networkTypeParam+userIdParam+batteryLevelParam+idParam+totalSpaceParam+freeSpaceParam+countryCodeParam+languageParam
    }
}
