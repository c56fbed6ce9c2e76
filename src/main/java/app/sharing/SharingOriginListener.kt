/*
 * Single callback that receives a selected SharingOrigin value.
 */
package app.sharing

import com.calnovo.sharing.model.SharingOrigin

interface SharingOriginListener {
    fun onOriginSelected(sharingOrigin: SharingOrigin)
}
