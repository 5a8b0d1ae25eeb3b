package siclo.com.ezphotopicker.api;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import siclo.com.ezphotopicker.api.models.EZPhotoPickConfig;

/**
 * Stand-in for the ezphotopicker library (not served here): opens the system image picker; the
 * result comes back to the activity's onActivityResult with {@link #PHOTO_PICK_GALLERY_REQUEST_CODE}.
 */
public final class EZPhotoPick {

    public static final int PHOTO_PICK_GALLERY_REQUEST_CODE = 7001;

    public static void startPhotoPickActivity(Activity activity, EZPhotoPickConfig config) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PHOTO_PICK_GALLERY_REQUEST_CODE);
    }
}
