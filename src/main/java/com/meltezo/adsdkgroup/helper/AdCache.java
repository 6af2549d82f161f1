/*
 * In-memory store of ad entities keyed by ad position ID, reached through one lazily created
 * instance. Entities are put in whole and then handed out one ad at a time. getAdInfoByPosId pops
 * IDs off the front of the cached entity's ID list and drops the position once that list runs out.
 * getAdInfoById looks an ad up without consuming anything.
 */
package com.meltezo.adsdkgroup.helper;

import com.meltezo.adsdkgroup.model.AdEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告相关缓存
 */
public class AdCache {
    private static AdCache mInstance;
    //所有广告位缓存 key是 codeId
    private Map<String, AdEntity> adCache;

    public static AdCache getInstance() {
        if (mInstance == null) {
            mInstance = new AdCache();
        }
        return mInstance;
    }

    private AdCache() {
        if (adCache == null) {
            adCache = new HashMap<>();
        }
    }

    public void clear() {
        if (adCache != null) {
            adCache.clear();
        }
    }

    /**
     * 插入广告对象
     *
     * @param codeId   广告位ID
     * @param adEntity 广告实体
     */
    public synchronized void addAdEntityByPosId(String codeId, AdEntity adEntity) {
        adCache.put(codeId, adEntity);
    }

    /**
     * 根据广告位ID 获取广告实体
     *
     * @param codeId 广告位ID
     * @return 广告实体
     */
    public AdEntity getAdEntityByPosId(String codeId) {
        if (adCache.containsKey(codeId)) {
            return adCache.get(codeId);
        }
        return null;
    }

    /**
     * 根据广告位取出广告集合首部广告并删除
     *
     * @return 广告信息
     */
    public AdEntity.AdInfo getAdInfoByPosId(AdEntity adEntity, String codeId) {
        // Expects adEntity to be the object cached under codeId, because the emptiness checks read
        // it while the removals go through the cache, which throws NullPointerException if codeId
        // is absent.
        if (adEntity == null || adEntity.adIdList == null || adEntity.adIdList.isEmpty()) {
            return null;
        }
        //去掉广告集合的首部 并拿到该广告的ID
        int adInfoId = adCache.get(codeId).adIdList.remove(0);
        //跳过ID为0的项
        while (adInfoId == 0) {
            if (adEntity.adIdList.isEmpty()) {
                //删除该广告集合库存
                adCache.remove(codeId);
                return null;
            }
            adInfoId = adCache.get(codeId).adIdList.remove(0);
        }
        if (adEntity.adInfo != null) {
            //从广告信息集合中取出当前广告信息
            AdEntity.AdInfo adInfo = adEntity.adInfo.get(adInfoId + "");
            if (adInfo != null) {
                adInfo.currentId = adInfoId;
                //如果广告集合为空，则删除该条广告库存
                if (adCache.get(codeId).adIdList.isEmpty()) {
                    adCache.remove(codeId);
                }
                return adInfo;
            }
        }
        return null;
    }

    /**
     * 根据当前的广告id 取出广告数据
     *
     * @param adEntity  广告实体
     * @param currentId 广告id
     * @return 广告信息，找不到时为 null
     */
    public AdEntity.AdInfo getAdInfoById(AdEntity adEntity, int currentId) {
        if (adEntity != null && adEntity.adInfo != null) {
            //从广告信息集合中取出当前广告信息
            AdEntity.AdInfo adInfo = adEntity.adInfo.get(currentId + "");
            if (adInfo != null) {
                adInfo.currentId = currentId;
                return adInfo;
            }
        }
        return null;
    }
}
