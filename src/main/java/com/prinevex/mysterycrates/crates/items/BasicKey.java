/*
 * Key item whose maximum stack size is the default both through its properties and through a
 * per-stack override.
 */
package com.prinevex.mysterycrates.crates.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BasicKey extends Item {

    public BasicKey(Properties pProperties) {

        super(pProperties.stacksTo(DEFAULT_MAX_STACK_SIZE));
    }

    public int getMaxStackSize(ItemStack stack) {
        return DEFAULT_MAX_STACK_SIZE;
    }
}
