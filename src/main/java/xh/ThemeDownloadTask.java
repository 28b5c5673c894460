package xh;

/** A keyboard theme that can be applied, named by its package. */
public class ThemeDownloadTask {
    public String packageName;

    public ThemeDownloadTask(String packageName) {
        this.packageName = packageName;
    }
}
