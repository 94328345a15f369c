/*
 * Row-removal step of the boost screen. It reaches the adapter through the SpeedUpResultLauncher's
 * activity, and each run removes at most one row and refreshes the list.
 */
package app.clean.listener2;

public class SpeedUpRowRemover implements Runnable {
    public final SpeedUpResultLauncher owner;

    public SpeedUpRowRemover(SpeedUpResultLauncher owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        // Removes the top row each run. The size check makes extra runs on an empty list do
        // nothing.
        if (owner.speedUpActivity.adapter.getItems().size() != 0) {
            owner.speedUpActivity.adapter.removeItem(owner.speedUpActivity.adapter.getItemAt(0));
            owner.speedUpActivity.adapter.notifyDataSetChanged();
        }
    }
}
