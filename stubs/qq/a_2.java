// Stand-in for kotlinx-serialization's DeserializationStrategy.
package qq;
public interface a_2 {
    rq.e_2 getDescriptor();
    Object deserialize(uq.g_2 decoder);
}
