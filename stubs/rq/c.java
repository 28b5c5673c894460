// Stand-in for kotlinx-serialization's PolymorphicKind.
package rq;
public class c extends j_2 {}
