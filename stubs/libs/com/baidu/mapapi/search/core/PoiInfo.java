// Stand-in for Baidu search's point of interest (com.baidu.lbsyun:BaiduMapSDK), parcelable so a
// screen can hand it back in an intent.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {

    public String name;
    public String address;
    public String city;
    public LatLng location;
    public boolean isPano;
    private PoiDetailInfo poiDetailInfo;

    public PoiInfo() {
    }

    protected PoiInfo(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        location = readLatLng(in);
        isPano = in.readByte() != 0;
        LatLng detailLocation = readLatLng(in);
        if (detailLocation != null) {
            poiDetailInfo = new PoiDetailInfo();
            poiDetailInfo.setLocation(detailLocation);
        }
    }

    public String getCity() {
        return city;
    }

    public void setPano(boolean isPano) {
        this.isPano = isPano;
    }

    public PoiDetailInfo getPoiDetailInfo() {
        return poiDetailInfo;
    }

    public void setPoiDetailInfo(PoiDetailInfo poiDetailInfo) {
        this.poiDetailInfo = poiDetailInfo;
    }

    /**
     * Only these fields and the detail's location go through the parcel. The SDK's PoiInfo carries
     * more, such as uid and phone number, which this stub does not have.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        writeLatLng(dest, location);
        dest.writeByte((byte) (isPano ? 1 : 0));
        writeLatLng(dest, poiDetailInfo == null ? null : poiDetailInfo.getLocation());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static void writeLatLng(Parcel dest, LatLng latLng) {
        dest.writeByte((byte) (latLng == null ? 0 : 1));
        if (latLng != null) {
            dest.writeDouble(latLng.latitude);
            dest.writeDouble(latLng.longitude);
        }
    }

    private static LatLng readLatLng(Parcel in) {
        if (in.readByte() == 0) {
            return null;
        }
        double latitude = in.readDouble();
        return new LatLng(latitude, in.readDouble());
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            return new PoiInfo(in);
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
