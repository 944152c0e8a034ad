// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), which is not served here.
// Where ImagePickerActivity takes the picture from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA
}
