// Stand-in for a material internal absent from material 1.4.0: the clear-text end icon delegate: its edit text and the icon update (q).
package com.google.android.material.textfield;
import android.widget.EditText;
public class d_2 {
    public EditText i;
    public boolean iconVisible;
    public d_2(EditText editText) { i = editText; }
    public void q() { iconVisible = i != null && i.getText() != null && i.getText().length() > 0; }
}
