package com.torlanix.data.model.infomodule.videolist;

import com.torlanix.data.model.infomodule.InfoModuleResponse;
import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;

import java.util.List;

/**
 * A page of the video list.
 */
public class VideoModule extends InfoModuleResponse<List<AlbumModuleDataList>> {
}
