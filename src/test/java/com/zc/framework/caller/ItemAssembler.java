/*
 * Copies an Item's matching properties into a new ItemDto; null gives null.
 */
package com.zc.framework.caller;

import com.zc.framework.infrastructure.dataconversion.AbstractBaseAssembler;

public class ItemAssembler extends AbstractBaseAssembler<Item, ItemDto> {
}
