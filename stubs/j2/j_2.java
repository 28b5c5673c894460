// Stand-in for the Facebook SDK's LoggingBehavior.
package j2;
public enum j_2 { a }
