/*
 * Maps between Item and ItemDto; entities get only code and name, while DTOs are built by
 * ItemAssembler and so get every matching property.
 */
package com.zc.framework.caller;

import com.zc.framework.infrastructure.dataconversion.MapStruct;

public class ItemMapper implements MapStruct<Item, ItemDto, ItemDto> {

    @Override
    public Item convertEntity(ItemDto dto) {
        Item item = new Item();
        item.setCode(dto.getCode());
        item.setName(dto.getName());
        return item;
    }

    @Override
    public ItemDto convertDTO(Item item) {
        return new ItemAssembler().apply(item);
    }
}
