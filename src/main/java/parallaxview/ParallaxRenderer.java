/*
 * Something whose drawing can be started on request.
 */
package parallaxview;

public interface ParallaxRenderer {
    void start();
}
