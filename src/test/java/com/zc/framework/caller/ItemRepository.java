/*
 * Gives Item the findAll-by-Specification paging that BaseRepository offers.
 */
package com.zc.framework.caller;

import com.zc.framework.infrastructure.entity.BaseRepository;

public interface ItemRepository extends BaseRepository<Item> {
}
