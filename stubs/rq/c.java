// Stand-in for kotlinx-serialization's PolymorphicKind (obfuscated).
package rq;
public class c extends j_2 {}
