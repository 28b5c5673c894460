package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.impl.a.a.b.a.d_2;

/** A toggling button of the keyboard's entry bar; a tap flips it and posts keyboard event 38 (d_2 case 6). */
public final class EntryButton extends AppCompatImageView {
    public EntryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new d_2(this, 6));
    }

    public void handleClick() {
        setSelected(!isSelected());
    }
}
