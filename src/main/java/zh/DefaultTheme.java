package zh;

import xh.ThemeDownloadTask;

/** The keyboard's built-in theme. */
public class DefaultTheme extends ThemeDownloadTask {
    public DefaultTheme(String packageName) {
        super(packageName);
    }
}
