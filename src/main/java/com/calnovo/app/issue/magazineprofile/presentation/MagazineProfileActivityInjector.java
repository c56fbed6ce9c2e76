/*
 * Declares the one call that fills a MagazineProfileActivity's injected fields.
 */
package com.calnovo.app.issue.magazineprofile.presentation;

public interface MagazineProfileActivityInjector {
  void injectMagazineProfileActivity(MagazineProfileActivity magazineProfileActivity);
}
