// Stand-in for kotlinx-serialization's JsonLiteral: content (f) and whether it is a string.
package uq;
public class r_2 extends h_2 {
    public final String content;
    public final boolean isString;
    public r_2(Object body, boolean isString) { content = String.valueOf(body); this.isString = isString; }
    public String f() { return content; }
    @Override public String toString() { return isString ? org.json.JSONObject.quote(content) : content; }
}
