package com.meltezo.adsdkgroup.model.task;

import com.google.gson.JsonObject;
import com.meltezo.adsdkgroup.helper.Const;
import com.meltezo.adsdkgroup.helper.Pref;
import com.meltezo.adsdkgroup.model.BaseEntity;
import com.meltezo.adsdkgroup.model.cache.AdCfVo;
import com.meltezo.adsdkgroup.model.cache.bidding.BidConfigObj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The app's ad config from the SDK server. */
public class AdConfig extends BaseEntity implements Pref.Rememberable {
    // position id -> its waterfall slots
    public Map<String, List<AdCfVo>> adCfEcpmVoMap = new HashMap<>();
    /**
     * These lists stay null unless the server sends them, unlike the map and JsonObject fields,
     * which start empty.
     */
    public List<BidConfigObj> gdtBidPos;
    public List<BidConfigObj> sigmoList;
    // ad type (4 digits) -> CoefInfo
    public JsonObject ecpmCoefficientConfig = new JsonObject();
    // the networks' app ids and switches, null where the server leaves them out
    public String ttAppId;
    public String gdtAppId;
    public String ksAppId;
    public Boolean isOpenGdt;
    public Boolean isOpenKs;

    @Override
    public String rememberKey() {
        // Every instance returns the same constant key, so all configs share one stored slot.
        return Const.RememberKey.INIT_CONFIG;
    }

    @Override
    public Pref.Rememberable remember() {
        return Pref.remember(this);
    }

    @Override
    public Pref.Rememberable forget() {
        return Pref.forget(this);
    }
}
