// Stand-in for kotlinx-serialization's JsonClassDiscriminator annotation.
package uq;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 { String discriminator(); }
