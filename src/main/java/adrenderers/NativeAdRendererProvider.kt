/*
 * Lets this package name renderers.RendererProvider as NativeAdRendererProvider; both names are
 * one type.
 */
package adrenderers

typealias NativeAdRendererProvider = renderers.RendererProvider
