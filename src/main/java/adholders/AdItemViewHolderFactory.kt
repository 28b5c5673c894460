/*
 * Lets this package name holders.ViewHolderFactory as AdItemViewHolderFactory; both names are one
 * type.
 */
package adholders

typealias AdItemViewHolderFactory = holders.ViewHolderFactory
