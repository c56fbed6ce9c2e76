/*
 * Gives the dependency graph one method that fills the injected fields of a
 * GiapMigrationInfoActivity instance.
 */
package com.calnovo.app.purchases.main.presentation.activity;

/**
 * Exposes a single injection entry point for GiapMigrationInfoActivity, which the base activity
 * calls through a cast.
 */
public interface GiapMigrationInfoActivityComponent {
  void injectGiapMigrationInfoActivity(GiapMigrationInfoActivity giapMigrationInfoActivity);
}
