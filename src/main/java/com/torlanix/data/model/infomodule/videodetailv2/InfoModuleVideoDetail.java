/*
 * Video detail answer that parcels as one JSON string, so its return code, message and video data
 * travel together.
 */
package com.torlanix.data.model.infomodule.videodetailv2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.infomodule.InfoModuleResponse;

/**
 * The video detail answer.
 */
public class InfoModuleVideoDetail extends InfoModuleResponse<InfoModuleVideoDetailData> implements JsonParcelable {

    public static final Parcelable.Creator<InfoModuleVideoDetail> CREATOR = JsonParcelable.creator(InfoModuleVideoDetail.class);
}
