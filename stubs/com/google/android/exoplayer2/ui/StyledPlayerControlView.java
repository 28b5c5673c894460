// Stand-in for an ExoPlayer internal: StyledPlayerControlView: its player, the settings adapter texts and the settings popup.
package com.google.android.exoplayer2.ui;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
public class StyledPlayerControlView extends FrameLayout {
    public m4.j1_2 v0;
    public final Settings f = new Settings();
    public final PopupWindow k;
    public StyledPlayerControlView(Context context) { super(context); k = new PopupWindow(context); }
    public static class Settings { public final String[] b = new String[2]; }
    public static class a_2 {
        public final StyledPlayerControlView this$0$;
        public a_2(StyledPlayerControlView view) { this$0$ = view; }
    }
}
