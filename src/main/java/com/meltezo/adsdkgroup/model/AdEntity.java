package com.meltezo.adsdkgroup.model;

import java.util.List;
import java.util.Map;

/** A position's ad stock: the ids in serving order and the info of each id (key = id as text). */
public class AdEntity extends BaseEntity {
    public List<Integer> adIdList;
    public Map<String, AdInfo> adInfo;

    /**
     * The nested types also extend BaseEntity, so the whole stock stays Serializable.
     */
    public static class AdInfo extends BaseEntity {
        public int currentId;
    }

    public static class AdExt extends BaseEntity {
    }
}
