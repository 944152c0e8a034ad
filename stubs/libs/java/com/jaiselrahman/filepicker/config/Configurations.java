// Stand-in for FilePicker (com.jaiselrahman.filepicker), which is not served here.
// What FilePickerActivity offers: which kinds of file, which suffixes, one or several files, how
// many at most, and whether empty files are left out. The permission and camera-capture flags are
// kept but not acted on (the system document picker needs no permission and offers no capture).
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Builder collects the settings, starting from images and videos shown, no suffixes and a limit
 * of -1, and build() copies them into final fields. The Parcel constructor reads the fields in the
 * same order that writeToParcel writes them, so the two must change together.
 */
public class Configurations implements Parcelable {
    private final boolean checkPermission;
    private final boolean imageCapture;
    private final boolean videoCapture;
    private final boolean showImages;
    private final boolean showVideos;
    private final boolean showAudios;
    private final boolean showFiles;
    private final String[] suffixes;
    private final boolean singleChoiceMode;
    private final int maxSelection;
    private final boolean skipZeroSizeFiles;

    private Configurations(Builder b) {
        checkPermission = b.checkPermission;
        imageCapture = b.imageCapture;
        videoCapture = b.videoCapture;
        showImages = b.showImages;
        showVideos = b.showVideos;
        showAudios = b.showAudios;
        showFiles = b.showFiles;
        suffixes = b.suffixes;
        singleChoiceMode = b.singleChoiceMode;
        maxSelection = b.maxSelection;
        skipZeroSizeFiles = b.skipZeroSizeFiles;
    }

    protected Configurations(Parcel in) {
        checkPermission = in.readByte() != 0;
        imageCapture = in.readByte() != 0;
        videoCapture = in.readByte() != 0;
        showImages = in.readByte() != 0;
        showVideos = in.readByte() != 0;
        showAudios = in.readByte() != 0;
        showFiles = in.readByte() != 0;
        suffixes = in.createStringArray();
        singleChoiceMode = in.readByte() != 0;
        maxSelection = in.readInt();
        skipZeroSizeFiles = in.readByte() != 0;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isShowVideos() {
        return showVideos;
    }

    public boolean isShowAudios() {
        return showAudios;
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public String[] getSuffixes() {
        return suffixes;
    }

    public boolean isSingleChoiceMode() {
        return singleChoiceMode;
    }

    /** At most this many files; -1 for no limit. */
    public int getMaxSelection() {
        return maxSelection;
    }

    public boolean isSkipZeroSizeFiles() {
        return skipZeroSizeFiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checkPermission ? 1 : 0));
        dest.writeByte((byte) (imageCapture ? 1 : 0));
        dest.writeByte((byte) (videoCapture ? 1 : 0));
        dest.writeByte((byte) (showImages ? 1 : 0));
        dest.writeByte((byte) (showVideos ? 1 : 0));
        dest.writeByte((byte) (showAudios ? 1 : 0));
        dest.writeByte((byte) (showFiles ? 1 : 0));
        dest.writeStringArray(suffixes);
        dest.writeByte((byte) (singleChoiceMode ? 1 : 0));
        dest.writeInt(maxSelection);
        dest.writeByte((byte) (skipZeroSizeFiles ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean checkPermission;
        private boolean imageCapture;
        private boolean videoCapture;
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean showAudios;
        private boolean showFiles;
        private String[] suffixes = new String[0];
        private boolean singleChoiceMode;
        private int maxSelection = -1;
        private boolean skipZeroSizeFiles;

        public Builder setCheckPermission(boolean checkPermission) {
            this.checkPermission = checkPermission;
            return this;
        }

        public Builder enableImageCapture(boolean enable) {
            imageCapture = enable;
            return this;
        }

        public Builder enableVideoCapture(boolean enable) {
            videoCapture = enable;
            return this;
        }

        public Builder setShowImages(boolean show) {
            showImages = show;
            return this;
        }

        public Builder setShowVideos(boolean show) {
            showVideos = show;
            return this;
        }

        public Builder setShowAudios(boolean show) {
            showAudios = show;
            return this;
        }

        public Builder setShowFiles(boolean show) {
            showFiles = show;
            return this;
        }

        public Builder setSuffixes(String... suffixes) {
            this.suffixes = suffixes == null ? new String[0] : suffixes;
            return this;
        }

        public Builder setSingleChoiceMode(boolean single) {
            singleChoiceMode = single;
            return this;
        }

        public Builder setMaxSelection(int max) {
            maxSelection = max;
            return this;
        }

        public Builder setSkipZeroSizeFiles(boolean skip) {
            skipZeroSizeFiles = skip;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
