/*
 * Nests an alias contract inside an extension; both extend BaseContract.
 */
package app.base.contract

interface ContractExtension : BaseContract {
    interface ContractAlias : BaseContract
}
