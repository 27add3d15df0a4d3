/*
 * Shows a single-button alert whose message is passed through the fragment arguments. Pressing OK
 * finishes the hosting activity, so the dialog closes the whole screen once the user has read the
 * error.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CameraPermissionErrorDialog extends DialogFragment {

    private static final String FRAGMENT_DIALOG = "dialog";

    private static final String ARG_MESSAGE = "message";

    public static void showError(AppCompatActivity act, int messageResId) {
        // Resolves the string resource against the activity, then delegates to the FragmentManager
        // overload.
        showError(act.getSupportFragmentManager(), act.getString(messageResId));
    }

    public static void showError(FragmentManager fragmentManager,
                                        String message) {
        CameraPermissionErrorDialog fragment = new CameraPermissionErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MESSAGE, message);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, FRAGMENT_DIALOG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Captured once, when the dialog is built; the OK handler finishes this activity instance.
        final Activity activity = getActivity();
        return new AlertDialog.Builder(activity)
                .setMessage(getArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        })
                .create();
    }

}
