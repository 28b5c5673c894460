/*
 * Lets code in the renderer package use renderers.RendererProvider under this name.
 */
package renderer

typealias RendererProvider = renderers.RendererProvider
