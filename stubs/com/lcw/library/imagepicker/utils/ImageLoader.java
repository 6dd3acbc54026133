// Stand-in for lcw ImagePicker (not served here): only the members this app calls.
package com.lcw.library.imagepicker.utils;

/** The picker here leaves the choosing to the system picker and shows no thumbnails, so it asks the loader nothing. */
public interface ImageLoader {
}
