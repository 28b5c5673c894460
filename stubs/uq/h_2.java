// Stand-in for kotlinx-serialization's JsonElement (obfuscated).
package uq;
public abstract class h_2 {}
