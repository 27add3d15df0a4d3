/*
 * Starts uCrop sessions for three kinds of picture and reads the crop outcome back from the result
 * intent. Every session uses the same colored toolbar, blank title, hidden bottom controls and
 * maximum JPEG quality. The public start methods turn input and output Files into file Uris and
 * hand them to a private builder, and the builders differ only in aspect ratio, size cap and
 * free-style cropping. Avatars have both Activity and Fragment entry points. After the crop screen
 * returns, callers pass its Intent to getCropResult or getCropError.
 */
package com.evtemex.jy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evtemex.jy.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class CropUtils {

    /**
     * Upper bound in pixels for each side of a cropped avatar.
     */
    private static final int AVATAR_SIZE = 640;
    /**
     * Upper bound in pixels for each side of a cropped background; with the 16:9 frame the width
     * reaches it first, so the result is at most 720 wide and about 405 high.
     */
    private static final int BACKGROUND_SIZE = 720;

    /**
     * Public request and result codes for callers that compare activity results.
     */
    public static final int RC_CROP = 69;
    public static final int CROP_RESULT_ERROR = 96;

    /**
     * Gives the output Uri that uCrop stored in the result intent.
     */
    public static Uri getCropResult(Intent data) {
        return UCrop.getOutput(data);
    }

    /**
     * Gives the message of the error uCrop put in the result intent, or null when the intent holds
     * no error.
     */
    public static String getCropError(Intent data) {
        Throwable error = UCrop.getError(data);
        if (null != error) {
            return error.getMessage();
        }
        return null;
    }

    public static void startCropAvatarImage(Activity activity, File input, File output) {
        openCropForPortrait(activity, Uri.fromFile(input), Uri.fromFile(output));
    }

    private static void openCropForPortrait(Activity activity, Uri input, Uri output) {
        UCrop.Options options = new UCrop.Options();
        // A single space keeps the toolbar title visually empty.
        options.setToolbarTitle(" ");
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.crop_toolbar_widget_color));
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        // Caps the result at 640 by 640 pixels; the 9:9 ratio below makes it square.
        options.withMaxResultSize(AVATAR_SIZE, AVATAR_SIZE);
        options.setShowCropGrid(false);
        // Starting from the activity delivers the result to that activity's onActivityResult.
        UCrop.of(input, output)
                .withAspectRatio(9f, 9f)
                .withOptions(options)
                .start(activity);
    }

    public static void startCropAvatarImage(Fragment fragment, File input, File output) {
        openCropForPortrait(fragment, Uri.fromFile(input), Uri.fromFile(output));
    }

    private static void openCropForPortrait(Fragment fragment, Uri input, Uri output) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(" ");
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while it is.
        options.setStatusBarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(fragment.requireContext(), R.color.crop_toolbar_widget_color));
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.withMaxResultSize(AVATAR_SIZE, AVATAR_SIZE);
        options.setShowCropGrid(false);
        // Starting with the fragment routes the crop result to the fragment's onActivityResult
        // rather than its host activity.
        UCrop.of(input, output)
                .withAspectRatio(9f, 9f)
                .withOptions(options)
                .start(fragment.requireContext(), fragment);
    }

    public static void startCropBackground(Activity activity, File input, File output) {
        openCropForBackground(activity, Uri.fromFile(input), Uri.fromFile(output));
    }

    private static void openCropForBackground(Activity activity, Uri input, Uri output) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(" ");
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.crop_toolbar_widget_color));
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        options.withMaxResultSize(BACKGROUND_SIZE, BACKGROUND_SIZE);
        options.setShowCropGrid(false);
        // A 16:9 frame suits wide backgrounds; together with the 720 cap it bounds the output
        // size.
        UCrop.of(input, output)
                .withAspectRatio(16f, 9f)
                .withOptions(options)
                .start(activity);
    }

    public static void startCropPhotoImage(Activity activity, File input, File output) {
        openCropForPhoto(activity, Uri.fromFile(input), Uri.fromFile(output));
    }

    /**
     * Public, unlike the other builders, so callers that already hold Uris can start it without
     * File wrappers.
     */
    public static void openCropForPhoto(Activity activity, Uri input, Uri output) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarTitle(" ");
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.crop_toolbar_widget_color));
        options.setCompressionQuality(100);
        options.setHideBottomControls(true);
        // Lets the user resize the frame away from the 3:4 starting ratio; no maximum result size
        // is set, so the output keeps the cropped pixel size.
        options.setFreeStyleCropEnabled(true);
        UCrop.of(input, output)
                .withAspectRatio(3f, 4f)
                .withOptions(options)
                .start(activity);
    }
}
