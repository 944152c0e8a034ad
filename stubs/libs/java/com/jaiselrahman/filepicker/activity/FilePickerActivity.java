// Stand-in for FilePicker (com.jaiselrahman.filepicker), which is not served here.
// Instead of the library's own gallery screen this activity opens the system document picker for
// the kinds and suffixes in the "CONFIGS" extra (several files unless single-choice mode), then
// returns the picks as "MEDIA_FILES" (ArrayList<MediaFile>: Uri, path when known, size, duration),
// leaving out empty files when asked and keeping at most the maximum selection. RESULT_CANCELED
// when nothing was picked or no picker exists. Needs an <activity> entry in the manifest.
package com.jaiselrahman.filepicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilePickerActivity extends Activity {

    public static final String CONFIGS = "CONFIGS";
    public static final String MEDIA_FILES = "MEDIA_FILES";
    private static final int REQUEST_PICK = 1;

    private Configurations configs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configs = getIntent().getParcelableExtra(CONFIGS);
        if (configs == null) configs = new Configurations.Builder().build();
        if (savedInstanceState != null) return;

        String[] mimeTypes = mimeTypes(configs);
        Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !configs.isSingleChoiceMode());
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private static boolean shown(Configurations c, String mime) {
        if (mime.startsWith("image/")) return c.isShowImages();
        if (mime.startsWith("video/")) return c.isShowVideos();
        if (mime.startsWith("audio/")) return c.isShowAudios();
        return c.isShowFiles();
    }

    static String[] mimeTypes(Configurations c) {
        Set<String> types = new LinkedHashSet<>();
        for (String suffix : c.getSuffixes()) {
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.toLowerCase());
            if (mime != null && shown(c, mime)) types.add(mime);
        }
        if (types.isEmpty()) {
            if (c.isShowImages()) types.add("image/*");
            if (c.isShowVideos()) types.add("video/*");
            if (c.isShowAudios()) types.add("audio/*");
            if (c.isShowFiles() || types.isEmpty()) types.add("*/*");
        }
        return types.toArray(new String[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<MediaFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker has no limit on how many files can be chosen, unlike the library's
            // own screen, so any picks past single-choice or the maximum selection are dropped
            // here without telling the user.
            if (configs.isSingleChoiceMode() && !files.isEmpty()) break;
            if (configs.getMaxSelection() > 0 && files.size() >= configs.getMaxSelection()) break;
            MediaFile file = describe(uri);
            if (configs.isSkipZeroSizeFiles() && file.getSize() == 0) continue;
            files.add(file);
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA_FILES, files));
        }
        finish();
    }

    private MediaFile describe(Uri uri) {
        long size = 0;
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) size = cursor.getLong(sizeIndex);
                int dataIndex = cursor.getColumnIndex("_data");
                if (dataIndex >= 0 && path == null) path = cursor.getString(dataIndex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (size == 0 && path != null) size = new java.io.File(path).length();
        return new MediaFile(uri, path, size, duration(uri));
    }

    private long duration(Uri uri) {
        String type = getContentResolver().getType(uri);
        if (type == null || !(type.startsWith("video/") || type.startsWith("audio/"))) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
