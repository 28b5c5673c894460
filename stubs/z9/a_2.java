// Stand-in for the OM SDK's activation state: a is true once activated.
package z9;
public final class a_2 { public boolean a; }
