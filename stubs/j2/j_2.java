// Stand-in for the Facebook SDK's LoggingBehavior (obfuscated).
package j2;
public enum j_2 { a }
