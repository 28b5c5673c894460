// Stand-in for Firebase encoders' EncodingException.
package s8;
public class c extends RuntimeException { public c(String message) { super(message); } }
