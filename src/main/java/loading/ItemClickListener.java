/*
 * Abstract single-method callback; PageLoader's error view passes its tapped view to onClick.
 */
package loading;

import android.view.View;

/**
 * Told when the user taps the error view of a PageLoader to try again.
 */
public abstract class ItemClickListener {
    public abstract void onClick(View view);
}
