/*
 * Article detail answer that parcels as one JSON string, so its return code, message and article
 * data travel together.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import android.os.Parcelable;

import com.torlanix.data.model.JsonParcelable;
import com.torlanix.data.model.infomodule.InfoModuleResponse;

/**
 * The article detail answer.
 */
public class InfoModuleArticleDetail extends InfoModuleResponse<InfoModuleArticleDetailData> implements JsonParcelable {

    public static final Parcelable.Creator<InfoModuleArticleDetail> CREATOR = JsonParcelable.creator(InfoModuleArticleDetail.class);
}
