/*
 * Makes holders.ViewHolderFactory usable from this package under the same name.
 */
package viewholder

typealias ViewHolderFactory = holders.ViewHolderFactory
