/*
 * Marks a contract type that adds nothing beyond ContractSource.
 */
package app.base.contract

interface ContractWrapper : ContractSource
