// Stand-in for Umeng share's WeChat mini-program card (com.umeng.umsdk:share-core).
package com.umeng.socialize.media;

/**
 * The setters only store their values and nothing here reads them, unlike Umeng's class, whose
 * values make up the shared mini-program card.
 */
public class UMMin {

    private final String webUrl;
    private UMImage thumb;
    private String title;
    private String description;
    private String path;
    private String userName;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
