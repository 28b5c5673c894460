// Stand-in for kotlinx-serialization's plain descriptor implementations: a name, a nullability and annotations.
package rq;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;
/**
 * No kind or element descriptors here, unlike the library's SerialDescriptor.
 */
public class f_2 implements e_2 {
    public final String name;
    public final boolean nullable;
    public final List<Annotation> annotations;
    public f_2(String name, boolean nullable, Annotation... annotations) {
        this.name = name; this.nullable = nullable; this.annotations = Arrays.asList(annotations);
    }
    @Override public List<Annotation> getAnnotations() { return annotations; }
    @Override public String h() { return name; }
    @Override public boolean b() { return nullable; }
}
