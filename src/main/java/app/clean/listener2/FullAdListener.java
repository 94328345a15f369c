package app.clean.listener2;

/**
 * Told when the gift full ad has loaded (or failed): either way LoadingPoller may end the loading
 * overlay.
 */
public class FullAdListener {
    public final MainClickListener owner;

    public FullAdListener(MainClickListener owner) {
        this.owner = owner;
    }
}
