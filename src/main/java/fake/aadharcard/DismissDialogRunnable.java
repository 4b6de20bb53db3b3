/*
 * Ends a ProgressTask by unregistering it from its host and dismissing its dialog only when the
 * dialog still has a window.
 */
package fake.aadharcard;

class DismissDialogRunnable implements Runnable {
    final BitmapUtils.ProgressTask owner;

    DismissDialogRunnable(BitmapUtils.ProgressTask owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.host.removeTaskCallback(this.owner);
        if(this.owner.dialog.getWindow() != null) {
            this.owner.dialog.dismiss();
        }

    }
}
