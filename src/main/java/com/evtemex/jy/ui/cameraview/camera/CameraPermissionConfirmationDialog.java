/*
 * Shows a rationale dialog before a runtime permission request. The static showConfirmation
 * methods pack the message, permissions, request code and refusal text into the fragment
 * arguments, and onCreateDialog reads them back to build the alert. Confirming calls
 * ActivityCompat.requestPermissions, so the result arrives in the host activity's permission
 * callback under that request code. Cancelling only shows a short toast with the refusal text.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class CameraPermissionConfirmationDialog extends DialogFragment {
	private static final String FRAGMENT_DIALOG = "dialog";

	private static final String ARG_MESSAGE = "message";
	private static final String ARG_PERMISSIONS = "permissions";
	private static final String ARG_REQUEST_CODE = "request_code";
	private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

	public static void showConfirmation(AppCompatActivity act, int requestMessageResId, final String [] permissions,
										final int requestCode, int notGrantedMessageResId) {
		// Resolves both string resources against the activity before delegating, so the dialog
		// stores plain strings.
		showConfirmation(act.getSupportFragmentManager(), act.getString(requestMessageResId),
				permissions, requestCode, act.getString(notGrantedMessageResId));
	}

	public static void showConfirmation(FragmentManager fragmentManager, String message,
										final String [] permissions, final int requestCode,
										final String notGrantedMessage) {

		CameraPermissionConfirmationDialog fragment = new CameraPermissionConfirmationDialog();
		// Values go into the arguments bundle rather than fields so the fragment can rebuild its
		// dialog after the FragmentManager recreates it.
		Bundle bundle = new Bundle();
		bundle.putString(ARG_MESSAGE, message);
		bundle.putStringArray(ARG_PERMISSIONS, permissions);
		bundle.putInt(ARG_REQUEST_CODE, requestCode);
		bundle.putString(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
		fragment.setArguments(bundle);
		// Shown under the fixed tag dialog, the same tag CameraPermissionErrorDialog uses.
		fragment.show(fragmentManager, FRAGMENT_DIALOG);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		String message = arguments.getString(ARG_MESSAGE);
		final String [] permissions = arguments.getStringArray(ARG_PERMISSIONS);
		final String notGrantedMessage = arguments.getString(ARG_NOT_GRANTED_MESSAGE);
		final int requestCode = arguments.getInt(ARG_REQUEST_CODE);

		return new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// A null permission array is rejected only when OK is pressed, not
								// when the dialog is shown.
								if (permissions == null) {
									throw new IllegalArgumentException();
								}
								ActivityCompat.requestPermissions(getActivity(), permissions,
										requestCode);
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Toast.makeText(getActivity(),
										notGrantedMessage,
										Toast.LENGTH_SHORT).show();
							}
						})
				.create();
	}

}
