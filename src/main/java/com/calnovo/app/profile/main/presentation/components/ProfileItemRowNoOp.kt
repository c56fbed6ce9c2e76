package com.calnovo.app.profile.main.presentation.components

/**
 * Default no-op action for ProfileItemRow.
 */
internal object ProfileItemRowNoOp : Function0<Unit> {
  /**
   * Left empty on purpose, so using it as the row action makes a tap do nothing.
   */
  override fun invoke() {
  }
}
