// Stand-in for the physics engine's query callback: a is told each fixture found.
package pr;
public interface b_2 { void a(Object fixture); }
