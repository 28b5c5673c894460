// Stand-in for kotlinx-serialization's JsonConfiguration: i = useArrayPolymorphism, j = classDiscriminator.
package uq;
public class f {
    public boolean i;
    public String j = "type";
}
