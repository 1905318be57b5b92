package com.torlanix.data.model.activity;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.List;

/**
 * One activity: an entry of the activity list (id and name), and the data of the activity detail
 * (also its pictures, text, period and items).
 */
public class ActivityDetailtData {

    private String ActivityId;
    private String ActivityName;
    private List<String> ImageList;
    private String Content;
    private String StartDate;
    private String EndDate;
    private List<InfoModuleCommonDetailDataItemList> ItemList;

    public String getActivityId() {
        return ActivityId;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public List<String> getImageList() {
        return ImageList;
    }

    public String getContent() {
        return Content;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return ItemList;
    }
}
