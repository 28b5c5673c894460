// Stand-in for Firebase encoders' ObjectEncoder.
package s8;
public interface e_2 { void encode(Object value, Object context); }
