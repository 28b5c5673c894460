// Stand-in for a material internal absent from material 1.4.0: SearchBar, with its menu resource and text.
package com.google.android.material.search;
import android.content.Context;
import androidx.appcompat.widget.Toolbar;
public class SearchBar extends Toolbar {
    public int menuResId = -1;
    public CharSequence text = "";
    public SearchBar(Context context) { super(context); }
    public int getMenuResId() { return menuResId; }
    public CharSequence getText() { return text; }
}
