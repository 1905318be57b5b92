package com.torlanix.data.model.infomodule.albumlist;

import com.torlanix.data.model.infomodule.InfoModuleResponse;

import java.util.List;

/**
 * A page of the album list.
 */
public class AlbumModule extends InfoModuleResponse<List<AlbumModuleDataList>> {
}
