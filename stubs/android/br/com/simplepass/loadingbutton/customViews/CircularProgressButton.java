// Stand-in for the loading-button library's CircularProgressButton (library not served here): only the members this app calls.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button with a loading state: while loading it keeps its text but is disabled. */
public class CircularProgressButton extends AppCompatButton {

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Enters the loading state: the button is disabled until revertAnimation(). */
    public void startAnimation() {
        // Only disables; the library shrinks it to a spinner.
        setEnabled(false);
    }

    /** Leaves the loading state: the button is enabled again. */
    public void revertAnimation() {
        setEnabled(true);
    }
}
