// Stand-in for FilePicker (com.jaiselrahman.filepicker), which is not served here.
// One picked file as FilePickerActivity returns it: its Uri, file path when the provider tells it
// (else null), size in bytes and duration in ms (0 for files without one).
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaFile implements Parcelable {
    private final Uri uri;
    private final String path;
    private final long size;
    private final long duration;

    public MediaFile(Uri uri, String path, long size, long duration) {
        this.uri = uri;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    protected MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        size = in.readLong();
        duration = in.readLong();
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override
        public MediaFile createFromParcel(Parcel in) {
            return new MediaFile(in);
        }

        @Override
        public MediaFile[] newArray(int size) {
            return new MediaFile[size];
        }
    };
}
