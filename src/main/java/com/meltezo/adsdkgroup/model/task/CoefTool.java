/*
 * Maps an ad type to an ecpm discount factor. init replaces coefficientMap with the Gson-parsed
 * JSON config and refills biddingTypeSet with the full types from both bid lists. Until init runs,
 * every lookup returns 1. getCoef picks a CoefInfo by the first four digits of the type. It
 * returns the bidding factor when the full type is in the set, the waterfall factor otherwise, and
 * 1 when there is no entry. getCoefEcpm multiplies by that factor.
 */
package com.meltezo.adsdkgroup.model.task;

import com.meltezo.adsdkgroup.model.cache.bidding.BidConfigObj;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * 根据竞价类型和pool类型计算ecpm的系数
 */
public class CoefTool {
    public static HashMap<String, CoefInfo> coefficientMap = new HashMap<>();//系数map
    public static HashSet<String> biddingTypeSet = new HashSet<>();//记录竞价列表的类型

    public static void init(List<BidConfigObj> gdtList,List<BidConfigObj> sigmoList,JsonObject ecpmCoefficientConfig){
        biddingTypeSet.clear();
        // Gson builds a new map on each call, so entries from an earlier init do not survive.
        coefficientMap = new Gson().fromJson(ecpmCoefficientConfig.toString(), new TypeToken<HashMap<String, CoefInfo>>() {
        }.getType());

        if(null != gdtList && !gdtList.isEmpty()) {
            for (int i = 0; i < gdtList.size(); i++) {
                biddingTypeSet.add(gdtList.get(i).getAdType().toString());
            }
        }
        if(null != sigmoList && !sigmoList.isEmpty()){
            for(int i = 0; i < sigmoList.size(); i++){
                biddingTypeSet.add(sigmoList.get(i).getAdType().toString());
            }
        }

    }


    /**
     * 根据原始ecpm和折扣系数计算ecpm
     */
    public static double getCoefEcpm(int fromType,double originEcpm){
        return originEcpm * getCoef(fromType);
    }
    /**
     * 返回折扣系数，如果没有找到对应的系数，则返回1
     */
    public static double getCoef(int fromType){
        String fromTypeString = String.valueOf(fromType);
        // Longer types are cut to four characters for the map lookup, so 109401 looks up "1094".
        // The set check still uses the full "109401". Shorter types are used unchanged.
        if(fromTypeString.length() > 4){
            //截取广告类型前4位
            fromTypeString = fromTypeString.substring(0,4);
        }

        CoefInfo coefInfo = coefficientMap.get(fromTypeString);
        if(null != coefInfo){
            return biddingTypeSet.contains(String.valueOf(fromType)) ? coefInfo.bidDiscountValue : coefInfo.waterFallDiscountValue;
        } else {
            return 1;
        }
    }
}
