/*
 * Something that can be handed a parallax image to show.
 */
package parallaxview;

import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

public interface ParallaxImageHolder {
    void setImage(ParallaxImage image);
}
