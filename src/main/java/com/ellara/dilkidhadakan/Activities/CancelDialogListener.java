/*
 * Click handler that cancels its dialog; MainActivity attaches it as the NO button of the exit
 * dialog.
 */
package com.ellara.dilkidhadakan.Activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    CancelDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
