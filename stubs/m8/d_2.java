// Stand-in for Crashlytics' FileStore: b gives a file by name in its folder.
package m8;
import java.io.File;
public final class d_2 {
    public final File root;
    public d_2(File root) { this.root = root; }
    public File b(String name) { return new File(root, name); }
}
