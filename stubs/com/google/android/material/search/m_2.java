// Stand-in for a material internal absent from material 1.4.0: the SearchView animation helper: view, search bar, toolbar, edit text and content.
package com.google.android.material.search;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
public class m_2 {
    public final SearchView a;
    public SearchBar m;
    public final Toolbar g;
    public final EditText i;
    public final View c;
    public m_2(SearchView view, Toolbar toolbar, EditText editText, View content) { a = view; g = toolbar; i = editText; c = content; }
}
