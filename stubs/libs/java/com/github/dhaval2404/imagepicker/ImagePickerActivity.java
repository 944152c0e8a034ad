// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), which is not served here.
// Takes a picture from the system gallery (ACTION_GET_CONTENT, limited to the given mime types) or
// the camera app (ACTION_IMAGE_CAPTURE, its preview bitmap), crops it to a centred square when asked,
// writes it as a JPEG into the cache folder, lowering the quality until it fits the size limit in
// KB (when one is given), and returns RESULT_OK with that file's Uri as data. RESULT_CANCELED
// when nothing was picked or no app can pick. Needs an <activity> entry in the manifest.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePickerActivity extends Activity {

    static final String EXTRA_PROVIDER = "extra.provider";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";
    static final String EXTRA_MIME_TYPES = "extra.mime_types";
    private static final int REQUEST_PICK = 1;
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        Intent pick;
        if (ImageProvider.CAMERA.name().equals(getIntent().getStringExtra(EXTRA_PROVIDER))) {
            // The camera app's small preview bitmap from the result extras becomes the picture.
            // The library instead hands the camera a file Uri through MediaStore.EXTRA_OUTPUT and
            // keeps the full-size photo.
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType("image/*");
            String[] mimeTypes = getIntent().getStringArrayExtra(EXTRA_MIME_TYPES);
            if (mimeTypes != null && mimeTypes.length > 0) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        File file = null;
        if (resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = picked(data);
            if (bitmap != null) {
                if (getIntent().getBooleanExtra(EXTRA_CROP, false)) bitmap = centreSquare(bitmap);
                file = write(bitmap, getIntent().getIntExtra(EXTRA_MAX_SIZE_KB, 0));
            }
        }
        if (file == null) {
            // Any failure also ends as RESULT_CANCELED, whether the image cannot be read or the
            // JPEG cannot be written. The library reports such failures as
            // ImagePicker.RESULT_ERROR, with a message that ImagePicker.getError reads from the
            // result.
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        finish();
    }

    private Bitmap picked(Intent data) {
        if (data.getData() == null) {
            Object preview = data.getExtras() == null ? null : data.getExtras().get("data");
            return preview instanceof Bitmap ? (Bitmap) preview : null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap centreSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    private File write(Bitmap bitmap, int maxSizeKb) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSizeKb > 0 && bytes.size() > maxSizeKb * 1024L && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bytes.writeTo(os);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
