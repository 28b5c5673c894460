package source;

/** Where the app was last opened from (for example "keyboard_theme_toolbar"). */
public final class EntrySource {
    public static String from;

    private EntrySource() {
    }
}
