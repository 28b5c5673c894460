// Stand-in for kotlinx-serialization's KSerializer (obfuscated).
package qq;
public interface b_2 extends a_2 {}
