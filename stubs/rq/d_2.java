// Stand-in for kotlinx-serialization's PrimitiveKind.
package rq;
public class d_2 extends j_2 {}
