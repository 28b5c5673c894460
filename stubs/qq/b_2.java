// Stand-in for kotlinx-serialization's KSerializer.
package qq;
public interface b_2 extends a_2 {}
