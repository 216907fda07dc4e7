// Stand-in for Huawei scan kit's scan result (com.huawei.hms:scan), parcelable like the real one.
// A code whose text is an http(s) address carries it as linkUrl, as the kit's URL codes do.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kit's HmsScan also carries the code's format and type, which this stub lacks.
 */
public class HmsScan implements Parcelable {

    public static final int ALL_SCAN_TYPE = 0;

    public String originalValue;
    public String showResult;
    public LinkUrl linkUrl;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
        this.showResult = originalValue;
        if (originalValue != null && originalValue.matches("(?i)^https?://.*")) {
            linkUrl = new LinkUrl(originalValue);
        }
    }

    protected HmsScan(Parcel in) {
        originalValue = in.readString();
        showResult = in.readString();
        String link = in.readString();
        linkUrl = link == null ? null : new LinkUrl(link);
    }

    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeString(showResult);
        dest.writeString(linkUrl == null ? null : linkUrl.linkValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    public static class LinkUrl {

        public String linkValue;

        public LinkUrl(String linkValue) {
            this.linkValue = linkValue;
        }
    }
}
