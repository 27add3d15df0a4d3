/*
 * Builds timestamp-named output paths for recorded videos (.mp4 in the app's external Movies
 * directory) and captured photos (.jpg in external Pictures); the File variants wrap these paths.
 */
package com.evtemex.jy.ui.cameraview.camera;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CameraHelper {


	public static File newVideoFile(Context context) {
		return new File(getVideoFilePath(context));
	}

	public static String getVideoFilePath(Context context) {
		File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
		// When the external directory is null, the result is a bare relative file name with no
		// directory.
		return (externalFilesDir == null ? "" : (externalFilesDir.getAbsolutePath() + "/"))
				+ System.currentTimeMillis() + ".mp4";
	}

	public static File newJpegFile(Context context) {
		return new File(getJpegFilePath(context));
	}

	public static String getJpegFilePath(Context context) {
		File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		return (externalFilesDir == null ? "" : (externalFilesDir.getAbsolutePath() + "/"))
				+ System.currentTimeMillis() + ".jpg";
	}
}
