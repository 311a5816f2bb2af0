/*
 * Neutral Rate button of the exit dialog. It opens the store page of the app through MainActivity,
 * and AlertDialog dismisses itself after the click.
 */
package com.ellara.dilkidhadakan.Activities;

import android.content.DialogInterface;

class RateDialogListener implements DialogInterface.OnClickListener {
    final MainActivity mainActivity;

    RateDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        mainActivity.openRateUsOnPlayStore();
    }
}
