/*
 * Dialog listener that forwards every button press to its owner's onConfirm, ignoring which button
 * was pressed.
 */
package app.payment;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public DialogOwner owner;

	public DialogClickListener(DialogOwner owner) {
	    this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    owner.onConfirm();
	}
}
