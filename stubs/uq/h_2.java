// Stand-in for kotlinx-serialization's JsonElement.
package uq;
public abstract class h_2 {}
