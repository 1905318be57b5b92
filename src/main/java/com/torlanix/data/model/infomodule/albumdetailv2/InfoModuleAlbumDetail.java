/*
 * Album detail answer that parcels as one JSON string, so its return code, message and album data
 * travel together.
 */
package com.torlanix.data.model.infomodule.albumdetailv2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.infomodule.InfoModuleResponse;

/**
 * The album detail answer.
 */
public class InfoModuleAlbumDetail extends InfoModuleResponse<InfoModuleAlbumDetailData> implements JsonParcelable {

    public static final Parcelable.Creator<InfoModuleAlbumDetail> CREATOR = JsonParcelable.creator(InfoModuleAlbumDetail.class);
}
