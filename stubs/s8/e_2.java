// Stand-in for Firebase encoders' ObjectEncoder (obfuscated).
package s8;
public interface e_2 { void encode(Object value, Object context); }
