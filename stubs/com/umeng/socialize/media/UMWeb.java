// Stand-in for the Umeng share SDK (not available here): a web link to share; keeps nothing, as nothing is shared.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
