package app.base.contract

/**
 * Marker source contract that ContractWrapper passes on; it declares no members.
 */
interface ContractSource
