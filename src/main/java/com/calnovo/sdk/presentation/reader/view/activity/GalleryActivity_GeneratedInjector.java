/*
 * Hilt_GalleryActivity casts its component to this type and calls its single method to inject the
 * activity.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

/**
 * Entry point through which the Hilt components inject GalleryActivity.
 */
public interface GalleryActivity_GeneratedInjector {
  void injectGalleryActivity(GalleryActivity galleryActivity);
}
