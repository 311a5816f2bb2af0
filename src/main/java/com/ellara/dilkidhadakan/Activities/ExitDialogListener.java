/*
 * Dialog button handler that finishes MainActivity whenever it is called, without reading which
 * button was pressed.
 */
package com.ellara.dilkidhadakan.Activities;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    ExitDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * YES closes the app.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.finish();
    }
}
