// Stand-in for kotlinx-serialization's SerialDescriptor: annotations, serial name (h) and nullability (b).
package rq;
import java.lang.annotation.Annotation;
import java.util.List;
public interface e_2 {
    List<Annotation> getAnnotations();
    String h();
    boolean b();
}
