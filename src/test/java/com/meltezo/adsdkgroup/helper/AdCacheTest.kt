/*
 * Checks how AdCache hands out ad infos for a slot. Ids of 0 are skipped, and each take moves on
 * to the next id and records it as currentId. The slot's entity is dropped once its ids are used
 * up.
 */
package com.meltezo.adsdkgroup.helper

import com.meltezo.adsdkgroup.model.AdEntity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdCacheTest {
    @Test
    fun takeByPosition_skipsZeroIds_andDropsTheEmptiedEntry() {
        val cache = AdCache.getInstance()
        val five = AdEntity.AdInfo()
        val six = AdEntity.AdInfo()
        val entity = AdEntity().apply {
            adIdList = mutableListOf(0, 5, 6)
            adInfo = mapOf("5" to five, "6" to six)
        }
        cache.addAdEntityByPosId("c1", entity)
        assertSame(entity, cache.getAdEntityByPosId("c1"))
        assertSame(five, cache.getAdInfoByPosId(entity, "c1"))
        assertEquals(5, five.currentId)
        assertSame(entity, cache.getAdEntityByPosId("c1"))
        assertSame(six, cache.getAdInfoByPosId(entity, "c1"))
        // After the last id is taken, the entity is gone from the slot, though lookup by id still
        // works on the entity itself.
        assertNull(cache.getAdEntityByPosId("c1"))
        assertSame(six, cache.getAdInfoById(entity, 6))
        assertNull(cache.getAdInfoById(entity, 7))
        assertNull(cache.getAdInfoByPosId(entity, "c1")) // nothing left

        // A list holding only zeros yields nothing and drops the entry at once.
        val zeros = AdEntity().apply { adIdList = mutableListOf(0) }
        cache.addAdEntityByPosId("c2", zeros)
        assertNull(cache.getAdInfoByPosId(zeros, "c2"))
        assertNull(cache.getAdEntityByPosId("c2"))
    }
}
